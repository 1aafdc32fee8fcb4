/*
 * Gives the second widget its own status and listener pair while reusing WeatherWidgetProvider's
 * load, build and update helpers, so both widgets draw from the same cached weather but can fail
 * separately.
 */
package app.theme.clean.black.car.sunshineandreeds;

import android.content.Context;
import android.widget.RemoteViews;

import unnamed.AltWidgetForecastListener;
import unnamed.AltWidgetWeatherListener;

/**
 * The smaller widget: WeatherWidgetProvider's layout and code with a status of its own.
 */
public class AltWeatherWidgetProvider extends WeatherWidgetProvider {
    /**
     * Hides the parent's static status, so a FAILED set here only changes this widget's views.
     */
    static Status status;

    public static void setStatus(Status s) {
        status = s;
    }

    public static void loadCityWeather(Context context, String id) {
        load(context, id, new AltWidgetWeatherListener(context), new AltWidgetForecastListener(context));
    }

    public static RemoteViews buildViews(Context context) {
        return build(context, status);
    }

    public static void updateWidget(Context context, RemoteViews views) {
        update(context, views, AltWeatherWidgetProvider.class);
    }
}
