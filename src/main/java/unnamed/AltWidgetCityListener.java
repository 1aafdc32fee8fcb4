/*
 * Handles the result of a city lookup for the alternate weather widget. When a city is found,
 * weather is loaded for the first match by its id. An empty result or any error sets the provider
 * status instead, then rebuilds the views and pushes them to the widget.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.clean.black.car.sunshineandreeds.AltWeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public final class AltWidgetCityListener implements WeatherClient.CityEventListener {
    final Context context;

    public AltWidgetCityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // Set before the branch, so a lookup that returns a null or empty list still counts as
        // success rather than failure.
        AltWeatherWidgetProvider.setStatus(AltWeatherWidgetProvider.Status.SUCESSED);
        if (cities != null && cities.size() > 0) {
            // Only the first match is used; if three cities come back, cities.get(0) alone decides
            // which weather is loaded.
            AltWeatherWidgetProvider.loadCityWeather(context, cities.get(0).getId());
        } else {
            RemoteViews views = AltWeatherWidgetProvider.buildViews(context);
            AltWeatherWidgetProvider.updateWidget(context, views);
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
