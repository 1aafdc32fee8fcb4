/*
 * Exercises both widgets and their configuration screen under Robolectric, using the local
 * StubServer for network cases. Widgets are created through the shadow AppWidgetManager, settings
 * are written with SettingsStore, and the service is started by hand so its executor runs the city
 * search and weather loads. Results are read from the views each widget was last given.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.TextView;

import app.theme.R;
import app.theme.clean.black.car.sunshineandreeds.AltWeatherWidgetProvider;
import app.theme.clean.black.car.sunshineandreeds.BackgroundService;
import app.theme.clean.black.car.sunshineandreeds.LocationDialog;
import app.theme.clean.black.car.sunshineandreeds.WeatherWidgetProvider;
import app.theme.clean.black.car.sunshineandreeds.WidgetConfigActivity;

import com.survivingwithandroid.weather.lib.WeatherClient;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends ServerTest {
    final Application context = RuntimeEnvironment.getApplication();
    final ContentResolver resolver = context.getContentResolver();
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    WidgetConfigActivity openConfig() {
        // Id 7, so the result intent can be checked for the same id.
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        return Robolectric.buildActivity(WidgetConfigActivity.class, intent).setup().get();
    }

    static void click(Preference preference) {
        // Calls the listener directly, as the preference screen would on a tap.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void configTogglesTheUnitShowsTheCityAndSaves() {
        WidgetConfigActivity a = openConfig();
        Preference unit = a.findPreference("temp_unit");
        // Each click flips the unit between F and C, stores it and changes the icon to match.
        click(unit);
        assertEquals("F", SettingsStore.getTempUnit(resolver));
        assertEquals(R.drawable.temp_unit_f, shadowOf(unit.getIcon()).getCreatedFromResId());
        click(unit);
        assertEquals("C", SettingsStore.getTempUnit(resolver));
        assertEquals(R.drawable.temp_unit_c, shadowOf(unit.getIcon()).getCreatedFromResId());
        // Limited to this package so the non-exported receiver accepts it.
        a.sendBroadcast(new Intent("set_automatic_value").putExtra("value", "Oslo").setPackage(a.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Oslo", a.findPreference("location").getSummary());
        // Save must return RESULT_OK with widget id 7, finish, and start the background service.
        a.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(7, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(a.isFinishing());
        assertEquals(BackgroundService.class.getName(), shadowOf(a.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    void search(LocationDialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.city)).setText(name);
        dialog.findViewById(R.id.search).performClick();
    }

    @Test
    public void citySearchSavesTheFirstCityOrToasts() throws Exception {
        startServer();
        WidgetConfigActivity a = openConfig();
        click(a.findPreference("location"));
        LocationDialog dialog = (LocationDialog) ShadowDialog.getLatestDialog();
        search(dialog, "osl");
        // The search runs on its own thread over the network, so this waits until the first match
        // becomes the summary.
        waitFor(() -> "Oslo".equals(String.valueOf(a.findPreference("location").getSummary())));
        // The first match is saved as "name,id".
        assertEquals("Oslo,3143244", SettingsStore.getLocation(resolver));
        // The status view shows the text that was typed.
        assertEquals("osl", ((TextView) dialog.findViewById(R.id.status)).getText().toString());
        search(dialog, "Nowhere");
        // A search with no results raises the "No city found" toast.
        waitFor(() -> "No city found".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped, the next search fails and toasts "No network".
        server.stop(0);
        search(dialog, "Oslo");
        waitFor(() -> "No network".equals(ShadowToast.getTextOfLatestToast()));
    }

    String text(int widget, int view) {
        return ((TextView) widgets.getViewFor(widget).findViewById(view)).getText().toString();
    }

    void showsTheWeather(Class<? extends AppWidgetProvider> provider, WeatherClient.WeatherEventListener listener) throws Exception {
        startServer();
        int id = widgets.createWidget(provider, R.layout.widget);
        SettingsStore.saveLocation(resolver, "Oslo,3143244");
        SettingsStore.saveTempUnit(resolver, "F");
        // Runs the service from the intent queued when the widget was created, then delivers one
        // start command.
        Robolectric.buildService(BackgroundService.class, shadowOf(context).getNextStartedService()).create().startCommand(0, 1);
        // Waits until the last forecast day is drawn.
        waitFor(() -> text(id, R.id.forecast).contains("45°F"));
        assertEquals("Oslo", text(id, R.id.city));
        // Unit F was saved, so temperatures come out in Fahrenheit.
        assertEquals("40°F", text(id, R.id.temp));
        assertEquals("light rain", text(id, R.id.desc));
        // Three forecast lines, each ending in its temperature, with no trailing newline after the
        // last.
        assertTrue(text(id, R.id.forecast).matches("(?s).* 37°F\n.* 42°F\n.* 45°F"));
        // A failed current-weather call on the listener replaces only the description with the
        // failure text.
        listener.onConnectionError(new IOException());
        assertEquals("Weather not available", text(id, R.id.desc));
    }

    @Test
    public void weatherWidgetShowsTheWeather() throws Exception {
        showsTheWeather(WeatherWidgetProvider.class, new WidgetWeatherListener(context));
    }

    @Test
    public void altWeatherWidgetShowsTheWeather() throws Exception {
        showsTheWeather(AltWeatherWidgetProvider.class, new AltWidgetWeatherListener(context));
    }

    @Test
    public void bothWidgetsShowAFailedSearch() throws Exception {
        // No server is started here, so both city searches fail.
        int id = widgets.createWidget(WeatherWidgetProvider.class, R.layout.widget);
        int alt = widgets.createWidget(AltWeatherWidgetProvider.class, R.layout.widget);
        SettingsStore.saveLocation(resolver, "Oslo,3143244");
        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        // Each widget must show its own failure text, since each provider keeps its own status.
        waitFor(() -> text(id, R.id.desc).equals("Weather not available") && text(alt, R.id.desc).equals("Weather not available"));
    }
}
