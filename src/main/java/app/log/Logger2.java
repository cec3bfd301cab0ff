/*
 * Logger that stores the caller's simple class name as its tag, plus a reference to the shared
 * task queue; its methods are empty, so nothing is ever queued.
 */
package app.log;

import java.util.concurrent.LinkedBlockingQueue;

public class Logger2
{
    public String tag;
    public LinkedBlockingQueue<Runnable> queue;

    public Logger2(Class<?> clazz, LinkedBlockingQueue<Runnable>queue)
    {
        tag = clazz.getSimpleName();
        this.queue = queue;
    }

    // Logging output is disabled; calls are no-ops.
    public void log(final String msg, final String... args)
    {
    }

    public void d(final String msg)
    {
    }

    public void debug(final String msg)
    {
    }
}
