/*
 * Builds a type 4 packet carrying the user id, the room id and a fixed app value of 1, and encodes
 * them at construction.
 */
package app.protocol.factory;

import app.protocol.Packet;

/**
 * 上行 用户与房间标识
 */
public class IdentityPacket extends Packet {
    public String fromUid;
    public String roomid;
    public int app = 0x01;

    public IdentityPacket(String fromUid, String roomId){
        Type = 0x04;
        this.fromUid = fromUid;
        this.roomid = roomId;
        encoder();
    }

    @Override
    public void encoder(){
        map.put(1,Type);
        map.put(2,fromUid);
        map.put(8,app);
        map.put(3,roomid);
        super.encoder();
    }
    public String getFromUid(){
        return fromUid;
    }
}
