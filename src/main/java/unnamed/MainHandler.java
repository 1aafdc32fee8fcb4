/*
 * Runs the main activity's deferred steps on its handler. Message 2 retries binding the remote
 * service and re-posts itself after one second while the retry count stays below three. Message 4
 * is sent once the server reply is applied. It logs whether the promoted package is installed,
 * then either tracks and shows and hides the banner, or binds the service.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import app.theme.clean.black.car.sunshineandreeds.MainActivity;

public class MainHandler extends Handler {
    final MainActivity activity;

    public MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // Once a connection has set activity.service, this message does nothing and stops
                // re-posting.
                if (activity.service == null) {
                    activity.bindService();
                    MainActivity.retry(activity);
                    // The count is read after retry is called, so the check sees the value retry
                    // leaves.
                    if (MainActivity.getRetryCount(activity) < 3) {
                        MainActivity.getHandler(activity).sendEmptyMessageDelayed(2, 1000);
                    }
                }
                break;
            case 4:
                // The package name checked here is the one MainResponseListener stored from the
                // server reply.
                if (!PackageChecker.isInstalled(activity, MainActivity.getPackage(activity))) {
                    MainActivity.getTracker(activity).track(MainActivity.getKey(activity), MainActivity.getValue(activity));
                    Analytics.log(activity, "open", "0");
                    BannerController.show(activity);
                    BannerController.hide(activity);
                } else {
                    Analytics.log(activity, "open", "1");
                    if (activity.service == null) {
                        activity.bindService();
                    }
                }
                break;
        }
    }
}
