/*
 * Part of the REST server stand-in (see RestServer): the endpoints of the app module (HomeNetApi,
 * the logins of the add-device JokeNetApi, and the watch-page switches of the deviceinfo
 * JokeNetApi). Logging in hands out a new access token, so an older session's token check answers
 * "no longer valid" (logged in elsewhere). Unread counts are counted from what the other parts
 * keep in the Store (chat messages, reminders, follow requests, notices, flowers, homework, school
 * notices); the banner's slides are the list "app.slides", the published app versions the list
 * "app.versions".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public final class AppRoutes {

    public static final String SLIDES = "app.slides";
    public static final String VERSIONS = "app.versions";

    private AppRoutes() {
    }

    /** A new access token for the user: sessions holding the old one are over. */
    private static JsonObject login(Store store, JsonObject user) {
        user.addProperty("accessToken", "token-" + Store.str(user, "openid") + "-" + store.nextId());
        JsonObject data = new JsonObject();
        data.addProperty("openid", Store.str(user, "openid"));
        data.addProperty("accessToken", Store.str(user, "accessToken"));
        return data;
    }

    public static void register(RestServer server) {
        Store store = server.store;

        // Phone and password (JSON body).
        server.route("POST", "/user/send/login", r -> {
            JsonObject user = store.userByPhone(r.param("phone"));
            if (user == null || !String.valueOf(r.param("password")).equals(Store.str(user, "password"))) {
                return RestServer.envelope(403, "wrong phone number or password", null);
            }
            return RestServer.envelope(200, "success", login(store, user));
        });
        // Phone and the code last sent to it by SMS.
        server.route("POST", "/user/authCode/login", r -> {
            String code = r.param("code");
            if (code == null || !code.equals(AddDeviceRoutes.smsCode(store, String.valueOf(r.param("phone"))))) {
                return RestServer.envelope(400, "wrong SMS code", null);
            }
            JsonObject user = store.userByPhone(r.param("phone"));
            if (user == null) {
                return RestServer.envelope(404, "no account with this phone number", null);
            }
            return RestServer.envelope(200, "success", login(store, user));
        });
        // The watch's IMEI and a password: the first login makes the watch's own account (bound to
        // it) with that password; later ones must give it.
        server.route("POST", "/getway/accounts", r -> {
            String imei = r.param("imei");
            if (!"3".equals(r.param("type")) || imei == null || !store.devices.containsKey(imei)) {
                return RestServer.envelope(403, "no such watch", null);
            }
            JsonObject user = null;
            for (JsonObject u : store.users.values()) {
                if (imei.equals(Store.str(u, "imei"))) {
                    user = u;
                }
            }
            if (user == null) {
                user = store.addUser(null, r.param("password"), Store.str(store.devices.get(imei), "name"));
                user.addProperty("imei", imei);
                store.bind(Store.str(user, "openid"), imei);
            } else if (!String.valueOf(r.param("password")).equals(Store.str(user, "password"))) {
                return RestServer.envelope(403, "wrong password", null);
            }
            JsonObject data = login(store, user);
            Map<String, Object> reply = RestServer.envelope(200, "success", null);
            reply.put("openid", Store.str(data, "openid"));
            reply.put("accesstoken", Store.str(data, "accessToken"));
            return reply;
        });
        // true: the token is no longer valid.
        server.route("GET", "/user/send/checkFlag", r -> store.userByToken(r.token()) == null);

        registerCounts(server, store);
        registerHome(server, store);
        registerDevicePage(server, store);
    }

    private static void registerCounts(RestServer server, Store store) {
        server.route("GET", "/chat-group-message-app/message/unreadTotal", authed(store, (r, user) -> {
            int unread = 0;
            for (JsonObject message : store.list("chat:" + r.param("groupId"))) {
                if (!"1".equals(Store.str(message, "readStatus")) && !Store.str(user, "openid").equals(Store.str(message, "sendUser"))) {
                    unread++;
                }
            }
            return unread;
        }));
        // Type 1 reminders and 3 notices (the Mine tab), 2 follow requests waiting for the admin.
        server.route("GET", "/reminder-message-app/query/unReadTotal", authed(store, (r, user) -> {
            String openid = Store.str(user, "openid");
            JsonArray totals = new JsonArray();
            totals.add(total("1", count(store.list("mine.reminders"), "userId", openid, "messageRead")));
            totals.add(total("2", count(store.list("mine.follows"), "openid", openid, "read")));
            totals.add(total("3", count(store.list("mine.notices"), "userId", openid, "read")));
            return totals;
        }));
        // Homework not opened yet ("2", DeviceHealthRoutes), school notices not read yet ("1").
        server.route("GET", "/home-work/query/homeWorkCount", authed(store, (r, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("homeWokeCount", countWhere(store.list("homework:" + r.param("imei")), "receiveStatus", "2"));
            data.addProperty("campusCount", countWhere(store.list("campus"), "sendReadStatus", "1"));
            return data;
        }));
        server.route("GET", "/app/device/query/readFlowerCount", authed(store, (r, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("ownCount", count(store.list("flowers"), "imei", r.param("imei"), "receiveStatus"));
            return data;
        }));
    }

    private static void registerHome(RestServer server, Store store) {
        server.route("POST", "/home_banner/home/list", authed(store, (r, user) -> store.list(SLIDES)));
        server.route("POST", "/getway/slideshow", r -> {
            JsonObject user = store.users.get(r.param("openid"));
            if (user == null || !Store.str(user, "accessToken").equals(r.param("accesstoken"))) {
                return unauthorized();
            }
            for (JsonObject slide : store.list(SLIDES)) {
                if (Store.str(slide, "id").equals(r.param("id"))) {
                    slide.addProperty("clicks", slide.has("clicks") ? slide.get("clicks").getAsInt() + 1 : 1);
                    return null;
                }
            }
            return RestServer.envelope(404, "no such slide", null);
        });
        // The daily report of the running version and channel.
        server.route("GET", "/version_ratio/active/total", authed(store, (r, user) -> {
            JsonObject report = new JsonObject();
            report.addProperty("openid", Store.str(user, "openid"));
            report.addProperty("version", r.param("version"));
            report.addProperty("channelName", r.param("channelName"));
            store.list("app.versionReports").add(report);
            return null;
        }));
        // The newest published version, with its download address and notes.
        server.route("POST", "/getway/version", r -> {
            if (!store.users.containsKey(String.valueOf(r.param("openid")))) {
                return unauthorized();
            }
            Map<String, Object> reply = RestServer.envelope(200, "success", null);
            List<JsonObject> versions = store.list(VERSIONS);
            if (!versions.isEmpty()) {
                JsonObject newest = versions.get(versions.size() - 1);
                reply.put("android_version", Store.str(newest, "version"));
                reply.put("android_url", Store.str(newest, "url"));
                reply.put("content", Store.str(newest, "content"));
            }
            return reply;
        });
    }

    private static void registerDevicePage(RestServer server, Store store) {
        // The user leaves the watch; when the admin leaves, the whole family does. A watch's own
        // (IMEI) account cannot leave it (600).
        server.route("POST", "/app/device/device/unbind", authed(store, (r, user) -> {
            String imei = r.param("imei");
            JsonObject device = store.devices.get(imei);
            if (device == null) {
                return RestServer.envelope(404, "no such watch", null);
            }
            if (imei.equals(Store.str(user, "imei"))) {
                return RestServer.envelope(600, "this watch is the login of this account", null);
            }
            String openid = Store.str(user, "openid");
            synchronized (store) {
                if (openid.equals(Store.str(device, "admin"))) {
                    device.remove("admin");
                    for (List<String> imeis : store.bindings.values()) {
                        imeis.remove(imei);
                    }
                } else {
                    store.bindings.getOrDefault(openid, new java.util.ArrayList<>()).remove(imei);
                }
            }
            return null;
        }));
        server.route("POST", "/device-owner-info-app/device/photoreceptorStatus/{imei}/{status}",
                deviceSetting(store, "lightSensor", r -> r.path("imei"), r -> r.path("status")));
        server.route("POST", "/device-owner-info-app/device/dialSwitch",
                deviceSetting(store, "dialSwitch", r -> r.param("imei"), r -> r.param("dialSwitch")));
        // The GPS switch (this older API names the user by openid and access token).
        server.route("POST", "/getway/gps_switch/{imei}", r -> {
            JsonObject device = ownedDevice(store, r);
            if (device != null) {
                device.addProperty("gpsSwitch", Integer.parseInt(r.param("switch")));
            }
            return device == null ? unauthorized() : null;
        });
        server.route("GET", "/getway/gps_switch/{imei}", r -> {
            JsonObject device = ownedDevice(store, r);
            if (device == null) {
                return unauthorized();
            }
            JsonObject data = new JsonObject();
            data.addProperty("switchStatus", device.has("gpsSwitch") ? device.get("gpsSwitch").getAsInt() : 0);
            return data;
        });
        // The find command: kept for the watch, which rings when it gets it.
        server.route("GET", "/device-disable-app/find/queryDevice", authed(store, (r, user) -> {
            if (!store.devices.containsKey(String.valueOf(r.param("imei")))) {
                return RestServer.envelope(404, "no such watch", null);
            }
            JsonObject command = new JsonObject();
            command.addProperty("imei", r.param("imei"));
            command.addProperty("by", Store.str(user, "openid"));
            store.list("app.findCommands").add(command);
            return null;
        }));
    }

    /** The watch of the path, when the openid and access token are a user's bound to it. */
    private static JsonObject ownedDevice(Store store, RestServer.Request r) {
        JsonObject user = store.users.get(String.valueOf(r.param("openid")));
        String imei = r.path("imei");
        boolean owns = user != null && Store.str(user, "accessToken").equals(r.param("accesstoken"))
                && store.bindings.getOrDefault(Store.str(user, "openid"), new java.util.ArrayList<>()).contains(imei);
        return owns ? store.devices.get(imei) : null;
    }

    interface Param {
        String of(RestServer.Request r);
    }

    private static RestServer.Handler deviceSetting(Store store, String field, Param imei, Param value) {
        return authed(store, (r, user) -> {
            JsonObject device = store.devices.get(String.valueOf(imei.of(r)));
            if (device == null) {
                return RestServer.envelope(404, "no such watch", null);
            }
            device.addProperty(field, value.of(r));
            return null;
        });
    }

    private static JsonObject total(String type, int total) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("total", total);
        return item;
    }

    private static int countWhere(List<JsonObject> list, String field, String value) {
        int n = 0;
        synchronized (list) {
            for (JsonObject item : list) {
                if (value.equals(Store.str(item, field))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Items whose owner field is the given value and whose read field is not "1". */
    private static int count(List<JsonObject> list, String ownerField, String owner, String readField) {
        int n = 0;
        synchronized (list) {
            for (JsonObject item : list) {
                if (owner != null && owner.equals(Store.str(item, ownerField)) && !"1".equals(Store.str(item, readField))) {
                    n++;
                }
            }
        }
        return n;
    }

    interface UserHandler {
        Object handle(RestServer.Request r, JsonObject user) throws Exception;
    }

    private static RestServer.Handler authed(Store store, UserHandler handler) {
        return r -> {
            JsonObject user = store.userByToken(r.token());
            return user == null ? unauthorized() : handler.handle(r, user);
        };
    }

    private static Map<String, Object> unauthorized() {
        return RestServer.envelope(401, "token invalid", null);
    }
}
