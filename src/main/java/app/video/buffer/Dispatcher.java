/*
 * Sends queued outgoing packets to the video client on a background thread. Each loop pass takes
 * at most one packet from each DataQueues queue (video, audio, then combined) and sends them in
 * that order. Video is sent only while the controller's videoMode is PHONE_VIDEO. startDispatch
 * starts a new DispatchThread, and stopDispatch ends it through the running flag.
 */
package app.video.buffer;

import app.client.BaseClient;
import app.log.Logger2;
import app.log.LoggerFactory;
import app.protocol.message.AudioPacket;
import app.protocol.message.AudioVideoPacket;
import app.protocol.message.VideoPacket;
import app.video.call.AppServices;
import app.video.call.CallManager;

import com.welmelin.video.PhoneStatus;

public class Dispatcher {

    public Logger2 log;

    public DispatchThread dispatchThread;

    public boolean started = false;

    public AppServices controller;

    public BaseClient sender;

    public DataQueues buffers;

    public Dispatcher() {
        log = LoggerFactory.getLogger(Dispatcher.class);
        sender = CallManager.getInstance().getVideoClient();
        controller = CallManager.getInstance().getController();
        buffers = DataQueues.getInstance();
        started = true;
    }

    /**
     * Each call starts a fresh thread and replaces the reference. Call stopDispatch first so that
     * two threads don't drain the same queues.
     */
    public void startDispatch() {
        dispatchThread = new DispatchThread();
        dispatchThread.start();
        started = true;
    }

    /**
     * Returns true from construction onward, not only after startDispatch, until stopDispatch
     * clears the flag.
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * The thread is not joined. It ends after its current pass, so a send already in progress
     * completes.
     */
    public void stopDispatch() {
        if (dispatchThread != null) {
            dispatchThread.running = true;
            dispatchThread = null;
        }
        started = false;
    }

    /**
     * Loops until running becomes true, also when it is set before the thread runs.
     */
    public class DispatchThread extends Thread{

        public volatile boolean running = false;

        @Override
        public void run() {
            while (!running){
                try {
                    VideoPacket v;
                    AudioPacket s;
                    AudioVideoPacket avp;
                    synchronized (buffers) {
                        v = (VideoPacket)buffers.videoQueue.take();
                    }
                    synchronized (buffers) {
                        s = (AudioPacket)buffers.audioQueue.take();
                    }
                    avp = (AudioVideoPacket)buffers.avQueue.take();
                    // A video packet taken while videoMode has any other value is lost, because it
                    // has already been removed from its queue.
                    if(controller.videoMode == PhoneStatus.PHONE_VIDEO){
                        if(v != null) {
                            log.d(" ==========  seq =" + v.seq + " fromuid=" + v.fromUid + "Videodata length =" + (v.videoData.length) + "serviceTime =" + v.serviceTime);
                            sender.send(v);
                        }
                    }
                    if(s != null){
                        log.d(" ==========  seq =" + s.seq + " fromuid=" + s.fromUid + "Audiodata length =" + (s.audioData.length) + "serviceTime =" + s.serviceTime);
                        sender.send(s);
                    }
                    if(avp != null){
                        log.d(" ==========  seq =" + avp.seq + " fromuid=" + avp.fromUid + "Audiodata length =" + (avp.audioData.length) + "Videodata length ="
                                + (avp.videoData == null? 0: avp.videoData.length) + "serviceTime =" + avp.serviceTime);
                        sender.send(avp);
                    }
                } catch (Exception e){
                    // Any exception from a cast or a send is printed and the loop continues, so
                    // one bad packet does not end dispatching. Packets already taken in that pass
                    // are not retried.
                    e.printStackTrace();
                }
            }
        }
    }
}
