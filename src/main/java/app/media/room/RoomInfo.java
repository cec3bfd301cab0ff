package app.media.room;

import net.evvanor.VideoMessageBody;

import java.util.List;

import room.RoomProtos;

/**
 * The media server of a room: "host:port" from the room host, else from the "servers" parameter.
 */
public class RoomInfo {
    public final String roomId;
    public final VideoMessageBody body;

    public RoomInfo(String roomId, String roomHost, List<RoomProtos.Participant> kv) {
        this.roomId = roomId;
        // An empty room host counts as none, so the "servers" parameter decides the server
        // instead.
        this.body = new VideoMessageBody(null, roomHost == null || roomHost.isEmpty() ? null : roomHost, kv);
    }

    public String getHost() {
        return body.getServerHost();
    }

    public int getPort() {
        return body.getServerPort();
    }
}
