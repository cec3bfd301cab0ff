package app.task;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// Holds the shared executors used to run tasks and continuations.
public final class ExecutorHub
{
    public final ExecutorService backgroundExecutor;
    public final ScheduledExecutorService scheduler;
    public final Executor serialExecutor;

    /**
     * Stays null until ensureInstance runs; Task's static initializer reads it, so ensureInstance
     * must run before Task is first used.
     */
    public static ExecutorHub instance;

    // Creates the shared instance if it does not exist yet.
    public static synchronized void ensureInstance()
    {
        if (instance == null) {
            instance = new ExecutorHub();
        }
    }

    public ExecutorHub()
    {
        // Android gets the pool from AppExecutors; other runtimes get a cached pool that creates
        // threads on demand.
        this.backgroundExecutor = (isAndroidRuntime() ? AppExecutors.newThreadPool()
                : Executors.newCachedThreadPool());
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.serialExecutor = new DepthLimitedExecutor();
    }

    // Whether the current Java runtime is Android.
    public static boolean isAndroidRuntime()
    {
        // A missing property counts as non-Android; the match ignores case.
        String name = System.getProperty("java.runtime.name");
        if (name == null) {
            return false;
        }

        return name.toLowerCase(Locale.US).contains("android");
    }

    // Executor that runs tasks on the calling thread. To prevent a stack overflow it runs at most
    // MAX_DEPTH nested tasks synchronously and then forces the next task to run asynchronously
    // on the background executor.
    public static class DepthLimitedExecutor implements Executor
    {
        private static final int MAX_DEPTH = 15;

        /**
         * Per-thread count of nested execute calls; a missing entry means depth 0.
         */
        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        // Decrements and returns the current execution depth of the calling thread.
        public final int decrementDepth()
        {
            Integer boxedDepth = depth.get();
            if (boxedDepth == null) {
                boxedDepth = 0;
            }

            // Removing the entry at zero rather than storing 0 leaves nothing behind on a thread
            // back at the outermost level.
            int newDepth = boxedDepth - 1;
            if (newDepth == 0) {
                depth.remove();
            } else {
                depth.set(newDepth);
            }

            return newDepth;
        }

        @Override
        public void execute(Runnable command)
        {
            Integer boxedDepth = depth.get();
            if (boxedDepth == null) {
                boxedDepth = 0;
            }

            int newDepth = boxedDepth + 1;
            depth.set(newDepth);
            try {
                // With MAX_DEPTH 15, nesting levels 1 to 15 run inline; the 16th goes to the
                // background pool, where it starts from a fresh depth on another thread.
                if (newDepth <= MAX_DEPTH) {
                    // Execution depth has not exceeded the max. It is safe to run the continuation
                    // synchronously.
                    command.run();
                } else {
                    // Execution depth is too big. Offload the new continuation to the thread pool
                    // to avoid a stack overflow.
                    ExecutorHub.instance.backgroundExecutor.execute(command);
                }
            } finally {
                // Runs even when the command throws, so the counter always returns to its value
                // before this call.
                decrementDepth();
            }
        }
    }

}
