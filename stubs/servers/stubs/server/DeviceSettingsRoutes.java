/*
 * Part of the REST server stand-in (see RestServer): the endpoints of com.midezo.deviceinfo's
 * JokeNetApi behind the watch's settings and remote commands: positioning mode, remote listening,
 * voice alarms, class-time no-disturb, timed power off/on, Wi-Fi, remote photos, the settings hub
 * and the child's profile. A watch's settings are fields of its device record (Store.devices);
 * its lists live in the Store under "<list>:<imei>". Commands for the watch (the "operation"
 * endpoint) are kept in "operations:<imei>", the way the server would queue them for the watch.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DeviceSettingsRoutes {

    private DeviceSettingsRoutes() {
    }

    /** The commands sent to the watch, each the form the app posted (opMonitor, opPhoto ...). */
    public static List<JsonObject> operations(Store store, String imei) {
        return store.list("operations:" + imei);
    }

    public static void register(RestServer server) {
        Store store = server.store;

        // Commands to the watch: the form's op* fields (volume, monitor, photo, reset, locking,
        // flowers); settings among them and the flower count sent are kept on the device record.
        server.route("POST", "/{vendor}/devices/{imei}/operation", r -> {
            if (store.userByToken(text(r, "accesstoken")) == null) return unauthorized();
            JsonObject device = store.devices.get(r.path("imei"));
            if (device == null) return RestServer.envelope(404, "no such device", null);
            JsonObject command = new JsonObject();
            for (Map.Entry<String, String> field : r.form.entrySet()) {
                if (!field.getKey().equals("accesstoken")) command.addProperty(field.getKey(), field.getValue());
            }
            operations(store, r.path("imei")).add(command);
            if (command.has("opSettingVolume")) device.add("opSettingVolume", command.get("opSettingVolume"));
            if (command.has("opFlower")) device.add("opFlower", command.get("opFlower"));
            return null;
        });

        // The settings hub: the watch's record (name, phone, avator, voltage, opSettingVolume,
        // opRejectStrangeCall, location_model1-3 / location_interval1-3 ...), its chosen
        // positioning interval as opLocationMode.
        server.route("GET", "/{vendor}/devices/{imei}", r -> {
            if (store.userByToken(text(r, "accesstoken")) == null) return unauthorized();
            JsonObject device = store.devices.get(r.path("imei"));
            if (device == null) return RestServer.envelope(404, "no such device", null);
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            for (Map.Entry<String, com.google.gson.JsonElement> field : device.entrySet()) {
                answer.put(field.getKey(), field.getValue());
            }
            if (device.has("positioningInterval")) answer.put("opLocationMode", device.get("positioningInterval"));
            return answer;
        });
        server.route("POST", "/device-owner-info-app/reject/strangeCalls", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject device = store.devices.get(r.param("imei"));
            if (device == null) return RestServer.envelope(404, "no such device", null);
            device.addProperty("opRejectStrangeCall", Integer.parseInt(r.param("rejectStrange")));
            return null;
        });
        server.route("GET", "/device-owner-info-app/device/shutDown", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject command = new JsonObject();
            command.addProperty("shutDown", "1");
            operations(store, r.param("imei")).add(command);
            return null;
        });
        // Unbinding a watch from the user; dissolving a family group unbinds every member from the
        // group's watches, which lose their admin.
        server.route("DELETE", "/getway/accounts/{openid}/related-device", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            store.bindings.getOrDefault(r.path("openid"), new java.util.ArrayList<>()).remove(r.param("imei"));
            return null;
        });
        server.route("DELETE", "/getway/chatGroups/{groupid}", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            synchronized (store) {
                List<String> watches = groupWatches(store, r.path("groupid"));
                if (watches.isEmpty()) return RestServer.envelope(404, "no such group", null);
                for (List<String> bound : store.bindings.values()) bound.removeAll(watches);
                for (String imei : watches) store.devices.get(imei).remove("admin");
                JsonObject dissolved = new JsonObject();
                dissolved.addProperty("groupid", r.path("groupid"));
                store.list("dissolvedGroups").add(dissolved);
            }
            return null;
        });
        // The watch's avatar (multipart "image"), name and phone; answers the avatar's address.
        server.route("PATCH", "/getway/devices/{imei}", r -> {
            if (store.userByToken(text(r, "accesstoken")) == null) return unauthorized();
            JsonObject device = store.devices.get(r.path("imei"));
            if (device == null) return RestServer.envelope(404, "no such device", null);
            if (r.form.containsKey("name")) device.addProperty("name", text(r, "name"));
            if (r.form.containsKey("phone")) device.addProperty("phone", text(r, "phone"));
            if (r.parts.containsKey("image")) {
                device.addProperty("avator", "/files/avatar-" + store.nextId() + ".jpg");
                device.addProperty("avatorBytes", r.parts.get("image").length);
            }
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("avator", Store.str(device, "avator"));
            return answer;
        });

        // The child's profile on the watch record; binding a new watch makes the user its admin
        // (the watch's "admin" and "groupid", as AddDeviceRoutes keeps them; it lists the user's
        // watches).
        server.route("GET", "/app/device/query/deviceInfo", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject device = store.devices.get(r.param("imei"));
            if (device == null) return RestServer.envelope(404, "no such device", null);
            JsonObject info = new JsonObject();
            copy(device, info, PROFILE);
            return info;
        });
        server.route("POST", "/app/device/update/deviceInfo", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject device = store.devices.get(r.param("imei"));
            if (device == null) return RestServer.envelope(404, "no such device", null);
            profile(store, r, device);
            JsonObject info = new JsonObject();
            copy(device, info, PROFILE);
            return info;
        });
        server.route("POST", "/app/device/binding/add/device", r -> {
            JsonObject user = store.userByToken(r.token());
            if (user == null) return unauthorized();
            String imei = r.param("imei");
            JsonObject device = store.devices.containsKey(imei) ? store.devices.get(imei) : store.addDevice(imei, r.param("name"));
            if (!device.has("admin")) {
                device.addProperty("admin", Store.str(user, "openid"));
                device.addProperty("groupid", "group-" + store.nextId());
            }
            device.addProperty("relation", r.param("relationship"));
            device.addProperty("relationImageId", r.param("relationshipId"));
            profile(store, r, device);
            store.bind(Store.str(user, "openid"), imei);
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("avator", Store.str(device, "image"));
            return answer;
        });

        // The user's own details (name, phone, picture; read by AddDeviceRoutes' /user/send/query);
        // leaving a family group unbinds the group's watches from the user.
        server.route("POST", "/user/send/updateInfo", r -> {
            JsonObject user = store.userByToken(r.token());
            if (user == null) return unauthorized();
            for (String key : new String[]{"name", "phone"}) {
                if (r.form.containsKey(key)) user.addProperty(key, r.form.get(key));
            }
            if (r.parts.containsKey("file")) user.addProperty("image", "/files/user-" + store.nextId() + ".jpg");
            return userInfo(user);
        });
        server.route("DELETE", "/getway/accounts/{openid}/related-chat-group", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            synchronized (store) {
                List<String> watches = groupWatches(store, r.param("groupid"));
                if (watches.isEmpty()) return RestServer.envelope(404, "no such group", null);
                store.bindings.getOrDefault(r.path("openid"), new java.util.ArrayList<>()).removeAll(watches);
            }
            return null;
        });

        // Student details of the watch's child ("student:<imei>").
        server.route("GET", "/20000/devices/{imei}/studentInfo", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            List<JsonObject> student = store.list("student:" + r.path("imei"));
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            if (!student.isEmpty()) {
                for (Map.Entry<String, com.google.gson.JsonElement> field : student.get(0).entrySet()) {
                    answer.put(field.getKey(), field.getValue());
                }
            }
            return answer;
        });
        server.route("POST", "/20000/devices/{imei}/studentInfo", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            List<JsonObject> student = store.list("student:" + r.path("imei"));
            JsonObject record = new JsonObject();
            for (String key : new String[]{"schoolName", "className", "sno", "contactPhone", "studentName", "studentIdCard", "studentHealthQRCode"}) {
                if (r.param(key) != null) record.addProperty(key, r.param(key));
            }
            student.clear();
            student.add(record);
            return null;
        });

        // Photos the watch uploaded ("photos:<imei>", each id, url, thumbURL, time in seconds),
        // newest first, a page at a time; and deleting some by id.
        server.route("GET", "/{vendor}/devices/{imei}/photograph", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            List<JsonObject> photos = new java.util.ArrayList<>(store.list("photos:" + r.path("imei")));
            photos.sort((a, b) -> Double.compare(b.get("time").getAsDouble(), a.get("time").getAsDouble()));
            int num = Integer.parseInt(r.param("num"));
            int from = Math.min(photos.size(), Integer.parseInt(r.param("page")) * num);
            return photos.subList(from, Math.min(photos.size(), from + num));
        });
        server.route("DELETE", "/{vendor}/devices/{imei}/photograph", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            List<String> ids = java.util.Arrays.asList(r.param("ids").split(","));
            store.list("photos:" + r.path("imei")).removeIf(photo -> ids.contains(Store.str(photo, "id")));
            return null;
        });

        // Positioning mode: the model's three intervals and the chosen one.
        server.route("GET", "/device-location-app/device/position/{imei}", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject device = store.devices.get(r.path("imei"));
            if (device == null || !device.has("positioningOneInterva")) return null;
            JsonObject mode = new JsonObject();
            copy(device, mode, "positioningOneInterva", "positioningTwoInterva", "positioningThreeInterva");
            return mode;
        });
        server.route("GET", "/device-location-app/location/model/{number}/{imei}/{level}", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject device = store.devices.get(r.path("imei"));
            if (device == null) return RestServer.envelope(404, "no such device", null);
            device.addProperty("positioningInterval", r.path("number"));
            device.addProperty("positioningModelLevel", r.path("level"));
            return null;
        });

        // Remote listening: the watch calls the admin of its phone book back.
        server.route("GET", "/20000/devices/{imei}/operation", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            JsonObject admin = find(DeviceInfoRoutes.contacts(store, r.path("imei")), "identity", "2");
            if (admin != null) {
                answer.put("admin_name", Store.str(admin, "name"));
                answer.put("admin_phone", Store.str(admin, "phone"));
            }
            return answer;
        });

        // Voice alarms.
        server.route("GET", "/device-alarm-app/query/queryAlarm", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            return store.list("alarms:" + r.param("imei"));
        });
        server.route("POST", "/device-alarm-app/insert/addAlarm", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject in = r.json();
            JsonObject alarm = new JsonObject();
            alarm.addProperty("id", String.valueOf(store.nextId()));
            alarm.addProperty("alarmStatus", "1");
            copy(in, alarm, "imei", "tag", "alarmTime", "alarmWeek");
            store.list("alarms:" + Store.str(in, "imei")).add(alarm);
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("id", Store.str(alarm, "id"));
            return answer;
        });
        server.route("POST", "/device-alarm-app/update/updateAlarm", r -> update(store, r, "alarms:", "tag", "alarmTime", "alarmWeek"));
        server.route("POST", "/device-alarm-app/update/updateAlarmStatus", r -> update(store, r, "alarms:", "alarmStatus"));
        server.route("POST", "/device-alarm-app/delete/deleteAlarm", r -> delete(store, r, "alarms:"));

        // Class-time no-disturb periods.
        server.route("GET", "/device-disable-app/query/disabled", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            return store.list("disabled:" + r.param("imei"));
        });
        server.route("POST", "/device-disable-app/insert/disabled", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject in = r.json();
            JsonObject period = new JsonObject();
            period.addProperty("id", String.valueOf(store.nextId()));
            copy(in, period, "imei", "alarmStartTime", "alarmEndTime", "alarmWeek", "alarmStatus");
            store.list("disabled:" + Store.str(in, "imei")).add(period);
            return period;
        });
        server.route("POST", "/device-disable-app/update/disabled", r -> update(store, r, "disabled:", "alarmStartTime", "alarmEndTime", "alarmWeek", "alarmStatus"));
        server.route("POST", "/device-disable-app/update/statusDisabled", r -> update(store, r, "disabled:", "alarmStatus"));
        server.route("POST", "/device-disable-app/delete/disabled", r -> delete(store, r, "disabled:"));

        // Timed power off and on: the app posts "status", the setting reads back as "switchStatus".
        server.route("GET", "/device-time-switch-app/switch/querySetting", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            List<JsonObject> setting = store.list("timeSwitch:" + r.param("imei"));
            return setting.isEmpty() ? null : setting.get(0);
        });
        server.route("POST", "/device-time-switch-app/switch/addSetting", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject in = r.json();
            List<JsonObject> setting = store.list("timeSwitch:" + Store.str(in, "imei"));
            JsonObject record = new JsonObject();
            copy(in, record, "imei", "startTime", "endTime");
            record.addProperty("switchStatus", Store.str(in, "status"));
            setting.clear();
            setting.add(record);
            return null;
        });

        // The watch's Wi-Fi.
        server.route("GET", "/getway/devices/{imei}/wifi", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            JsonObject device = store.devices.get(r.path("imei"));
            boolean set = device != null && device.has("wifiName");
            answer.put("name", set ? Store.str(device, "wifiName") : "");
            answer.put("password", set ? Store.str(device, "wifiPassword") : "");
            return answer;
        });
        server.route("POST", "/getway/devices/{imei}/wifi", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            JsonObject device = store.devices.get(r.path("imei"));
            if (device == null) return RestServer.envelope(404, "no such device", null);
            device.addProperty("wifiName", r.param("name"));
            device.addProperty("wifiPassword", r.param("password"));
            return null;
        });
    }

    /** The watches of a family group (the group id they carry). */
    private static List<String> groupWatches(Store store, String groupid) {
        List<String> imeis = new java.util.ArrayList<>();
        for (JsonObject device : store.devices.values()) {
            if (groupid != null && groupid.equals(Store.str(device, "groupid"))) imeis.add(Store.str(device, "imei"));
        }
        return imeis;
    }

    /** Copies the named fields of the JSON body onto the list's entry with the body's id. */
    private static Object update(Store store, RestServer.Request r, String list, String... keys) {
        if (store.userByToken(r.token()) == null) return unauthorized();
        JsonObject in = r.json();
        JsonObject entry = find(store.list(list + Store.str(in, "imei")), "id", Store.str(in, "id"));
        if (entry == null) return RestServer.envelope(404, "no such entry", null);
        copy(in, entry, keys);
        return null;
    }

    private static Object delete(Store store, RestServer.Request r, String list) {
        if (store.userByToken(r.token()) == null) return unauthorized();
        JsonObject in = r.json();
        String id = Store.str(in, "id");
        for (Iterator<JsonObject> it = store.list(list + Store.str(in, "imei")).iterator(); it.hasNext(); ) {
            if (id != null && id.equals(Store.str(it.next(), "id"))) it.remove();
        }
        return null;
    }

    /** The child's profile fields of a watch record, as the profile screens read them. */
    private static final String[] PROFILE = {"name", "sex", "phone", "birthday", "height", "weight", "image",
            "relation", "relationImageId", "schName", "gradeName", "className"};

    /** Copies the profile fields a multipart form sends onto the watch; an uploaded "file" becomes its image. */
    private static void profile(Store store, RestServer.Request r, JsonObject device) {
        for (String key : new String[]{"name", "sex", "phone", "birthday", "height", "weight", "relation", "relationImageId"}) {
            if (r.form.containsKey(key)) device.addProperty(key, r.form.get(key));
        }
        if (r.parts.containsKey("file")) {
            device.addProperty("image", "/files/avatar-" + store.nextId() + ".jpg");
            device.addProperty("imageBytes", r.parts.get("file").length);
        }
    }

    private static Map<String, Object> userInfo(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", Store.str(user, "openid"));
        copy(user, data, "name", "phone", "image");
        Map<String, Object> answer = RestServer.envelope(200, "success", data);
        answer.put("avator", Store.str(user, "image"));
        answer.put("wx_name", Store.str(user, "wxName"));
        return answer;
    }

    /** A parameter without the quotes Gson puts around the app's String multipart parts. */
    static String text(RestServer.Request r, String name) {
        String value = r.param(name);
        return value != null && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")
                ? value.substring(1, value.length() - 1) : value;
    }

    private static Map<String, Object> unauthorized() {
        return RestServer.envelope(401, "token invalid", null);
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject item : list) {
            if (value != null && value.equals(Store.str(item, key))) return item;
        }
        return null;
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key));
        }
    }
}
