/*
 * Keeps the temperature unit and location as strings in the system settings table under
 * "temp_unit" and "location", so the config screen, service and widgets all read one copy. The
 * getters return null when nothing is stored.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public class SettingsStore {
    public static void saveTempUnit(ContentResolver resolver, String unit) {
        Settings.System.putString(resolver, "temp_unit", unit);
    }

    public static String getTempUnit(ContentResolver resolver) {
        return Settings.System.getString(resolver, "temp_unit");
    }

    public static void saveLocation(ContentResolver resolver, String value) {
        Settings.System.putString(resolver, "location", value);
    }

    public static String getLocation(ContentResolver resolver) {
        return Settings.System.getString(resolver, "location");
    }
}
