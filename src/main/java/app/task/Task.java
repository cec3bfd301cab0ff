package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// Represents the result of an asynchronous operation.
public class Task<TResult> 
{
    public static final ExecutorService backgroundExecutor;
    public static final Executor immediateExecutor;
    public static final Executor mainThreadExecutor;

    public static Task<?> nullTask;
    public static Task<Boolean> trueTask;
    public static Task<Boolean> falseTask;
    // Already cancelled.
    public static Task<?> cancelledTask;

    static {
        // Needs ExecutorHub.ensureInstance to have run first; otherwise hub is null and class
        // initialization fails.
        ExecutorHub hub = ExecutorHub.instance;
        backgroundExecutor = hub.backgroundExecutor;
        immediateExecutor = hub.serialExecutor;

        mainThreadExecutor = AppExecutors.instance.mainExecutor;

        nullTask = new Task((Object) null);
        trueTask = new Task<>(Boolean.TRUE);
        falseTask = new Task<>(Boolean.FALSE);
        // The literal true selects the boolean constructor, so this task is cancelled, unlike
        // trueTask, which holds Boolean.TRUE.
        cancelledTask = new Task<>(true);
    }

    public final Object lock = new Object();
    public boolean completed;
    public boolean cancelled;
    public boolean errorObserved;
    /**
     * Set to null once the task completes, so continuations can only be added before completion.
     */
    public List<Continuation<TResult, Void>> continuations = new ArrayList<>();

    public TResult result;
    public Exception error;

    public Task() {}

    public Task(TResult result)
    {
        trySetResult(result);
    }

    public Task(boolean cancelled)
    {
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    public static <TResult> Task<TResult> callOnBackground(Callable<TResult> callable)
    {
        return callAsync(callable, backgroundExecutor, null);
    }

    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable,
                                                    Executor executor,
                                                    CancellationToken cancellationToken)
    {
        final TaskCompletionSource<TResult> taskSource = new TaskCompletionSource<>();
        try {
            // If the executor rejects the runnable, the failure is stored on the returned task as
            // a TaskException instead of being thrown.
            executor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        TResult result = callable.call();
                        taskSource.setResult(result);
                    } catch (CancellationException e) {
                        taskSource.setCancelled();
                    } catch (Exception e) {
                        if (!taskSource.trySetError(e)) {
                            throw new IllegalStateException("Cannot set the error on a completed task.");
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (!taskSource.trySetError(new TaskException(e))) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }

        // May be returned before the callable finishes; with the immediate executor it is already
        // complete here.
        return taskSource.task;
    }

    public static void runContinuation(TaskCompletionSource taskSource,
                                       Continuation continuation,
                                       Task task,
                                       Executor executor)
    {
        try {
            // A rejected continuation fails taskSource with a TaskException, the same way
            // callAsync handles it.
            executor.execute(new ContinuationRunnable(taskSource, continuation, task));
        } catch (Exception e) {
            if (!taskSource.trySetError(new TaskException(e))) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }
    }

    public final void runContinuations()
    {
        synchronized (lock) {
            // Runs under lock, so continuations that run inline execute while this task's lock is
            // held. An exception from one stops the rest and leaves the list in place.
            for (Continuation<TResult, Void> continuation: continuations) {
                try {
                    continuation.continueWith(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            continuations = null;
        }
    }

    public boolean trySetCancelled()
    {
        synchronized (lock) {
            if (completed) {
                return false;
            }

            completed = true;
            cancelled = true;
            // Waiting threads are woken before the continuations run.
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }


    public boolean trySetResult(TResult result)
    {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }
}
