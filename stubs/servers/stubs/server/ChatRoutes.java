/*
 * Part of the REST server stand-in (see RestServer): the family group chat (chatlibrary
 * ChatNetApi). Each chat group keeps its messages in the store (list "chat:<groupId>", oldest
 * first; "chat-messages" holds every message ever sent). Pictures and voice messages keep their
 * uploaded bytes, which a small file host of this stand-in serves at the URL the message
 * carries. Reports go to the list "chat-reports".
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatRoutes {

    /** Uploaded files by name, served by the file host. */
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static HttpServer fileHost;

    private ChatRoutes() {
    }

    public static void register(RestServer server) {
        Store store = server.store;
        // ChatNetApi.getChatHistory: one page of the group's messages, newest first.
        server.route("GET", "/chat-group-member-app/message/queryChat", request -> {
            if (store.userByToken(request.token()) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            List<JsonObject> messages = new ArrayList<>(store.list("chat:" + request.param("groupId")));
            Collections.reverse(messages);
            int size = Integer.parseInt(request.param("pageSize"));
            int from = Math.min((Integer.parseInt(request.param("current")) - 1) * size, messages.size());
            JsonObject page = new JsonObject();
            page.add("records", RestServer.GSON.toJsonTree(messages.subList(from, Math.min(from + size, messages.size()))));
            page.addProperty("total", messages.size());
            return page;
        });
        // ChatNetApi.sendChatMessage2: a text (myType 1), picture (2) or voice message (3).
        server.route("POST", "/chat-group-member-app/message/addChat", request -> {
            // A test takes the chat service down by putting an item in the list "chat-down": sends fail (HTTP 500).
            if (!store.list("chat-down").isEmpty()) {
                throw new IOException("chat service down");
            }
            JsonObject user = store.userByToken(request.token());
            if (user == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            JsonObject message = addMessage(store, request.param("groupId"), user, Integer.parseInt(request.param("myType")),
                    request.param("content"), Integer.parseInt(request.param("duration")), request.parts.get("file"));
            return Collections.singletonList(message);
        });
        // ChatNetApi.deleteMsg(token, groupId): clears the group's history.
        server.route("GET", "/chat-group-message-app/message/deleteChat", request -> {
            if (store.userByToken(request.token()) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            store.list("chat:" + request.param("groupId")).clear();
            return null;
        });
        // ChatNetApi.updateMessageReadStatus: marks a message read.
        server.route("GET", "/chat-group-message-app/message/updateById", request -> {
            if (store.userByToken(request.token()) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            JsonObject message = find(store, request.param("id"));
            if (message == null) {
                return RestServer.envelope(404, "no such message", null);
            }
            message.addProperty("readStatus", "1");
            return null;
        });
        // ChatNetApi.postReport: a user reports a message (reportID is its sender).
        server.route("POST", "/accounts/{openid}/report", request -> {
            if (!store.users.containsKey(request.path("openid"))) {
                return RestServer.envelope(401, "no such user", null);
            }
            JsonObject report = new JsonObject();
            report.addProperty("openid", request.path("openid"));
            report.addProperty("content", request.param("content"));
            report.addProperty("reportID", request.param("reportID"));
            store.list("chat-reports").add(report);
            return null;
        });
    }

    /**
     * Adds a message from a family member (or, with sendType "2", from the watch) to the group, as
     * the app's sendChatMessage2 does; a picture or voice message keeps the file and carries its URL.
     */
    public static synchronized JsonObject addMessage(Store store, String groupId, JsonObject sender, int myType,
                                                     String content, int duration, byte[] file) throws IOException {
        String id = String.valueOf(store.nextId());
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("groupId", groupId);
        message.addProperty("sendUser", Store.str(sender, "openid") != null ? Store.str(sender, "openid") : Store.str(sender, "imei"));
        message.addProperty("sendType", sender.has("imei") ? "2" : "1");
        message.addProperty("nickName", Store.str(sender, "name"));
        message.addProperty("myType", myType);
        message.addProperty("duration", duration);
        message.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        message.addProperty("readStatus", "0");
        if (file != null) {
            String name = id + (myType == 3 ? ".amr" : ".png");
            FILES.put(name, file);
            message.addProperty("size", file.length);
            content = "http://127.0.0.1:" + fileHost().getAddress().getPort() + "/chat-files/" + name;
        }
        message.addProperty("content", content);
        store.list("chat:" + groupId).add(message);
        store.list("chat-messages").add(message);
        return message;
    }

    /** The message with this id, in any group, or null. */
    public static JsonObject find(Store store, String id) {
        for (JsonObject message : store.list("chat-messages")) {
            if (message.get("id").getAsString().equals(id)) {
                return message;
            }
        }
        return null;
    }

    /** The bytes of an uploaded file, by the URL its message carries. */
    public static byte[] file(String url) {
        return FILES.get(url.substring(url.lastIndexOf('/') + 1));
    }

    private static synchronized HttpServer fileHost() throws IOException {
        if (fileHost == null) {
            fileHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fileHost.createContext("/chat-files/", exchange -> {
                byte[] body = file(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) {
                        out.write(body);
                    }
                }
            });
            fileHost.start();
        }
        return fileHost;
    }
}
