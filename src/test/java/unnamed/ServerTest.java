/*
 * Provides the server lifecycle and the log and polling helpers shared by the screen and widget
 * tests.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.shadows.ShadowLog;

import stubs.StubServer;

/** Runs the stand-in server on the config URL's port for the tests that start it. */
abstract class ServerTest {
    HttpServer server;

    void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        // Null when the test never started a server.
        if (server != null) {
            server.stop(0);
        }
    }

    static boolean logged(String tag, String msg) {
        // Matches a whole log message exactly, not a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper between checks
        // so posted callbacks run; the final assert fails the test on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
