/*
 * Holds the latest current weather and forecast in one process-wide instance, created on first get
 * and filled by the two store overloads; the widgets build from it. Both fields stay null until a
 * result arrives, and get ignores the context.
 */
package unnamed;

import android.content.Context;

import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public class WeatherStore {
    static WeatherStore instance;
    public CurrentWeather current;
    public WeatherForecast forecast;

    public static synchronized WeatherStore get(Context context) {
        if (instance == null) {
            instance = new WeatherStore();
        }
        return instance;
    }

    public void store(CurrentWeather weather) {
        current = weather;
    }

    public void store(WeatherForecast weather) {
        forecast = weather;
    }
}
