/*
 * Handles a city search started from the location dialog. On a hit it cancels the pending toast
 * and broadcasts the first city's name with action set_automatic_value, which
 * WidgetConfigCityReceiver applies. It also saves the location. An empty result or a weather error
 * shows a no-data toast, and a connection error shows a no-network toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.theme.clean.black.car.sunshineandreeds.LocationDialog;
import app.theme.weather.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public class WeatherCityLookupListener implements WeatherClient.CityEventListener {
    final LocationDialog.Callback dialogCallback;
    final Toast toast;
    final Context context;

    public WeatherCityLookupListener(LocationDialog.Callback dialogCallback, Toast toast, Context context) {
        this.dialogCallback = dialogCallback;
        this.toast = toast;
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        if (cities != null && cities.size() > 0) {
            toast.cancel();
            // setPackage limits delivery to receivers inside this app.
            Intent intent = new Intent("set_automatic_value")
                    .putExtra("value", cities.get(0).getName())
                    .setPackage(context.getPackageName());
            dialogCallback.getContext().sendBroadcast(intent);
            // Saved as name,id; for example, a city named Rome with id 42 is stored as Rome,42.
            SettingsStore.saveLocation(context.getContentResolver(), cities.get(0).getName() + "," + cities.get(0).getId());
        } else
            LocationDialog.Callback.showToast(context, R.string.weather_no_data);
    }

    @Override
    public void onWeatherError(WeatherLibException e) {
        LocationDialog.Callback.showToast(context, R.string.weather_no_data);
    }

    @Override
    public void onConnectionError(Throwable throwable) {
        LocationDialog.Callback.showToast(context, R.string.weather_no_network);
    }
}
