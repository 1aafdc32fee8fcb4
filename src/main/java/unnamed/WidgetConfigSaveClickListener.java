/*
 * Save action of the widget config screen. It reports RESULT_OK with the widget id, asks
 * WidgetUpdater to refresh the widgets, then closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import app.theme.clean.black.car.sunshineandreeds.WidgetConfigActivity;

public class WidgetConfigSaveClickListener implements View.OnClickListener {
    final WidgetConfigActivity activity;

    public WidgetConfigSaveClickListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The host reads the widget id from this result; without RESULT_OK, widget placement is
        // cancelled.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WidgetConfigActivity.getWidgetId(activity)));
        WidgetUpdater.update(activity.getApplication());
        activity.finish();
    }
}
