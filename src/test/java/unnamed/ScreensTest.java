/*
 * Runs the main and uninstall screens under Robolectric. Tests that need the config call
 * startServer first and then poll with waitFor while the Volley request and main looper run.
 * Others cover the failed request, the service binding and its retries, and the uninstall popup.
 * Packages are installed through the shadow package manager, and results are read from views,
 * bound connections and log tags.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import app.theme.R;
import app.theme.clean.black.car.sunshineandreeds.BackgroundService;
import app.theme.clean.black.car.sunshineandreeds.MainActivity;
import app.theme.clean.black.car.sunshineandreeds.UninstallActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ServerTest {
    /**
     * Shadow of the test application, used to count bound service connections.
     */
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * Registers a package with the shadow package manager so PackageChecker and the activity see
     * it as installed.
     */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePreviewsAndTracksPageChanges() {
        ViewPager pager = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.pager);
        // Keeps all three pages attached so the child count covers every preview.
        pager.setOffscreenPageLimit(2);
        // Lets layout and the pre-draw callbacks run so each page gets its image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, pager.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) pager.getChildAt(i)).getDrawable());
        }
        // Jumping to the last page logs start, and moving back to page 1 logs stop.
        pager.setCurrentItem(2, false);
        assertTrue(logged("PageTracker", "start"));
        pager.setCurrentItem(1, false);
        assertTrue(logged("PageTracker", "stop"));
    }

    @Test
    public void promotesAMissingPackage() throws Exception {
        startServer();
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // Waits for the asynchronous config response; open=0 is logged when the promoted package
        // is not installed.
        waitFor(() -> logged("Analytics", "open=0"));
        assertTrue(logged("PageTracker", "track promotion=missing"));
        assertEquals("Get it", text(a, R.id.banner_button));
        assertEquals("Live weather on your home screen", text(a, R.id.banner_text));
        // Only the bind from onStart so far.
        assertEquals(1, app.getBoundServiceConnections().size());
    }

    @Test
    public void bindsTheServiceWhenThePackageIsInstalled() throws Exception {
        startServer();
        install("app.theme.weather.pro");
        Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> logged("Analytics", "open=1"));
        // The bind from onStart plus one more once the config names an installed package.
        assertEquals(2, app.getBoundServiceConnections().size());
    }

    @Test
    public void noServerOrAMissingKeyChangesNothing() throws Exception {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // With no server the request fails and the error listener logs under "xlb".
        waitFor(() -> logged("xlb", "onErrorResponse:"));
        // A response with only pkg and btn is applied directly; nothing may be logged or shown.
        new MainResponseListener(a).applyResponse(new JSONObject("{\"pkg\":\"p\",\"btn\":\"b\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("Analytics").isEmpty());
        assertEquals("", text(a, R.id.banner_button));
    }

    @Test
    public void storesTheServiceBinder() {
        // Tells Robolectric which binder to return for the service so the connection receives it.
        app.setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(), BackgroundService.class),
                Robolectric.setupService(BackgroundService.class).onBind(null));
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.service);
        // Even a new connection object clears the activity's field, because it writes to the
        // activity it was given.
        new MainServiceConnection(a).onServiceDisconnected(null);
        assertNull(a.service);
    }

    @Test
    public void retriesTheBindThreeTimes() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // Ten seconds of main-looper time lets every delayed retry message run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(3, MainActivity.getRetryCount(a));
        // Four connections: the first bind plus three retries.
        assertEquals(4, app.getBoundServiceConnections().size());
    }
    @Test
    public void uninstallsThenRefreshesUntilThePackageIsGone() {
        UninstallActivity a = Robolectric.setupActivity(UninstallActivity.class);
        Dialog popup = ShadowDialog.getLatestDialog();
        // Nothing is pending yet, so confirm targets the package named by the resource.
        popup.findViewById(R.id.confirm).performClick();
        Intent delete = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:app.theme.old", delete.getDataString());
        // Installed after the uninstall screen opens, as when the user backs out.
        install("app.theme.old");
        popup.findViewById(R.id.refresh).performClick();
        // The popup stays open while the package is present.
        assertTrue(popup.isShowing());
        assertEquals("app.theme.old is still installed", ((TextView) popup.findViewById(R.id.message)).getText().toString());
        // Once the package is gone, refresh shows the done alert, and its OK button finishes the
        // activity.
        shadowOf(a.getPackageManager()).deletePackage("app.theme.old");
        popup.findViewById(R.id.refresh).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelAndDismissClose() {
        // Both buttons must close the popup and finish; each pass sets up a fresh activity.
        for (int button : new int[] {R.id.cancel, R.id.dismiss}) {
            UninstallActivity a = Robolectric.setupActivity(UninstallActivity.class);
            Dialog popup = ShadowDialog.getLatestDialog();
            popup.findViewById(button).performClick();
            assertFalse(popup.isShowing());
            assertTrue(a.isFinishing());
        }
    }
}
