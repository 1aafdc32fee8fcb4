package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.clean.black.car.sunshineandreeds.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

/**
 * Handles a city lookup for the main weather widget. When a city is found, weather is loaded for
 * the first match by its id. An empty result or any error sets the provider status, then rebuilds
 * the views and pushes them to the widget.
 */
public final class WidgetCityListener implements WeatherClient.CityEventListener {
    final Context context;

    public WidgetCityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // Set before the branch, so a null or empty list still counts as success.
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.SUCESSED);
        if (cities != null && cities.size() > 0) {
            // Only cities.get(0) is used, however many matches come back.
            WeatherWidgetProvider.loadCityWeather(context, cities.get(0).getId());
        } else {
            RemoteViews views = WeatherWidgetProvider.buildViews(context);
            WeatherWidgetProvider.updateWidget(context, views);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException e) {
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, views);
    }

    @Override
    public void onConnectionError(Throwable e) {
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, views);
    }
}
