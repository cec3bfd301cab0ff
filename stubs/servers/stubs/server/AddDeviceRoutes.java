/*
 * Part of the REST server stand-in (see RestServer): the endpoints of the add-device module's API
 * (com.midezo.adddevice.rxretrofit.JokeNetApi): SMS codes, registering, binding a WeChat login,
 * the account, scanning and binding a watch (the first binder becomes its admin, the others need
 * the invitation code the server sends to the admin), joining its family group, the country list
 * (as seeded) and the log upload. A watch's admin, group, invitation code and members are kept on the watch.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AddDeviceRoutes {

    private AddDeviceRoutes() {
    }

    /** The countries the sign-up screens offer (name, dialling code), as a test seeds them. */
    public static List<JsonObject> countries(Store store) {
        return store.list("countries");
    }

    /** The last SMS code sent to the phone, or null. */
    public static String smsCode(Store store, String phone) {
        List<JsonObject> sent = store.list("sms");
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (phone.equals(Store.str(sent.get(i), "phone"))) {
                return Store.str(sent.get(i), "code");
            }
        }
        return null;
    }

    public static void register(RestServer server) {
        Store store = server.store;
        server.route("GET", "/sms/smsCaptcha", r -> {
            String phone = r.param("phoneNum");
            if (phone == null || phone.isEmpty()) {
                return RestServer.envelope(400, "no phone number", null);
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("code", String.valueOf(100000 + store.nextId()));
            store.list("sms").add(sms);
            return null;
        });
        server.route("POST", "/user/send/register", r -> {
            if (!codeFits(store, r)) {
                return RestServer.envelope(400, "wrong SMS code", null);
            }
            if (store.userByPhone(r.param("phone")) != null) {
                return RestServer.envelope(400, "phone already registered", null);
            }
            JsonObject user = store.addUser(r.param("phone"), r.param("password"), "");
            Map<String, Object> reply = RestServer.envelope(200, "success", null);
            reply.put("openid", Store.str(user, "openid"));
            reply.put("accesstoken", Store.str(user, "accessToken"));
            return reply;
        });
        // A WeChat login: with a phone and its SMS code it binds the WeChat user to that phone's
        // account (made when new); without, it logs in the account bound before, or answers 302.
        server.route("POST", "/user/wechat/login", r -> {
            String wxOpenid = r.param("openid");
            JsonObject user = null;
            if (r.param("phone") != null) {
                if (!codeFits(store, r)) {
                    return RestServer.envelope(400, "wrong SMS code", null);
                }
                user = store.userByPhone(r.param("phone"));
                if (user == null) {
                    user = store.addUser(r.param("phone"), r.param("password"), r.param("nickname"));
                }
                user.addProperty("password", r.param("password"));
                user.addProperty("wxOpenid", wxOpenid);
                user.addProperty("wxName", r.param("nickname"));
            } else {
                for (JsonObject u : store.users.values()) {
                    if (wxOpenid != null && wxOpenid.equals(Store.str(u, "wxOpenid"))) {
                        user = u;
                    }
                }
                if (user == null) {
                    return RestServer.envelope(302, "WeChat not bound to an account", null);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("openid", Store.str(user, "openid"));
            data.addProperty("accessToken", Store.str(user, "accessToken"));
            return RestServer.envelope(200, "success", data);
        });
        server.route("GET", "/user/send/query", r -> {
            JsonObject user = store.userByToken(r.token());
            if (user == null) {
                return unauthorized();
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", Store.str(user, "openid"));
            data.addProperty("name", Store.str(user, "name"));
            data.addProperty("phone", Store.str(user, "phone"));
            data.addProperty("image", Store.str(user, "image"));
            Map<String, Object> reply = RestServer.envelope(200, "success", data);
            reply.put("wx_name", Store.str(user, "wxName"));
            reply.put("wx_status", user.has("wxOpenid") ? 1 : 0);
            reply.put("status", user.has("status") ? user.get("status").getAsInt() : 0);
            reply.put("accountStatus", user.has("accountStatus") ? user.get("accountStatus").getAsInt() : 0);
            return reply;
        });
        server.route("PATCH", "/getway/accounts/{openid}", r -> {
            JsonObject user = store.users.get(r.path("openid"));
            if (user == null || !Store.str(user, "accessToken").equals(r.param("accesstoken"))) {
                return unauthorized();
            }
            user.addProperty("name", r.param("name"));
            user.addProperty("phone", r.param("phone"));
            return null;
        });
        server.route("GET", "/app/device/binding/scanDevice/{imei}", r -> {
            if (store.userByToken(r.token()) == null) {
                return unauthorized();
            }
            JsonObject device = store.devices.get(r.path("imei"));
            if (device == null) {
                return RestServer.envelope(404, "no such watch", null);
            }
            JsonObject data = device.deepCopy();
            data.addProperty("vendor", vendor(device));
            data.addProperty("owner", device.has("admin") ? "0" : "1");
            return data;
        });
        // The invitation code of a watch, sent to its admin (kept on the watch).
        server.route("POST", "/{vendor}/devices/{imei}/authcode", r -> {
            JsonObject device = store.devices.get(r.path("imei"));
            if (!owns(store, r.param("openid"), r.param("accesstoken"))) {
                return unauthorized();
            }
            if (device == null) {
                return RestServer.envelope(404, "no such watch", null);
            }
            device.addProperty("authcode", String.valueOf(1000 + store.nextId() % 9000));
            return null;
        });
        // Binds the watch: the first binder becomes its admin and names it; later ones join with
        // the invitation code.
        server.route("POST", "/getway/accounts/{openid}/related-device", r -> {
            String openid = r.path("openid");
            if (!owns(store, openid, r.param("accesstoken"))) {
                return unauthorized();
            }
            JsonObject device = store.devices.get(r.param("imei"));
            if (device == null) {
                return RestServer.envelope(404, "no such watch", null);
            }
            synchronized (store) {
                if (!device.has("admin")) {
                    device.addProperty("admin", openid);
                    device.addProperty("groupid", "group-" + store.nextId());
                    device.addProperty("name", r.param("name"));
                    device.addProperty("phone", r.param("phone"));
                } else if (!r.param("authcode").equals(Store.str(device, "authcode"))) {
                    return RestServer.envelope(403, "wrong invitation code", null);
                }
                store.bind(openid, Store.str(device, "imei"));
            }
            return groupReply(device);
        });
        server.route("POST", "/getway/accounts/{openid}/related-chat-group", r -> {
            String openid = r.path("openid");
            if (!owns(store, openid, r.param("accesstoken"))) {
                return unauthorized();
            }
            for (JsonObject device : store.devices.values()) {
                if (r.param("groupid") != null && r.param("groupid").equals(Store.str(device, "groupid"))) {
                    if (!String.valueOf(r.param("inviteToken")).equals(Store.str(device, "authcode"))) {
                        return RestServer.envelope(403, "wrong invitation code", null);
                    }
                    store.bind(openid, Store.str(device, "imei"));
                    return groupReply(device);
                }
            }
            return RestServer.envelope(404, "no such group", null);
        });
        server.route("GET", "/app/device/show/bindDevice", r -> {
            JsonObject user = store.userByToken(r.token());
            if (user == null) {
                return unauthorized();
            }
            String openid = Store.str(user, "openid");
            JsonArray all = new JsonArray();
            List<JsonObject> owned = new ArrayList<>();
            List<JsonObject> member = new ArrayList<>();
            for (JsonObject device : store.devicesOf(openid)) {
                boolean admin = openid.equals(Store.str(device, "admin"));
                JsonObject row = device.deepCopy();
                row.remove("admin");
                row.remove("authcode");
                row.addProperty("openid", openid);
                row.addProperty("vendor", vendor(device));
                row.addProperty("identity", admin ? "2" : "1");
                all.add(row);
                JsonObject info = new JsonObject();
                for (String key : new String[]{"imei", "name", "phone", "groupid"}) {
                    info.addProperty(key, Store.str(device, key));
                }
                info.addProperty("avator", Store.str(device, "image"));
                info.addProperty("vendor", vendor(device));
                (admin ? owned : member).add(info);
            }
            Map<String, Object> reply = RestServer.envelope(200, "success", all);
            reply.put("ownedDevicesInfos", owned);
            reply.put("chatGroupDevicesInfos", member);
            return reply;
        });
        server.route("GET", "/getway/accounts/country", r -> {
            return countries(store);
        });
        // Log files for support: each upload keeps the phone's mac and the file's text.
        server.route("POST", "/API/lookfit/uploadFile", r -> {
            if (!r.parts.containsKey("files")) {
                return RestServer.envelope(400, "no files", null);
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("mac", r.param("mac"));
            upload.addProperty("content", new String(r.parts.get("files"), StandardCharsets.UTF_8));
            store.list("logs").add(upload);
            return null;
        });
    }

    private static boolean codeFits(Store store, RestServer.Request r) {
        String code = r.param("code");
        return code != null && code.equals(smsCode(store, String.valueOf(r.param("phone"))));
    }

    private static boolean owns(Store store, String openid, String token) {
        JsonObject user = store.users.get(openid);
        return user != null && Store.str(user, "accessToken").equals(token);
    }

    private static int vendor(JsonObject device) {
        return device.has("vendor") ? device.get("vendor").getAsInt() : 1;
    }

    private static Map<String, Object> groupReply(JsonObject device) {
        Map<String, Object> reply = RestServer.envelope(200, "success", null);
        reply.put("groupid", Store.str(device, "groupid"));
        return reply;
    }

    private static Map<String, Object> unauthorized() {
        return RestServer.envelope(401, "token invalid", null);
    }
}
