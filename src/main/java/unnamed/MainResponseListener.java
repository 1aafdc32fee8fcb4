/*
 * Applies the server's JSON reply to the main activity. It sets the package name and saves it to
 * prefs, sets the button and text, then posts message 4 so MainHandler acts on them.
 */
package unnamed;

import app.theme.clean.black.car.sunshineandreeds.MainActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public class MainResponseListener implements Response.Listener<JSONObject> {
    final MainActivity activity;

    public MainResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        applyResponse(response);
    }

    public void applyResponse(JSONObject response) {
        // Keys are read in order. A missing one throws, so fields set before it stay set, later
        // ones are untouched and message 4 is not sent.
        try {
            MainActivity.setPackage(activity, response.getString("pkg"));
            PrefsHelper.save(activity.getApplicationContext(), MainActivity.getPackage(activity));
            MainActivity.setButton(activity, response.getString("btn"));
            MainActivity.setText(activity, response.getString("txt"));
            MainActivity.getHandler(activity).sendEmptyMessage(4);
        } catch (Exception e) {
        }
    }
}
