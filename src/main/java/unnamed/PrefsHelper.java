/*
 * Saves a package name under "pkg" in the private "promotion" preferences; apply writes it in the
 * background.
 */
package unnamed;

import android.content.Context;

public class PrefsHelper {
    public static void save(Context context, String pkg) {
        context.getSharedPreferences("promotion", Context.MODE_PRIVATE).edit().putString("pkg", pkg).apply();
    }
}
