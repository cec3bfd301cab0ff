package app.task;

// Represents work scheduled after a task completes.
public interface Continuation<TTaskResult, TContinuationResult> 
{
    /**
     * Receives the finished task; the returned value becomes the result of the continuation's own
     * task.
     */
    TContinuationResult continueWith(Task<TTaskResult> task);
}
