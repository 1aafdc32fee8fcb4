/*
 * Opens the settings from the config screen's preference. Returning true marks the click as
 * handled, so no default preference action follows.
 */
package unnamed;

import android.preference.Preference;

import app.theme.clean.black.car.sunshineandreeds.WidgetConfigActivity;

public class WidgetConfigSettingsListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;

    public WidgetConfigSettingsListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        WidgetConfigActivity.showSettings(activity);
        return true;
    }
}
