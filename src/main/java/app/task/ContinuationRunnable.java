package app.task;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable
{
    public final TaskCompletionSource taskSource;
    public final Continuation continuation;
    public final Task task;

    public ContinuationRunnable(TaskCompletionSource taskSource, Continuation continuation, Task task)
    {
        this.taskSource = taskSource;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run()
    {
        // A CancellationException cancels taskSource and other exceptions become its error. If
        // taskSource is already complete, an IllegalStateException leaves run.
        try {
            Object result = continuation.continueWith(task);
            taskSource.setResult(result);
        } catch (CancellationException e) {
            taskSource.setCancelled();
        } catch (Exception e) {
            if (!taskSource.trySetError(e)) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }
    }
}
