/*
 * Volley error callback for the main screen's request. It only logs under the tag xlb, changes no
 * activity state and sends no handler message.
 */
package unnamed;

import app.theme.clean.black.car.sunshineandreeds.MainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MainErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    public MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.log("xlb", "onErrorResponse:");
    }
}
