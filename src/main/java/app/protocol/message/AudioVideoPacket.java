/*
 * Combined audio and video message using the same keys as AudioPacket, plus key 7 for video.
 * getAudioData and getVideoData split it into standalone packets that share the same arrays and
 * whose maps stay empty until encoder() is called on them.
 */
package app.protocol.message;

import app.protocol.Packet;

import java.util.Arrays;

public class AudioVideoPacket extends Packet {

    public String fromUid;
    public String roomid;

    public long seq;
    public byte[] audioData;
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
        map.put(6, audioData);
        // videoData must be non-null before encoding, since PacketWriter throws on a null map
        // value.
        map.put(7, videoData);
        map.put(10, serviceTime);
        super.encoder();
    }

    public AudioPacket getAudioData(){
        AudioPacket audioPacket = new AudioPacket();
        audioPacket.fromUid = fromUid;
        audioPacket.seq = seq;
        audioPacket.audioData = audioData;
        // Type 1 marks the split-off part as audio, matching AudioOnlyPacket; the type reaches the
        // map only once encoder() runs.
        audioPacket.Type = 0x01;
        audioPacket.roomid = roomid;
        audioPacket.timestamp = timestamp;
        audioPacket.serviceTime = serviceTime;
        return audioPacket;
    }

    public VideoPacket getVideoData(){
        VideoPacket videoPacket = new VideoPacket();
        videoPacket.fromUid = fromUid;
        videoPacket.seq = seq;
        videoPacket.videoData = videoData;
        // Type 2 marks the split-off part as video, the same value AudioVideoCrcPacket uses.
        videoPacket.Type = 0x02;
        videoPacket.roomid = roomid;
        videoPacket.timestamp = timestamp;
        videoPacket.serviceTime = serviceTime;
        return videoPacket;
    }

    @Override
    public String toString() {
        return "AudioDataN{" +
                "fromUid=" + fromUid +
                ", seq=" + seq +
                ", roomid='" + roomid + '\'' +
                ", audioData=" + Arrays.toString(audioData) +
                ", videoData=" + Arrays.toString(videoData) +
                ", Type=" + Type +
                ", serviceTime=" + serviceTime +
                '}';
    }
}
