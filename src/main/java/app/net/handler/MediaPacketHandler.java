/*
 * Decodes an audio/video message's payload map into inherited packet fields and stamps the local
 * receive time. It then routes the data into the DataBuffer singleton by content. With both audio
 * and video, it strips an AMR file header from the first such packet, buffers this whole object
 * and counts it in delayCount. With video only, it buffers the VideoPacket from getVideoData. With
 * audio only, it passes the AudioPacket from getAudioData to putAudio.
 */
package app.net.handler;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.media.util.DeviceUtils2;
import app.protocol.message.AudioPacket;
import app.protocol.message.AudioVideoPacket;
import app.protocol.message.PayloadCallback;
import app.protocol.message.VideoPacket;
import app.video.buffer.DataBuffer;
import app.video.call.AppServices;
import app.video.call.CallManager;

import java.util.HashMap;
import java.util.Iterator;

public class MediaPacketHandler extends AudioVideoPacket implements PayloadCallback
{
    private Logger2 logger = LoggerFactory.getLogger(getClass());
    @Override
    public void process(HashMap<Integer, byte[]> payloads)
    {
        Iterator iterator = payloads.keySet().iterator();
        while (iterator.hasNext())
        {
            Integer key = (Integer)iterator.next();
            byte[] value = payloads.get(key);
            // Null or empty values are skipped, so their fields keep whatever they held before.
            // Keys not listed are ignored.
            if(value != null && value.length > 0)
            switch (key.intValue())
            {
                case 1:
                    Type = DeviceUtils2.bytesToInt(value);
                    break;
                case 2:
                    fromUid = DeviceUtils2.readCString(value);
                    break;
                case 3:
                    roomid = DeviceUtils2.readCString(value);
                    break;
                case 5:
                    seq = DeviceUtils2.bytesToLong(value);
                    break;
                case 6:
                    // The arrays are kept by reference, not copied.
                    audioData = value;
                    break;
                case 7:
                    videoData =  value;
                    break;
                case 10:
                    serviceTime = DeviceUtils2 .bytesToLong(value);
                    break;
            }
        }
        timestamp = System.currentTimeMillis();
        long serverTimeDiff = CallManager.getInstance().getTimeDiff();
        long currentTime = AppServices.getInstance().getCurrentServerTime();
        if(this.videoData != null && this.audioData != null)
        {
            DataBuffer dataBuffer = DataBuffer.getInstance();
            // Strip the "#!AMR\n" file header from the first audio packet
            if(dataBuffer.delayCount == 0 && audioData.length >= 6 && audioData[0] == 35 && audioData[1] == 33 && audioData[2] == 65 && audioData[3] == 77 && audioData[4] == 82 && audioData[5] == 10)
            {
                // For example, a 38-byte array that starts with the header becomes a 32-byte copy
                // of bytes 6 through 37.
                byte[] audio = new byte[audioData.length-6];
                System.arraycopy(audioData, 6, audio, 0, audioData.length-6);
                audioData = audio;
            }
            dataBuffer.putData(this);
            dataBuffer.log.log("  ========== startTrack: AmrDecoder   writeAVData: audiocount " + dataBuffer.audioPacketCount + "  seq =" + seq + " video size= " + videoData.length);
            // Incremented after buffering, so later combined packets skip the header check.
            dataBuffer.delayCount++;
            logger.log("process: seq = " + seq + "videoData and audioData");
        }
        else if(this.videoData != null)
        {
            DataBuffer dataBuffer = DataBuffer.getInstance();
            VideoPacket videoPacket = getVideoData();
            // Locking on the buffer keeps the sequence increment, its log line and the insert
            // together against other code that locks the same object.
            synchronized(dataBuffer)
            {
             dataBuffer.sequence++;
             dataBuffer.log.log("  ==========   writeVideoData:  " + dataBuffer.sequence + "  seq =" + videoPacket.seq + "size =" + videoPacket.videoData.length);
             dataBuffer.putData(videoPacket);
            }
            logger.log("process: seq = " + seq + "only videoData");
        }
        else if(this.audioData != null)
        {
            DataBuffer dataBuffer = DataBuffer.getInstance();
            AudioPacket audioPacket = getAudioData();
            dataBuffer.putAudio(audioPacket);
            logger.log("process: seq = " + seq + "only audioData");
        }
    }
}
