/*
 * Updates the config screen when a city lookup broadcasts its result. Only the set_automatic_value
 * action is handled. Its value extra is passed to applyCity as is, and is null when absent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.clean.black.car.sunshineandreeds.WidgetConfigActivity;

public class WidgetConfigCityReceiver extends BroadcastReceiver {
    final WidgetConfigActivity activity;

    public WidgetConfigCityReceiver(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("set_automatic_value".equals(intent.getAction())) {
            WidgetConfigActivity.applyCity(activity, intent.getStringExtra("value"));
        }
    }
}
