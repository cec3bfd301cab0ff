package app.task;

import android.util.Log;

// Represents the producer side of a Task, providing access to the consumer side.
public class TaskCompletionSource<TResult>
{
    public final Task<TResult> task = new Task<>();

    /**
     * Throws if the task is already complete; call task.trySetCancelled for the non-throwing form.
     */
    public void setCancelled()
    {
        if (!task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setResult(TResult result)
    {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public boolean trySetError(Exception error)
    {
        Task<TResult> t = task;
        synchronized (t.lock) {
            if (t.completed) {
                return false;
            }

            t.completed = true;
            t.error = error;
            // A new error starts unobserved. The message is logged after the continuations have
            // run, still under the lock, and a null error is stored but not logged.
            t.errorObserved = false;
            t.lock.notifyAll();
            t.runContinuations();
            if (error != null) {
                Log.e("trySetError", String.valueOf(error.getMessage()));
            }
            return true;
        }
    }
}
