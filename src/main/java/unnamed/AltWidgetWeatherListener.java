/*
 * Receives current-weather results for the alternate widget. On success the status is set, the
 * weather is saved to WeatherStore and the widget is redrawn. On a library or connection error the
 * status becomes FAILED and the widget is redrawn without storing anything.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.clean.black.car.sunshineandreeds.AltWeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class AltWidgetWeatherListener implements WeatherClient.WeatherEventListener {
    final Context context;

    public AltWidgetWeatherListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(CurrentWeather currentWeather) {
        // Unlike the forecast listener, the status is set here before the store is written; both
        // happen before buildViews runs.
        AltWeatherWidgetProvider.setStatus(AltWeatherWidgetProvider.Status.SUCESSED);
        WeatherStore.get(context).store(currentWeather);
        RemoteViews remoteViews = AltWeatherWidgetProvider.buildViews(context);
        // Only this success path checks buildViews for null, and it skips the update in that case.
        if (remoteViews != null) {
            AltWeatherWidgetProvider.updateWidget(context, remoteViews);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException e) {
        AltWeatherWidgetProvider.setStatus(AltWeatherWidgetProvider.Status.FAILED);
        RemoteViews views = AltWeatherWidgetProvider.buildViews(context);
        AltWeatherWidgetProvider.updateWidget(context, views);
    }

    @Override
    public void onConnectionError(Throwable e) {
        AltWeatherWidgetProvider.setStatus(AltWeatherWidgetProvider.Status.FAILED);
        RemoteViews views = AltWeatherWidgetProvider.buildViews(context);
        AltWeatherWidgetProvider.updateWidget(context, views);
    }
}
