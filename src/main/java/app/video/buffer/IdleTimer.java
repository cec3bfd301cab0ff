/*
 * A one-shot idle timeout on a main-thread Handler. DataBuffer arms it through handler,
 * timeoutTask and scheduled, and clears it with cancel; the listener runs on the main thread.
 */
package app.video.buffer;

import android.os.Handler;
import android.os.Looper;

public class IdleTimer {

    public Handler handler;

    /**
     * Stays true after the task fires, until cancel runs. Until new data or a reset arrives,
     * nextAudio does not rearm the timer.
     */
    public boolean scheduled = false;

    public TimeoutListener listener;

    public static IdleTimer instance;

    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if(listener != null){
                listener.onTimeout();
            }
        }
    };

    public IdleTimer() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static IdleTimer getInstance() {
        if (instance == null)
            instance = new IdleTimer();
        return instance;
    }

    public void cancel() {
        scheduled = false;
        handler.removeCallbacks(timeoutTask);
    }

    public interface TimeoutListener {
        void onTimeout();
    }

    public void setListener(TimeoutListener l){
        this.listener = l;
    }
}
