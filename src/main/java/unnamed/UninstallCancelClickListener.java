/*
 * Cancel action for the PopupDialog. It dismisses the dialog and finishes the uninstall activity
 * without calling uninstall or reset.
 */
package unnamed;

import android.view.View;

import app.theme.clean.black.car.sunshineandreeds.UninstallActivity;

public class UninstallCancelClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    final PopupDialog dialog;

    public UninstallCancelClickListener(UninstallActivity activity,
            PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
