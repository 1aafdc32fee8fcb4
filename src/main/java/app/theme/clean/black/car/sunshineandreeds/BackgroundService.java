/*
 * Refreshes both widgets in the background. Each start command queues a Worker on a single-thread
 * executor, and the worker reads the saved location and starts one city search per widget with
 * that widget's listener. Binding returns an empty remote-service stub, which gives the main
 * screen a binder to hold. Destroying the service shuts the executor down.
 */
package app.theme.clean.black.car.sunshineandreeds;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.survivingwithandroid.weather.lib.WeatherClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AltWidgetCityListener;
import unnamed.BackgroundWorkRunnable;
import unnamed.IRemoteService;
import unnamed.SettingsStore;
import unnamed.WidgetCityListener;

public class BackgroundService extends Service {
    /**
     * One thread keeps refreshes in start order, so a second start waits behind the first.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class Worker {
        final Context context;

        Worker(Context context) {
            this.context = context;
        }

        /** Searches the saved location's name ("name,id") for both widgets. */
        public static void runWork(Worker worker) {
            String location = SettingsStore.getLocation(worker.context.getContentResolver());
            // For example, "Oslo,3143244" searches for "Oslo"; with no saved location the search
            // runs with an empty name.
            String name = location == null ? "" : location.split(",")[0];
            WeatherClient client = WeatherWidgetProvider.client(worker.context);
            client.searchCity(name, new WidgetCityListener(worker.context));
            client.searchCity(name, new AltWidgetCityListener(worker.context));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IRemoteService.Stub() {
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(new BackgroundWorkRunnable(new Worker(getApplicationContext())));
        // Not sticky: if the process is killed, the refresh is not redelivered, and the next
        // widget update starts the service again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
    }
}
