/*
 * Video message mirroring AudioPacket, but with videoData under key 7 and no key 6. An instance
 * from AudioVideoPacket.getVideoData() has Type 2 and an empty map until encoder() runs.
 */
package app.protocol.message;

import app.protocol.Packet;

import java.util.Arrays;

public class VideoPacket extends Packet {

    public String fromUid;
    public String roomid;

    public long seq;
    public byte[] videoData;

    public long timestamp;
    public long serviceTime;

    public long crc32;


    @Override
    public void encoder() {
        map.put(1, Type);
        map.put(2, fromUid);
        map.put(3, roomid);
        map.put(5, seq);
        // Key 7 is the same key AudioVideoPacket uses for video.
        map.put(7, videoData);
        map.put(10, serviceTime);
        super.encoder();
    }

    @Override
    public String toString() {
        return "AudioDataN{" +
                "fromUid=" + fromUid +
                ", seq=" + seq +
                ", roomid='" + roomid + '\'' +
                ", videoData=" + Arrays.toString(videoData) +
                ", Type=" + Type +
                ", serviceTime=" + serviceTime +
                '}';
    }
}
