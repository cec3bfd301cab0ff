package app.task;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Creates background thread pools and holds an executor for the UI thread.
public final class AppExecutors
{
    /**
     * Pool sizes scale with the processor count read once at class load; with 4 processors the
     * core size is 5.
     */
    public static final AppExecutors instance = new AppExecutors();

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final int corePoolSize = cpuCount + 1;
    public static final int maxPoolSize = cpuCount * 2 + 1;

    public final Executor mainExecutor = new MainThreadExecutor();

    public static ExecutorService newThreadPool() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                1L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());

        // Core-thread timeout needs API 9; with it, idle core threads also exit after one second,
        // so an idle pool keeps no threads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            executor.allowCoreThreadTimeOut(true);
        }

        return executor;
    }
    // Executor that runs a task on the UI thread.
    public static class MainThreadExecutor implements Executor
    {
        public MainThreadExecutor() {}

        @Override
        public void execute(Runnable command)
        {
            // Posting queues the task on the main looper, so it runs later even when execute is
            // called from the UI thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
