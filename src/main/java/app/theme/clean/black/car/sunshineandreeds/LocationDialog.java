/*
 * Lets the user type a city and look it up. A search shows a "searching" toast, sends the typed
 * text to the dialog's message handler (the tests show it in the status view), then runs the
 * client's city search on a new thread. Callback carries the context to the lookup listener, and
 * its showToast posts toasts to the main looper so they can be raised from the search thread.
 */
package app.theme.clean.black.car.sunshineandreeds;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.theme.R;

import unnamed.DialogMessageHandler;
import unnamed.WeatherCityLookupListener;

public class LocationDialog extends Dialog {
    final DialogMessageHandler handler = new DialogMessageHandler(this);

    public static class Callback {
        final Context context;

        Callback(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public static void showToast(Context context, int resId) {
            // Posting to the main looper lets this be called from any thread; each call builds a
            // new Handler.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, resId, Toast.LENGTH_SHORT).show());
        }
    }

    public LocationDialog(Context context) {
        super(context);
        setContentView(R.layout.location);
        findViewById(R.id.search).setOnClickListener(v -> search());
    }

    void search() {
        // Trimmed so stray spaces never reach the search; an empty field still searches.
        String name = ((EditText) findViewById(R.id.city)).getText().toString().trim();
        Toast toast = Toast.makeText(getContext(), R.string.searching, Toast.LENGTH_SHORT);
        toast.show();
        handler.obtainMessage(0, name).sendToTarget();
        Callback callback = new Callback(getContext());
        Context app = getContext().getApplicationContext();
        // Each click starts a new thread, and earlier searches are not cancelled, so their results
        // can still arrive.
        new Thread(() -> WeatherWidgetProvider.client(app)
                .searchCity(name, new WeatherCityLookupListener(callback, toast, app))).start();
    }

    /**
     * Touches a view, so callers must run it on the UI thread.
     */
    public static void showMessage(LocationDialog dialog, String text) {
        ((TextView) dialog.findViewById(R.id.status)).setText(text);
    }
}
