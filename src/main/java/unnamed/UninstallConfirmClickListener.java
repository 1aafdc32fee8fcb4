/*
 * Confirm action that reads a package name from a string resource and passes it to the activity's
 * uninstall. It does not dismiss any dialog or finish the activity.
 */
package unnamed;

import android.view.View;

import app.theme.R;
import app.theme.clean.black.car.sunshineandreeds.UninstallActivity;

public class UninstallConfirmClickListener implements View.OnClickListener {
    final UninstallActivity activity;

    public UninstallConfirmClickListener(UninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String pkg = activity.getResources().getString(
                R.string.intrnal_uninstall_QQ_q_key);
        activity.uninstall(pkg);
    }
}
