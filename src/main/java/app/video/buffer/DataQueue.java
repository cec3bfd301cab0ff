/*
 * A non-blocking packet queue that drops its oldest item once it is over capacity. DataBuffer uses
 * it for received packets and DataQueues for packets to send.
 */
package app.video.buffer;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.protocol.Packet;
import app.video.call.AppServices;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queue
 */
public class DataQueue {

    public Queue<Packet> items;

    public final int capacity;

    public Logger2 log;

    public DataQueue() {
        items = new ConcurrentLinkedQueue<Packet>();
        capacity = 2000 /
                (AppServices.FRAMES_PER_PACKET * AppServices.FRAME_INTERVAL);
        log = LoggerFactory.getLogger(DataQueue.class);
    }

    public synchronized void  put(Packet p) {
        // The queue holds at most capacity + 1 items. With capacity 20, a put onto 21 items drops
        // the oldest one first, so the size stays at 21.
        if (items.size() > capacity) {
            log.d("put: run: decode bitmap ===========  clear data seq = ");
            items.poll();
        }
        items.offer(p);
        if (items.size() == 1) {
            notifyAll();
        }
    }

    public Packet take() {
        return items.poll();
    }
}
