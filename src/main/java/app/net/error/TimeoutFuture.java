/*
 * A CompletableFuture that fails itself with TimeoutException once timeout ms pass unless already
 * finished; all instances share one scheduler sized to the processor count.
 */
package app.net.error;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import java9.util.concurrent.CompletableFuture;

public class TimeoutFuture<T> extends CompletableFuture<T> {
    public static ScheduledExecutorService scheduler =
            Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());

    public TimeoutFuture(long timeout) {
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                // The timer task is not cancelled on early completion; it still runs and returns
                // here.
                if (isDone() || isCancelled()) {
                    return;
                }
                completeExceptionally(new TimeoutException());
            }
        }, timeout, TimeUnit.MILLISECONDS);
    }
}
