/*
 * Decodes an audio-only message's payload map into inherited AudioPacket fields, works out a delay
 * from the server send time, logs it and hands this object to the DataBuffer. The buffer keeps a
 * reference to this object, not a copy.
 */
package app.net.handler;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.media.util.DeviceUtils2;
import app.protocol.message.AudioPacket;
import app.protocol.message.PayloadCallback;
import app.video.buffer.DataBuffer;
import app.video.call.AppServices;
import app.video.call.CallManager;

import java.util.HashMap;
import java.util.Iterator;

public class TimingPacketHandler extends AudioPacket implements PayloadCallback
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
            // Null or empty values are skipped, so their fields keep earlier values. Keys other
            // than 1, 2, 3, 5, 6 and 10 fall to default and are ignored.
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
                    audioData = value;
                    break;
                case 10:
                    serviceTime = DeviceUtils2 .bytesToLong(value);
                    break;
                default:
                    break;
            }
        }

         timestamp = System.currentTimeMillis();
        long serverTimeDiff = CallManager.getInstance().getTimeDiff();
        long currentTime = AppServices.getInstance().getCurrentServerTime();
        // Delay is the local receive time shifted by the server clock offset, minus the
        // server-side time. For example, timestamp 1000, serverTimeDiff 50 and serviceTime 1020
        // give 1000 + 50 − 1020 = 30.
        long delay =  timestamp + serverTimeDiff-serviceTime;
        logger.log("process: seq = " + seq + " delay " + delay);
        DataBuffer dataBuffer = DataBuffer.getInstance();
        // Buffered even when key 6 was missing, in which case audioData keeps its prior value.
        dataBuffer.putAudio(this);
    }
}
