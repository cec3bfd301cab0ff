// Stand-in for the video SDK's servers (the real ones are the SDK maker's): the signalling server
// (TCP: a varint length, a TcpRequest header and a body; answers and pushes as TcpResponse), the
// media server of the rooms (TCP "mu" frames, relayed between the members of a room) and the HTTP
// online check. Apps must be registered (registerApp) before their users can log in.
package stubs.video;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import room.RoomProtos;
import stubs.server.RestServer;

public class VideoServer implements Closeable {

    /** A room: its members (creator and those invited) and the media connections in it. */
    private static class Room {
        private final String id;
        private final Set<String> members = Collections.synchronizedSet(new LinkedHashSet<>());
        private final Set<String> answered = Collections.synchronizedSet(new LinkedHashSet<>());
        private final List<Conn> media = new CopyOnWriteArrayList<>();

        Room(String id) {
            this.id = id;
        }
    }

    /** A client connection (signalling or media). */
    private class Conn {
        private final Socket socket;
        private final OutputStream out;
        private String uid;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void write(byte[] bytes) {
            try {
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private final Map<String, String> apps = new ConcurrentHashMap<>();
    /** Logged-in users and their signalling connection. */
    private final Map<String, Conn> online = new ConcurrentHashMap<>();
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** Every request taken: "uid op roomId". */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final AtomicInteger roomSeq = new AtomicInteger();
    private final ServerSocket signal;
    private final ServerSocket media;
    private final HttpServer http;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();

    public VideoServer(String host, int signalPort, int httpPort) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        RestServer.waitForPort(address, signalPort);
        RestServer.waitForPort(address, httpPort);
        signal = new ServerSocket();
        signal.setReuseAddress(true);
        signal.bind(new InetSocketAddress(address, signalPort));
        media = new ServerSocket(0, 50, address);
        http = HttpServer.create(new InetSocketAddress(address, httpPort), 0);
        http.createContext("/channel/api/search/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            boolean on = parts.length >= 2 && apps.containsKey(parts[parts.length - 2])
                    && online.containsKey(parts[parts.length - 1]);
            byte[] body = (on ? "{\"code\":200,\"msg\":\"online\"}" : "{\"code\":404,\"msg\":\"offline\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        accept(signal, true);
        accept(media, false);
    }

    public boolean isOnline(String uid) {
        return online.containsKey(uid);
    }

    public void registerApp(String appId, String appSecret) {
        apps.put(appId, appSecret);
    }

    /** The host:port of the media server, as rooms give it. */
    public String mediaHost() {
        return media.getInetAddress().getHostAddress() + ":" + media.getLocalPort();
    }

    /** Closes a user's signalling connection, as a network drop does. */
    public void drop(String uid) {
        Conn conn = online.remove(uid);
        if (conn != null) {
            conn.close();
        }
    }

    public int count(String request) {
        int n = 0;
        for (String r : requests) {
            if (r.startsWith(request)) {
                n++;
            }
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        http.stop(0);
        signal.close();
        media.close();
        for (Conn conn : conns) {
            conn.close();
        }
    }

    private void accept(ServerSocket server, boolean signalling) {
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Conn conn = new Conn(server.accept());
                    conns.add(conn);
                    Thread reader = new Thread(() -> serve(conn, signalling), "video-server-conn");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "video-server-accept");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(Conn conn, boolean signalling) {
        try {
            DataInputStream in = new DataInputStream(conn.socket.getInputStream());
            while (true) {
                if (signalling) {
                    signalFrame(conn, in);
                } else {
                    mediaFrame(conn, in);
                }
            }
        } catch (IOException e) {
            // connection closed
        } finally {
            conn.close();
            if (conn.uid != null && signalling) {
                online.remove(conn.uid, conn);
            }
            for (Room room : rooms.values()) {
                room.media.remove(conn);
            }
        }
    }

    // ---- signalling ----

    private void signalFrame(Conn conn, DataInputStream in) throws IOException {
        byte[] header = new byte[readVarint(in)];
        in.readFully(header);
        CodedInputStream h = CodedInputStream.newInstance(header);
        int seq = 0;
        int dataLen = 0;
        String method = null;
        String url = null;
        Map<String, String> kv = new LinkedHashMap<>();
        for (int tag; (tag = h.readTag()) != 0; ) {
            switch (tag >>> 3) {
                case 1: seq = h.readInt32(); break;
                case 2: method = h.readString(); break;
                case 3: url = h.readString(); break;
                case 4: {
                    CodedInputStream k = CodedInputStream.newInstance(h.readByteArray());
                    String key = null;
                    String val = null;
                    for (int t; (t = k.readTag()) != 0; ) {
                        if (t >>> 3 == 1) {
                            key = k.readString();
                        } else if (t >>> 3 == 2) {
                            val = k.readString();
                        } else {
                            k.skipField(t);
                        }
                    }
                    kv.put(key, val);
                    break;
                }
                case 5: dataLen = h.readInt32(); break;
                default: h.skipField(tag);
            }
        }
        byte[] body = new byte[dataLen];
        in.readFully(body);
        if ("AUTH".equals(method)) {
            String uid = kv.get("Uid");
            boolean ok = uid != null && kv.get("Appid") != null && kv.get("Appsecret") != null
                    && kv.get("Appsecret").equals(apps.get(kv.get("Appid")));
            requests.add(uid + " AUTH " + (ok ? 200 : 401));
            if (ok) {
                conn.uid = uid;
                online.put(uid, conn);
                reply(conn, seq, 200, null);
            } else {
                reply(conn, seq, 401, "wrong app id or secret".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        request(conn, seq, url, body);
    }

    private void request(Conn conn, int seq, String url, byte[] body) throws IOException {
        URI uri = URI.create(url);
        String op = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String uid = conn.uid;
        String secret = apps.get(query.get("appid"));
        if (uid == null || secret == null || !secret.equals(query.get("appsecret")) || !uid.equals(query.get("uid"))) {
            reply(conn, seq, 401, null);
            return;
        }
        RoomProtos.RoomMessage message = RoomProtos.RoomMessage.parseFrom(body);
        String roomId = query.containsKey("roomId") ? query.get("roomId") : message.getRoomId();
        requests.add(uid + " " + op + " " + roomId);
        if ("createRoom".equals(op)) {
            Room room = new Room("room-" + roomSeq.incrementAndGet());
            room.members.add(uid);
            room.answered.add(uid);
            rooms.put(room.id, room);
            reply(conn, seq, 200, RoomProtos.RoomMessage.newBuilder().setRoomId(room.id)
                    .setRoomHost(mediaHost()).setFromUid(uid).build().toByteArray());
            return;
        }
        Room room = rooms.get(roomId);
        if ("heart".equals(op) && room == null && uid.equals(roomId)) {
            reply(conn, seq, 200, null);
            return;
        }
        if (room == null || !room.members.contains(uid)) {
            reply(conn, seq, 404, null);
            return;
        }
        switch (op) {
            case "invite": {
                RoomProtos.RoomMessage.Builder result = RoomProtos.RoomMessage.newBuilder()
                        .setRoomId(room.id).setRoomHost(mediaHost());
                for (String target : message.getTargetUidsList()) {
                    String code = !online.containsKey(target) ? "8" : busy(target) ? "7" : null;
                    if (code != null) {
                        result.addKv(RoomProtos.Participant.newBuilder().setKey(target).setVal(code));
                        continue;
                    }
                    room.members.add(target);
                    result.addUids(target);
                    push(target, "invite", RoomProtos.RoomMessage.newBuilder().setRoomId(room.id)
                            .setRoomHost(mediaHost()).setFromUid(uid)
                            .addAllParticipants(message.getParticipantsList()).build());
                }
                reply(conn, seq, 200, result.build().toByteArray());
                return;
            }
            case "answer":
                room.answered.add(uid);
                pushOthers(room, uid, op, message.getParticipantsList());
                break;
            case "changeType":
                pushOthers(room, uid, op, message.getParticipantsList());
                break;
            case "refuse":
            case "cancel":
            case "hangUp":
                rooms.remove(room.id);
                pushOthers(room, uid, op, message.getParticipantsList());
                for (Conn c : room.media) {
                    c.close();
                }
                break;
            case "heart":
                break;
            default:
                reply(conn, seq, 400, null);
                return;
        }
        reply(conn, seq, 200, null);
    }

    private boolean busy(String uid) {
        for (Room room : rooms.values()) {
            if (room.members.contains(uid)) {
                return true;
            }
        }
        return false;
    }

    private void pushOthers(Room room, String from, String cmd, List<RoomProtos.Participant> participants) {
        RoomProtos.RoomMessage message = RoomProtos.RoomMessage.newBuilder().setRoomId(room.id)
                .setFromUid(from).addAllParticipants(participants).build();
        for (String member : new ArrayList<>(room.members)) {
            if (!member.equals(from)) {
                push(member, cmd, message);
            }
        }
    }

    private void push(String uid, String cmd, RoomProtos.RoomMessage message) {
        Conn conn = online.get(uid);
        if (conn != null) {
            requests.add(uid + " <- " + cmd + " " + message.getRoomId());
            Map<String, String> kv = new LinkedHashMap<>();
            kv.put("cmd", cmd);
            conn.write(response(2, 0, 200, kv, message.toByteArray()));
        }
    }

    private void reply(Conn conn, int seq, int code, byte[] body) {
        conn.write(response(1, seq, code, Collections.emptyMap(), body == null ? new byte[0] : body));
    }

    /** varint header length, TcpResponse{type, seq, code, kv, dataLen}, body. */
    private static byte[] response(int type, int seq, int code, Map<String, String> kv, byte[] body) {
        try {
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            CodedOutputStream h = CodedOutputStream.newInstance(header);
            h.writeEnum(1, type);
            h.writeInt32(2, seq);
            h.writeInt32(3, code);
            for (Map.Entry<String, String> e : kv.entrySet()) {
                ByteArrayOutputStream pair = new ByteArrayOutputStream();
                CodedOutputStream p = CodedOutputStream.newInstance(pair);
                p.writeString(1, e.getKey());
                p.writeString(2, e.getValue());
                p.flush();
                h.writeByteArray(4, pair.toByteArray());
            }
            h.writeInt32(5, body.length);
            h.flush();
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            CodedOutputStream f = CodedOutputStream.newInstance(frame);
            f.writeUInt32NoTag(header.size());
            f.flush();
            header.writeTo(frame);
            frame.write(body);
            return frame.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int readVarint(InputStream in) throws IOException {
        int result = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
            result |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("malformed varint");
    }

    // ---- media: "mu", entry count, body length, entries (key, length, bytes) ----

    private void mediaFrame(Conn conn, DataInputStream in) throws IOException {
        byte[] frame = new byte[10];
        in.readFully(frame);
        if (frame[0] != 'm' || frame[1] != 'u') {
            throw new IOException("not a media frame");
        }
        ByteBuffer head = ByteBuffer.wrap(frame);
        int count = head.getInt(2);
        byte[] body = new byte[head.getInt(6)];
        in.readFully(body);
        Map<Integer, byte[]> entries = new LinkedHashMap<>();
        ByteBuffer b = ByteBuffer.wrap(body);
        for (int i = 0; i < count; i++) {
            int key = b.getInt();
            byte[] value = new byte[b.getInt()];
            b.get(value);
            entries.put(key, value);
        }
        int type = ByteBuffer.wrap(entries.get(1)).getInt();
        String roomId = new String(entries.getOrDefault(3, new byte[0]), StandardCharsets.UTF_8);
        Room room = rooms.get(roomId);
        if (type == 4) {
            String uid = new String(entries.get(2), StandardCharsets.UTF_8);
            boolean ok = room != null && room.members.contains(uid);
            if (ok) {
                conn.uid = uid;
                room.media.add(conn);
            }
            ByteBuffer reply = ByteBuffer.allocate(10 + 12 + 12 + 16);
            reply.put((byte) 'm').put((byte) 'u').putInt(3).putInt(12 + 12 + 16);
            reply.putInt(1).putInt(4).putInt(4);
            reply.putInt(4).putInt(4).putInt(ok ? 200 : 403);
            reply.putInt(10).putInt(8).putLong(System.currentTimeMillis());
            conn.write(reply.array());
            return;
        }
        if (room == null || conn.uid == null || !room.media.contains(conn)) {
            return;
        }
        byte[] whole = new byte[frame.length + body.length];
        System.arraycopy(frame, 0, whole, 0, frame.length);
        System.arraycopy(body, 0, whole, frame.length, body.length);
        for (Conn other : room.media) {
            if (other != conn) {
                other.write(whole);
            }
        }
    }
}
