/*
 * Fills the promotion banner's button and text from the strings stored on the activity and shows
 * it, or hides it with GONE so it takes no space.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.theme.R;
import app.theme.clean.black.car.sunshineandreeds.MainActivity;

public class BannerController {
    public static void show(MainActivity activity) {
        ((TextView) activity.findViewById(R.id.banner_button)).setText(MainActivity.getButton(activity));
        ((TextView) activity.findViewById(R.id.banner_text)).setText(MainActivity.getText(activity));
        activity.findViewById(R.id.banner).setVisibility(View.VISIBLE);
    }

    public static void hide(MainActivity activity) {
        activity.findViewById(R.id.banner).setVisibility(View.GONE);
    }
}
