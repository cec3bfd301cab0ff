/*
 * Buffers received audio and video packets for playback in two DataQueues on one lazily created
 * shared instance. putData and putAudio route each incoming packet by type and cancel the idle
 * timer on every arrival. nextAudio hands out audio, and the VideoDecoder's decode thread drains
 * the video queue. nextAudio, reset and putAudio lock the instance, which is the same monitor the
 * decode thread holds while it takes video and updates throttled. When both queues are empty and
 * audio has stalled, nextAudio arms IdleTimer, which fires after ten seconds unless new data or
 * reset cancels it first.
 */
package app.video.buffer;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.protocol.Packet;
import app.protocol.message.AudioPacket;
import app.protocol.message.AudioVideoPacket;
import app.protocol.message.VideoPacket;
import app.video.call.AppServices;
import app.video.call.CallManager;

public class DataBuffer {

    public Logger2 log;

    public boolean starved = false;

    /**
     * Only the decode thread sets and clears this, based on the video queue length. While it is
     * true, the decoder shortens its pacing sleep.
     */
    public boolean throttled = false;

    public int sequence = 0;

    public int audioPacketCount = 0;

    public int delayCount = 0;

    public AppServices controller;

    public int videoLimit;

    public int audioThreshold;

    public DataQueue videoQueue;

    public DataQueue audioQueue;

    /**
     * Holds the most recent audio packet that was put or taken. nextAudio compares its timestamp
     * with the clock to tell that audio has stalled.
     */
    public AudioPacket lastAudio = null;

    public boolean firstPacket;


    public static DataBuffer instance;

    public DataBuffer() {
        log = LoggerFactory.getLogger(DataBuffer.class);
        firstPacket = true;
        controller = CallManager.getInstance().getController();
        // These are integer divisions. For example, if FRAMES_PER_PACKET * FRAME_INTERVAL is 100,
        // videoLimit is 10 and audioThreshold is 5. A product of zero throws ArithmeticException.
        videoLimit = 1000 /
                (AppServices.FRAMES_PER_PACKET * AppServices.FRAME_INTERVAL);
        audioThreshold = 500 /
                (AppServices.FRAMES_PER_PACKET * AppServices.FRAME_INTERVAL);
        videoQueue = new DataQueue();
        audioQueue = new DataQueue();
    }

    public static DataBuffer getInstance() {
        if (null == instance) {
            instance = new DataBuffer();
        }
        return instance;
    }

    /**
     * Returns the next queued audio packet, or null when the queue is empty. take never blocks.
     */
    public synchronized AudioPacket nextAudio() {
        AudioPacket data;
        if(controller.audioMode == 2){
            data = (AudioPacket)audioQueue.take();
        } else {
            data = (AudioPacket)audioQueue.take();
        }
        if (null != data) {
            log.d("readAudioData:  data==" + data);
            lastAudio = data;
        } else {
            // Audio queue starved, we will reset the audio queue starved flag
            starved = false;
        }

        // Both queues are drained and audio has stalled: schedule the idle timeout
        if (audioQueue.items.size() == 0 && videoQueue.items.size() == 0
                && ((lastAudio != null && System.currentTimeMillis() > lastAudio.timestamp + 100) || starved)) {
            // Example: if the last audio packet is stamped T and the clock reads T+150, the 100
            // check passes. The scheduled flag stops later empty polls from reposting the timeout.
            // Calling removeCallbacks first leaves at most one timeout pending.
            IdleTimer idleTimer = IdleTimer.getInstance();
            if(!idleTimer.scheduled){
                idleTimer.scheduled = true;
                idleTimer.handler.removeCallbacks(idleTimer.timeoutTask);
                idleTimer.handler.postDelayed(idleTimer.timeoutTask, 10000);
            }
        }

        return data;
    }

    public synchronized void reset() {
        audioQueue.items.clear();
        videoQueue.items.clear();
        lastAudio = null;
        sequence = 0;
        audioPacketCount = 0;
        firstPacket = true;
        IdleTimer.getInstance().cancel();
    }

    /**
     * Empties the buffer and drops the instance, so the next call starts with a new one.
     */
    public synchronized void destroy() {
        reset();
        instance = null;
    }

    /**
     * An AudioVideoPacket is split: its audio half goes to the audio queue and becomes lastAudio,
     * and its video half goes to the video queue. Packets of any other type are only subject to
     * the checks below.
     */
    public final void putData(Packet pkt){
        if (pkt instanceof AudioVideoPacket) {
            AudioVideoPacket avPacket = (AudioVideoPacket) pkt;
            AudioPacket aPkt = avPacket.getAudioData();
            lastAudio = aPkt;
            audioQueue.put(aPkt);
            videoQueue.put(avPacket.getVideoData());
            log.d("putData: run: decode bitmap ===========  start rec AVData seq = " + lastAudio.seq);
        } else if (pkt instanceof AudioPacket) {
            AudioPacket p = (AudioPacket) pkt;
            audioQueue.put(p);
            log.d("putData: run: decode bitmap ===========  start rec AudioData seq = " + p.seq);
        } else if (pkt instanceof VideoPacket) {
            VideoPacket p = (VideoPacket) pkt;
            videoQueue.put(p);
            log.d("putData: run: decode bitmap ===========  start rec VideoData seq = " + p.seq);
        }

        if (audioQueue.items.size() >= audioThreshold) {
            starved = true;

        }

        // Every arrival cancels a pending idle timeout and clears scheduled, so nextAudio can arm
        // the timer again.
        IdleTimer.getInstance().cancel();
    }

    /**
     * Only the first packet after construction or reset is checked, because audioPacketCount
     * counts up from zero. The check stops at the first byte that doesn't match. Example: a
     * 38-byte first packet that starts with the header is queued as 32 bytes.
     */
    public synchronized void putAudio(AudioPacket audioData) {
        // Strip the "#!AMR\n" file header from the first audio packet
        if(audioPacketCount == 0 && audioData.audioData[0] ==
                '#' && audioData.audioData[1] ==
                '!' && audioData.audioData[2] ==
                'A' && audioData.audioData[3] ==
                'M' && audioData.audioData[4] ==
                'R' && audioData.audioData[5] ==
                '\n'){
            byte[] newData = new byte[ audioData.audioData.length - 6];
            System.arraycopy(audioData.audioData, 6, newData, 0, audioData.audioData.length - 6);
            audioData.audioData = newData;
        }
        putData(audioData);
        lastAudio = audioData;
        audioPacketCount++;
    }

}
