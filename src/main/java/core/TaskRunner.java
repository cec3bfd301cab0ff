package core;

import app.task.AppExecutors;
import app.task.CancellationToken;
import app.task.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs SDK work in the background and callbacks on the main thread.
 */
public class TaskRunner {
    /**
     * This is read once when the class loads. AppExecutors.instance must already exist, or loading
     * the class fails.
     */
    public static final Executor MAIN = AppExecutors.instance.mainExecutor;

    /**
     * The task runs on the given executor, and the token can cancel it.
     */
    public static <T> Task<T> executeOn(Callable<T> callable, Executor executor, CancellationToken token) {
        return Task.callAsync(callable, executor, token);
    }

    public static <T> Task<T> runInBackground(Callable<T> callable) {
        return Task.callOnBackground(callable);
    }
}
