/*
 * Receives current-weather results for the main widget. On success the status is set, the weather
 * is saved to WeatherStore and the widget is redrawn. Both error callbacks set FAILED and redraw
 * without storing anything.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.clean.black.car.sunshineandreeds.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class WidgetWeatherListener implements WeatherClient.WeatherEventListener {
    final Context context;

    public WidgetWeatherListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(CurrentWeather currentWeather) {
        // The status is set before the store is written; both happen before buildViews runs.
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.SUCESSED);
        WeatherStore.get(context).store(currentWeather);
        RemoteViews remoteViews = WeatherWidgetProvider.buildViews(context);
        // Only this success path checks buildViews for null, and it skips the update in that case.
        if (remoteViews != null) {
            WeatherWidgetProvider.updateWidget(context, remoteViews);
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
