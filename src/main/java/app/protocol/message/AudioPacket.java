/*
 * Audio message holding the sender, room, sequence, samples and server time. encoder() copies
 * these into the map under keys 1, 2, 3, 5, 6 and 10 before the session entries.
 */
package app.protocol.message;

import app.protocol.Packet;

import java.util.Arrays;

public class AudioPacket extends Packet{


    public String fromUid;
    public String roomid;

    public long seq;
    public byte[] audioData;

    /**
     * timestamp is not put in the map, so it stays local to the object.
     */
    public long timestamp;
    public long serviceTime;


    @Override
    public void encoder(){
        map.put(1,Type);
        map.put(2,fromUid);
        map.put(3,roomid);
        map.put(5,seq);
        map.put(6,audioData);
        map.put(10,serviceTime);
        super.encoder();
    }

    @Override
    public String toString() {
        return "AudioDataN{" +
                "fromUid=" + fromUid +
                ", seq=" + seq +
                ", roomid='" + roomid + '\'' +
                ", audiodata=" + Arrays.toString(audioData) +
                ", Type=" + Type +
                ", serviceTime=" + serviceTime +
                '}';
    }
}
