/*
 * Owns one bounded task queue (capacity 4096) and a background thread, both created once in the
 * static initializer. The thread takes and runs queued tasks one at a time, forever. getLogger
 * hands each new Logger2 that same queue.
 */
package app.log;

import java.util.concurrent.LinkedBlockingQueue;

public class LoggerFactory
{
    public static LinkedBlockingQueue<Runnable> taskQueue;
    public static Thread workerThread;

    static
    {
        taskQueue = new LinkedBlockingQueue<>(4096);
        workerThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                while (true)
                {
                    try
                    {
                        // take blocks until a task arrives, so the thread waits idle rather than
                        // spinning when the queue is empty.
                        Runnable r = taskQueue.take();
                        r.run();
                    }
                    catch(Exception e)
                    {
                        // The exception is printed and the loop goes on, so one failing task does
                        // not stop later tasks from running.
                        e.printStackTrace();
                    }
                }
            }
        });
        workerThread.start();
    }

    public static Logger2 getLogger(Class<?>clazz)
    {
        return new Logger2(clazz,taskQueue);
    }
}
