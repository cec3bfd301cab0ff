/*
 * Part of the REST server stand-in (see RestServer): the endpoints of com.midezo.deviceinfo's
 * JokeNetApi behind the health, steps, rewards, school, SIM, WeChat and video-call screens. What a
 * watch reports (readings, steps ...) is put in the Store by the watch's side (a test), under
 * "<list>:<imei>"; what the app sets is kept there and answered on later reads.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class DeviceHealthRoutes {

    private DeviceHealthRoutes() {
    }

    /** type "1" heart rate, "2" body temperature. */
    public static List<JsonObject> readings(Store store, String imei, String type) {
        return store.list("health" + type + ":" + imei);
    }

    /** A reading the watch reports: its value and time (seconds since the epoch). */
    public static void report(Store store, String imei, String type, String value, long seconds) {
        JsonObject reading = new JsonObject();
        reading.addProperty("data", value);
        reading.addProperty("timestamp", seconds);
        readings(store, imei, type).add(reading);
    }

    /** The watch's measuring settings of one kind; the server's defaults until the app sets them. */
    public static synchronized JsonObject healthSettings(Store store, String imei, String type) {
        List<JsonObject> list = store.list("healthSettings" + type + ":" + imei);
        if (list.isEmpty()) {
            JsonObject settings = new JsonObject();
            settings.addProperty("frequency", "60");
            settings.addProperty("switchOption", 0);
            settings.addProperty("lower", "1".equals(type) ? "60" : "36");
            settings.addProperty("upper", "1".equals(type) ? "100" : "37.3");
            list.add(settings);
        }
        return list.get(0);
    }

    /** Commands queued for the watch (measure now ...), each the query the app sent. */
    public static List<JsonObject> commands(Store store, String imei) {
        return store.list("commands:" + imei);
    }

    public static void register(RestServer server) {
        Store store = server.store;

        // Heart rate / temperature: the last reading, the settings and the readings of one day.
        server.route("GET", "/heart_temperature/query/queryHeartOrTemperature", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            String imei = r.param("imei");
            String type = r.param("type");
            JsonObject data = healthSettings(store, imei, type).deepCopy();
            JsonObject last = null;
            JsonArray day = new JsonArray();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            for (JsonObject reading : readings(store, imei, type)) {
                long seconds = reading.get("timestamp").getAsLong();
                if (last == null || seconds >= last.get("timestamp").getAsLong()) last = reading;
                if (format.format(new Date(seconds * 1000)).equals(r.param("date"))) day.add(reading);
            }
            data.addProperty("lastData", last == null ? "0" : Store.str(last, "data"));
            data.addProperty("lastDataTime", last == null ? 0 : last.get("timestamp").getAsLong());
            JsonObject dict = new JsonObject();
            dict.add(r.param("date"), day);
            data.add("dataListDict", dict);
            return data;
        });
        // cmd 1 switches automatic measuring (obj 0/1); cmd 2 sets the interval (obj minutes) or,
        // with obj -1, asks the watch to measure now.
        server.route("GET", "/heart_temperature/query/checkHeartOrTemperature", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject settings = healthSettings(store, r.param("imei"), r.param("type"));
            String obj = r.param("obj");
            if ("1".equals(r.param("cmd"))) {
                settings.addProperty("switchOption", Integer.parseInt(obj));
            } else if ("-1".equals(obj)) {
                JsonObject command = new JsonObject();
                for (Map.Entry<String, String> e : r.query.entrySet()) command.addProperty(e.getKey(), e.getValue());
                commands(store, r.param("imei")).add(command);
            } else {
                settings.addProperty("frequency", obj);
            }
            return null;
        });
    }

    private static Map<String, Object> unauthorized() {
        return RestServer.envelope(401, "token invalid", null);
    }
}
