/*
 * Part of the REST server stand-in (see RestServer): what the server holds. Users (by openid, with
 * their access token), watches (by IMEI), which user is bound to which watch, and named lists for
 * the rest (contacts of a watch, fences, messages ...). Everything is JSON as the app sends and
 * reads it.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** openid -> the IMEIs bound to that user, in binding order. */
    public final Map<String, List<String>> bindings = new LinkedHashMap<>();
    /** Video-call time is paid: false answers "not paid"; only a test's own call sets it. */
    public volatile boolean videoPaid;

    private final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public synchronized long nextId() {
        return ids.incrementAndGet();
    }

    /** A named list, created empty on first use. */
    public synchronized List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonObject addUser(String phone, String password, String name) {
        JsonObject user = new JsonObject();
        String openid = "openid" + nextId();
        user.addProperty("openid", openid);
        user.addProperty("accessToken", "token-" + openid);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("name", name);
        users.put(openid, user);
        bindings.put(openid, new ArrayList<>());
        return user;
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (phone != null && phone.equals(str(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    /** The user whose access token this is, or null (the server then answers 401). */
    public synchronized JsonObject userByToken(String token) {
        for (JsonObject user : users.values()) {
            if (token != null && token.equals(str(user, "accessToken"))) {
                return user;
            }
        }
        return null;
    }

    public synchronized JsonObject addDevice(String imei, String name) {
        JsonObject device = new JsonObject();
        device.addProperty("imei", imei);
        device.addProperty("name", name);
        devices.put(imei, device);
        return device;
    }

    public synchronized void bind(String openid, String imei) {
        List<String> imeis = bindings.computeIfAbsent(openid, k -> new ArrayList<>());
        if (!imeis.contains(imei)) {
            imeis.add(imei);
        }
    }

    /** The watches bound to the user, as the app's DeviceInfo rows. */
    public synchronized List<JsonObject> devicesOf(String openid) {
        List<JsonObject> result = new ArrayList<>();
        for (String imei : bindings.getOrDefault(openid, new ArrayList<>())) {
            if (devices.containsKey(imei)) {
                result.add(devices.get(imei));
            }
        }
        return result;
    }

    public static String str(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
