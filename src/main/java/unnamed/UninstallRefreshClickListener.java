/*
 * Refresh action that calls the uninstall activity's refresh. It holds no dialog reference and
 * leaves any open dialog in place.
 */
package unnamed;

import android.view.View;

import app.theme.clean.black.car.sunshineandreeds.UninstallActivity;

public class UninstallRefreshClickListener implements View.OnClickListener {
    final UninstallActivity activity;

    public UninstallRefreshClickListener(UninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
