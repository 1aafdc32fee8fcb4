/*
 * Provides the main weather widget and the code both widgets share. A widget update only starts
 * the background service; the weather client's listeners later cache results and set a status,
 * build turns the cached current weather and forecast into RemoteViews, and update pushes them to
 * every instance of the given provider class. Each provider class keeps its own static status, so
 * a failure marks only its own widget's description.
 */
package app.theme.clean.black.car.sunshineandreeds;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import app.theme.R;

import com.survivingwithandroid.weather.lib.StandardHttpClient;
import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.WeatherConfig;
import com.survivingwithandroid.weather.lib.model.DayForecast;
import com.survivingwithandroid.weather.lib.provider.openweathermap.OpenweathermapProviderType;
import com.survivingwithandroid.weather.lib.request.WeatherRequest;

import unnamed.SettingsStore;
import unnamed.WeatherStore;
import unnamed.WidgetForecastListener;
import unnamed.WidgetUpdater;
import unnamed.WidgetWeatherListener;

public class WeatherWidgetProvider extends AppWidgetProvider {
    /**
     * Only FAILED changes the built views; SUCESSED and a null status draw alike.
     */
    public enum Status { SUCESSED, FAILED }

    /**
     * Static, so shared by every instance of this widget; null until a listener sets it.
     */
    static Status status;

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // Draws nothing here: the service searches the city and loads the weather asynchronously.
        WidgetUpdater.update(context);
    }

    /** Builds the weather client for the widgets and the city search; it asks for metric units. */
    public static WeatherClient client(Context context) {
        try {
            // A new client is built on every call; any builder failure becomes an unchecked
            // IllegalStateException, so callers need no try block.
            return new WeatherClient.ClientBuilder().attach(context).httpClient(StandardHttpClient.class)
                    .provider(new OpenweathermapProviderType()).config(new WeatherConfig()).build();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setStatus(Status s) {
        status = s;
    }

    public static void loadCityWeather(Context context, String id) {
        load(context, id, new WidgetWeatherListener(context), new WidgetForecastListener(context));
    }

    public static RemoteViews buildViews(Context context) {
        return build(context, status);
    }

    public static void updateWidget(Context context, RemoteViews views) {
        update(context, views, WeatherWidgetProvider.class);
    }

    static void load(Context context, String id, WeatherClient.WeatherEventListener weather,
            WeatherClient.ForecastWeatherEventListener forecast) {
        WeatherClient client = client(context);
        // Two separate requests with the same city id, each reporting to its own listener.
        client.getCurrentCondition(new WeatherRequest(id), weather);
        client.getForecastWeather(new WeatherRequest(id), forecast);
    }

    static RemoteViews build(Context context, Status status) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        WeatherStore store = WeatherStore.get(context);
        // Read on every build; any value but "F", including null, shows Celsius.
        boolean fahrenheit = "F".equals(SettingsStore.getTempUnit(context.getContentResolver()));
        // Each section is drawn only once its data is cached; until then the layout's own text
        // stays.
        if (store.current != null) {
            views.setTextViewText(R.id.city, store.current.weather.location.getCity());
            views.setTextViewText(R.id.temp, temperature(store.current.weather.temperature.getTemp(), fahrenheit));
            views.setTextViewText(R.id.desc, store.current.weather.currentCondition.getDescr());
        }
        if (store.forecast != null) {
            StringBuilder days = new StringBuilder();
            for (DayForecast day : store.forecast.getForecast()) {
                // One line per day: date, a space, rounded day temperature, such as "... 37°F";
                // trim drops the last newline.
                days.append(day.getStringDate()).append(' ').append(temperature(day.forecastTemp.day, fahrenheit)).append('\n');
            }
            views.setTextViewText(R.id.forecast, days.toString().trim());
        }
        // Runs after the description is set, so a failure replaces it while city, temperature and
        // forecast stay.
        if (status == Status.FAILED) {
            views.setTextViewText(R.id.desc, context.getString(R.string.weather_failed));
        }
        return views;
    }

    static String temperature(float celsius, boolean fahrenheit) {
        // Rounds after converting: 4.4 °C gives 4.4*9/5+32 = 39.92, shown as "40°F", or "4°C" in
        // Celsius.
        return fahrenheit ? Math.round(celsius * 9 / 5 + 32) + "°F" : Math.round(celsius) + "°C";
    }

    static void update(Context context, RemoteViews views, Class<?> provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The same views go to every widget id of that provider class; with none placed, nothing
        // is drawn.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, provider)), views);
    }
}
