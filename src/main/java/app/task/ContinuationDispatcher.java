package app.task;

import java.util.concurrent.Executor;

// Represents a continuation scheduled on executor.
public class ContinuationDispatcher implements Continuation
{
    public final TaskCompletionSource taskSource;
    public final Continuation continuation;
    public final Executor executor;

    /**
     * The self argument is not kept. When the owning task completes, the continuation is scheduled
     * on executor and its outcome goes into taskSource.
     */
    public ContinuationDispatcher(Task self, TaskCompletionSource taskSource, Continuation continuation, Executor executor)
    {
        this.taskSource = taskSource;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Object continueWith(Task task)
    {
        Task.runContinuation(taskSource, continuation, task, executor);
        return null;
    }
}
