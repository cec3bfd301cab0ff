package app.task;

public final class NullResultSetter implements Runnable
{
    public final TaskCompletionSource taskSource;

    public NullResultSetter(TaskCompletionSource taskSource)
    {
        this.taskSource = taskSource;
    }

    @Override
    public void run()
    {
        // Completes the task with null; a task that is already complete stays unchanged.
        taskSource.task.trySetResult(null);
    }
}
