/*
 * Receives forecast results for the main weather widget. On success the forecast goes into
 * WeatherStore before the status is set and the widget is redrawn. Either error sets the status to
 * FAILED and redraws without storing anything.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.clean.black.car.sunshineandreeds.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class WidgetForecastListener implements WeatherClient.ForecastWeatherEventListener {
    final Context context;

    public WidgetForecastListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(WeatherForecast weatherForecast) {
        // Stored first, so the rebuild that follows runs with this forecast already saved.
        WeatherStore.get(context).store(weatherForecast);
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.SUCESSED);
        RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, views);
    }

    @Override
    public void onWeatherError(WeatherLibException e) {
        // Both error callbacks behave the same way, leaving the stored data as it was.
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
