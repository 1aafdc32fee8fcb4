/*
 * Delivers messages to a LocationDialog on the handler's thread. Code 0 shows its String payload
 * through showMessage; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import app.theme.clean.black.car.sunshineandreeds.LocationDialog;

public class DialogMessageHandler extends Handler {
    final LocationDialog dialog;

    public DialogMessageHandler(LocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // obj must be a String, or the cast throws ClassCastException.
                LocationDialog.showMessage(dialog, (String) msg.obj);
                break;
        }
    }
}
