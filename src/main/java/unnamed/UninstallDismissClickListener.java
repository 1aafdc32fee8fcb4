/*
 * Dismisses the PopupDialog, then calls reset before finish so reset runs while the activity is
 * still active. It is the only uninstall listener here that calls reset.
 */
package unnamed;

import android.view.View;

import app.theme.clean.black.car.sunshineandreeds.UninstallActivity;

public class UninstallDismissClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    final PopupDialog dialog;

    public UninstallDismissClickListener(UninstallActivity activity,
            PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.reset();
        activity.finish();
    }
}
