/*
 * Configures a widget as a preference screen. It reads the widget id from the launching intent,
 * shows the saved unit as an icon and the saved city as the location summary, and hands the
 * activity to the unit, location and save listeners. While open it listens for a local
 * "set_automatic_value" broadcast, whose value the tests show becoming the location summary. The
 * tests also show save returning RESULT_OK with the widget id, finishing, and starting the
 * background service.
 */
package app.theme.clean.black.car.sunshineandreeds;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.theme.R;

import unnamed.SettingsStore;
import unnamed.WidgetConfigCityReceiver;
import unnamed.WidgetConfigSaveClickListener;
import unnamed.WidgetConfigSettingsListener;
import unnamed.WidgetConfigTempUnitListener;

public class WidgetConfigActivity extends PreferenceActivity {
    final WidgetConfigCityReceiver receiver = new WidgetConfigCityReceiver(this);
    int widgetId;
    String tempUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config);
        addPreferencesFromResource(R.xml.prefs);
        // INVALID_APPWIDGET_ID when launched without an id extra.
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Normalised so anything but "F", including no stored value, counts as Celsius.
        tempUnit = "F".equals(SettingsStore.getTempUnit(getContentResolver())) ? "F" : "C";
        Preference unit = findPreference("temp_unit");
        unit.setIcon("F".equals(tempUnit) ? R.drawable.temp_unit_f : R.drawable.temp_unit_c);
        unit.setOnPreferenceClickListener(new WidgetConfigTempUnitListener(this));
        findPreference("location").setOnPreferenceClickListener(new WidgetConfigSettingsListener(this));
        String location = SettingsStore.getLocation(getContentResolver());
        if (location != null) {
            // Shows only the name part of the stored "name,id" value.
            applyCity(this, location.split(",")[0]);
        }
        findViewById(R.id.save).setOnClickListener(new WidgetConfigSaveClickListener(this));
        // Not exported, so only broadcasts from this app reach it; onDestroy unregisters it.
        registerReceiver(receiver, new IntentFilter("set_automatic_value"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public static int getWidgetId(WidgetConfigActivity a) {
        return a.widgetId;
    }

    public static String getTempUnit(WidgetConfigActivity a) {
        return a.tempUnit;
    }

    public static void setTempUnit(WidgetConfigActivity a, String unit) {
        a.tempUnit = unit;
    }

    public static void showSettings(WidgetConfigActivity a) {
        // Each call opens a new dialog, which runs its own search.
        new LocationDialog(a).show();
    }

    public static void applyCity(WidgetConfigActivity a, String name) {
        a.findPreference("location").setSummary(name);
    }
}
