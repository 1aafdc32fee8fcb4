/*
 * Keeps MainActivity.service in step with the binding. It holds the interface on connect and null
 * on disconnect, and MainHandler's null checks use it to decide whether to bind again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.theme.clean.black.car.sunshineandreeds.MainActivity;

public class MainServiceConnection implements ServiceConnection {
    final MainActivity activity;

    public MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (MainActivity.isDebugEnabled()) {
            Logger.log("MainActivity", "onServiceDisconnected name  == " + name);
        }
        activity.service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (MainActivity.isDebugEnabled()) {
            Logger.log("MainActivity", "onServiceConnected name  == " + name);
        }
        // asInterface returns the local object when the service runs in the same process, and a
        // proxy across processes.
        activity.service = IRemoteService.Stub.asInterface(service);
    }
}
