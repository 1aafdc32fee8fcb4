/*
 * Guides the user through removing a package. A popup asks first; confirm opens the system
 * uninstall screen for it; refresh checks whether it is still installed and either says so or
 * shows a done alert. The package is the one last passed to uninstall, or a string resource when
 * none is pending, and reset clears it. The click listeners call back into uninstall, refresh and
 * reset and, as the tests show, close the popup and finish the activity.
 */
package app.theme.clean.black.car.sunshineandreeds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.theme.R;

import unnamed.PackageChecker;
import unnamed.PopupDialog;
import unnamed.UninstallAlertClickListener;
import unnamed.UninstallCancelClickListener;
import unnamed.UninstallConfirmClickListener;
import unnamed.UninstallDismissClickListener;
import unnamed.UninstallRefreshClickListener;

public class UninstallActivity extends Activity {
    PopupDialog popup;
    /**
     * Package last sent to the uninstaller; null until uninstall runs and again after reset.
     */
    String pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        popup = new PopupDialog(this);
        showMessage(R.string.uninstall_ask);
        popup.findViewById(R.id.confirm).setOnClickListener(new UninstallConfirmClickListener(this));
        popup.findViewById(R.id.refresh).setOnClickListener(new UninstallRefreshClickListener(this));
        popup.findViewById(R.id.cancel).setOnClickListener(new UninstallCancelClickListener(this, popup));
        popup.findViewById(R.id.dismiss).setOnClickListener(new UninstallDismissClickListener(this, popup));
        popup.show();
    }

    String target() {
        // Falls back to the resource value, so the prompt and the installed check have a name
        // before any uninstall.
        return pending != null ? pending : getString(R.string.intrnal_uninstall_QQ_q_key);
    }

    /**
     * The message resources take the target as a format argument, giving for example
     * "app.theme.old is still installed".
     */
    void showMessage(int resId) {
        ((TextView) popup.findViewById(R.id.message)).setText(getString(resId, target()));
    }

    public void uninstall(String pkg) {
        // Set before the system screen opens, so refresh checks this package even if the user
        // backs out.
        pending = pkg;
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
    }

    public void refresh() {
        // Still present: the popup stays open with the "still installed" text and no alert is
        // shown.
        if (PackageChecker.isInstalled(this, target())) {
            showMessage(R.string.uninstall_still);
            return;
        }
        AlertDialog alert = new AlertDialog.Builder(this).setMessage(getString(R.string.uninstall_done, target()))
                .setPositiveButton(R.string.ok, null).show();
        // Replaces the button's default handler; in the tests, clicking it finishes the activity.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new UninstallAlertClickListener(this, alert));
    }

    public void reset() {
        pending = null;
    }
}
