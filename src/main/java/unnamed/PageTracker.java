package unnamed;

import android.content.Context;

/**
 * Stand-in for the page-tracking analytics service: it only logs what it is told.
 */
public class PageTracker {
    static PageTracker instance;

    public static synchronized PageTracker get(Context context) {
        if (instance == null) {
            instance = new PageTracker();
        }
        return instance;
    }

    public void start() {
        Logger.log("PageTracker", "start");
    }

    public void stop() {
        Logger.log("PageTracker", "stop");
    }

    public void track(String key, String value) {
        Logger.log("PageTracker", "track " + key + "=" + value);
    }
}
