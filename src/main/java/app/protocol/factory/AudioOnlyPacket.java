/*
 * Builds an audio-only packet of type 1 and fills its map at construction, so fields set
 * afterwards are sent only if encoder() runs again.
 */
package app.protocol.factory;

import app.protocol.message.AudioPacket;

/**
 * 上行 纯音频
 */
public class AudioOnlyPacket extends AudioPacket {

    public AudioOnlyPacket(String fromUid, String roomid, long seq, byte[] audioData, long serviceTime){
        Type = 0x01;
        this.fromUid = fromUid;
        this.seq = seq;
        this.roomid = roomid;
        this.audioData = audioData;
        this.serviceTime = serviceTime;
        encoder();
    }
}
