/*
 * Bridges one future's outcome to another: given a value and a throwable, it fails the target
 * future when the throwable is non-null, else completes it with the value, and runs the cleanup in
 * every case, even if completing throws.
 */
package app.net.error;

import java9.util.concurrent.CompletableFuture;
import java9.util.function.BiConsumer;

public class CompleteCallback implements BiConsumer {
    public final CompletableFuture future;
    public final Runnable cleanup;

    public CompleteCallback(TimeoutFuture timeoutFuture, CompletableFuture future, Runnable runnable) {
        this.future = future;
        this.cleanup = runnable;
    }

    @Override
    public void accept(Object o, Object o2) {
        Throwable throwable = (Throwable) o2;
        try {
            if (null != throwable) {
                future.completeExceptionally(throwable);
            } else {
                future.complete(o);
            }
        } finally {
            cleanup.run();
        }
    }
}
