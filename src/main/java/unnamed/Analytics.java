package unnamed;

import android.content.Context;

/**
 * Stand-in for the analytics service: it only logs the event.
 */
public class Analytics {
    public static void log(Context context, String event, String value) {
        Logger.log("Analytics", event + "=" + value);
    }
}
