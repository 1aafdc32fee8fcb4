/*
 * Shows the preview pager and, on each start, fetches a JSON config with Volley, binds
 * BackgroundService and schedules handler message 2 one second later. The response, error,
 * service-connection, handler and page-change listeners get the activity and go through its static
 * accessors to read and write the promotion state (package, button and banner text), the retry
 * counter and the handler. The tests show the config filling the banner, three bind retries, and
 * the page tracker logging start and stop as pages change.
 */
package app.theme.clean.black.car.sunshineandreeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;

import app.theme.R;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import unnamed.IRemoteService;
import unnamed.ItemAdapter;
import unnamed.MainErrorListener;
import unnamed.MainHandler;
import unnamed.MainPageChangeListener;
import unnamed.MainResponseListener;
import unnamed.MainServiceConnection;
import unnamed.PageTracker;

public class MainActivity extends Activity {
    /**
     * Set by MainServiceConnection when the service connects and cleared on disconnect, as the
     * tests check.
     */
    public IRemoteService service;
    final MainHandler handler = new MainHandler(this);
    final MainServiceConnection connection = new MainServiceConnection(this);
    String pkg;
    String button;
    String text;
    /**
     * Only retry increments this and nothing here resets it, so it counts retries over the
     * activity's life.
     */
    int retryCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ItemAdapter());
        pager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new request queue is built on every start; this three-argument request is a GET of the
        // config URL.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(getString(R.string.config_url),
                new MainResponseListener(this), new MainErrorListener(this)));
        bindService();
        // Message 2 drives the bind retries: after ten seconds the tests count three retries and
        // four bound connections.
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    protected void onDestroy() {
        // Unbinds the one connection object that every bindService call here uses.
        unbindService(connection);
        super.onDestroy();
    }

    public void bindService() {
        bindService(new Intent(this, BackgroundService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static void retry(MainActivity a) {
        a.retryCount++;
    }

    public static int getRetryCount(MainActivity a) {
        return a.retryCount;
    }

    public static MainHandler getHandler(MainActivity a) {
        return a.handler;
    }

    public static String getPackage(MainActivity a) {
        return a.pkg;
    }

    public static void setPackage(MainActivity a, String pkg) {
        a.pkg = pkg;
    }

    public static void setButton(MainActivity a, String text) {
        a.button = text;
    }

    public static String getButton(MainActivity a) {
        return a.button;
    }

    public static void setText(MainActivity a, String text) {
        a.text = text;
    }

    public static String getText(MainActivity a) {
        return a.text;
    }

    /**
     * Returns the single process-wide tracker; its get ignores the context.
     */
    public static PageTracker getTracker(MainActivity a) {
        return PageTracker.get(a.getApplicationContext());
    }

    /**
     * Fixed key and value; the tests expect the tracker to log "track promotion=missing".
     */
    public static String getKey(MainActivity a) {
        return "promotion";
    }

    public static String getValue(MainActivity a) {
        return "missing";
    }

    /**
     * True only when the "MainActivity" tag is loggable at DEBUG level.
     */
    public static boolean isDebugEnabled() {
        return Log.isLoggable("MainActivity", Log.DEBUG);
    }
}
