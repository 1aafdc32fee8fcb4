/*
 * Closes the given AlertDialog, then finishes the uninstall activity. Dismissing first avoids a
 * dialog window left attached to a finishing activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import app.theme.clean.black.car.sunshineandreeds.UninstallActivity;

public class UninstallAlertClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    final AlertDialog dialog;

    public UninstallAlertClickListener(UninstallActivity activity,
            AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
