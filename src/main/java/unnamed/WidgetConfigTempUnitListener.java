/*
 * Toggles the widget temperature unit between C and F on each preference click. It swaps the icon
 * to the new unit and saves it through SettingsStore.
 */
package unnamed;

import android.preference.Preference;

import app.theme.clean.black.car.sunshineandreeds.WidgetConfigActivity;
import app.theme.weather.R;

public class WidgetConfigTempUnitListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;

    public WidgetConfigTempUnitListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Any value other than C, including null, switches to C.
        if ("C".equals(WidgetConfigActivity.getTempUnit(activity))) {
            preference.setIcon(R.drawable.temp_unit_f);
            WidgetConfigActivity.setTempUnit(activity, "F");
        } else {
            preference.setIcon(R.drawable.temp_unit_c);
            WidgetConfigActivity.setTempUnit(activity, "C");
        }
        // The unit is read back after being set, so the value saved is the new one.
        SettingsStore.saveTempUnit(activity.getContentResolver(), WidgetConfigActivity.getTempUnit(activity));
        return true;
    }
}
