/*
 * A dialog with the popup layout, which the uninstall screen fills with its prompt and buttons.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import app.theme.R;

public class PopupDialog extends Dialog {
    public PopupDialog(Context context) {
        super(context);
        setContentView(R.layout.popup);
    }
}
