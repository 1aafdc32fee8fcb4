/*
 * Receives forecast results for the alternate weather widget. On success the forecast goes into
 * the shared WeatherStore, then the status is set and the views are rebuilt and pushed. Either
 * kind of error sets the status to FAILED and redraws without storing anything.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.clean.black.car.sunshineandreeds.AltWeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class AltWidgetForecastListener implements WeatherClient.ForecastWeatherEventListener {
    final Context context;

    public AltWidgetForecastListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(WeatherForecast weatherForecast) {
        // Stored first, so anything the rebuild reads from the store already sees this forecast.
        WeatherStore.get(context).store(weatherForecast);
        AltWeatherWidgetProvider.setStatus(AltWeatherWidgetProvider.Status.SUCESSED);
        RemoteViews views = AltWeatherWidgetProvider.buildViews(context);
        AltWeatherWidgetProvider.updateWidget(context, views);
    }

    @Override
    public void onWeatherError(WeatherLibException e) {
        // Both error callbacks behave the same way: mark FAILED and redraw, leaving the stored
        // data unchanged.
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
