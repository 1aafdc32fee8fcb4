/*
 * Triggers a widget refresh by starting BackgroundService, whose executor then does the work.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import app.theme.clean.black.car.sunshineandreeds.BackgroundService;

public class WidgetUpdater {
    public static void update(Context context) {
        context.startService(new Intent(context, BackgroundService.class));
    }
}
