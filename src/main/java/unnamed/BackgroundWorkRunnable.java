/*
 * Wraps a BackgroundService worker as a Runnable, so it can be posted to a thread or handler; run
 * hands the held task to the static runWork.
 */
package unnamed;

import app.theme.clean.black.car.sunshineandreeds.BackgroundService;

public class BackgroundWorkRunnable implements Runnable {
    final BackgroundService.Worker task;

    public BackgroundWorkRunnable(BackgroundService.Worker task) {
        this.task = task;
    }

    @Override
    public void run() {
        BackgroundService.Worker.runWork(task);
    }
}
