/*
 * Builds a combined audio and video packet of type 2 and fills its map at construction. seq
 * arrives as an int and widens to the long field.
 */
package app.protocol.factory;

import app.protocol.message.AudioVideoPacket;

/**
 * 上行 音频，视频二合一
 */
public class AudioVideoCrcPacket extends AudioVideoPacket {
    public AudioVideoCrcPacket(String fromUid, String roomid, int seq, byte[] audioData, byte[] videoData, long serviceTime, long crc32){
        Type = 0x02;
        this.fromUid = fromUid;
        this.seq = seq;
        this.roomid = roomid;
        this.videoData = videoData;
        this.audioData = audioData;
        this.serviceTime = serviceTime;
        this.crc32 = crc32;
        encoder();
    }
}
