/*
 * Part of the REST server stand-in (see RestServer): the endpoints of the location part
 * (com.dorrelix.location.retrofit.LocationNetApi): a watch's last position and "locate now",
 * its fences, and its track (days, points, addresses, deletion).
 *
 * What the server holds: the fences in the list "rails" and the track points the watches report in
 * the list "track" (each with its "imei"); a watch's "onlineStatus" ("1"/"0") and "battery" on its
 * device; each "locate now" order it sent to a watch in the list "locate".
 * A track point: {id, imei, lat, lon, address, locationType, doubleStamp (seconds), stamp
 * ("yyyy-MM-dd HH:mm:ss"), residenceTime (seconds)}.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocationRoutes {

    private LocationRoutes() {
    }

    public static void register(RestServer server) {
        Store store = server.store;

        // The watch's last reported position, with its battery and online state (none: no data).
        RestServer.Handler lastLocation = request -> {
            if (store.userByToken(request.token()) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            String imei = request.path("imei");
            JsonObject last = null;
            for (JsonObject point : points(store, imei, null)) {
                if (last == null || point.get("doubleStamp").getAsDouble() > last.get("doubleStamp").getAsDouble()) {
                    last = point;
                }
            }
            if (last == null) {
                return null;
            }
            JsonObject device = store.devices.get(imei);
            JsonObject data = new JsonObject();
            data.add("id", last.get("id"));
            data.addProperty("latitude", last.get("lat").getAsString());
            data.addProperty("longitude", last.get("lon").getAsString());
            data.add("addr", last.get("address"));
            data.add("locationType", last.get("locationType"));
            data.add("timestemp", last.get("doubleStamp"));
            data.add("updateTime", last.get("stamp"));
            data.addProperty("battery", device == null || !device.has("battery") ? 0 : device.get("battery").getAsInt());
            data.addProperty("onlineStatus", onlineStatus(device));
            return data;
        };
        server.route("GET", "/latest-location-app/last/location/{imei}", lastLocation);

        // "Locate now": the order goes to the watch if it is online (it then reports its position).
        server.route("GET", "/latest-location-app/last/location/instructions/{imei}", request -> {
            if (store.userByToken(request.token()) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            String imei = request.path("imei");
            String online = onlineStatus(store.devices.get(imei));
            if (!"1".equals(online)) {
                return RestServer.envelope(5001, "The watch is offline", null);
            }
            JsonObject order = new JsonObject();
            order.addProperty("imei", imei);
            order.addProperty("time", System.currentTimeMillis());
            store.list("locate").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("onlineStatus", online);
            return data;
        });

        server.route("GET", "/safety-rail-app/query/queryRails", request -> {
            if (store.userByToken(request.token()) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            JsonArray rails = new JsonArray();
            synchronized (store) {
                for (JsonObject fence : store.list("rails")) {
                    if (fence.get("imei").getAsString().equals(request.param("imei"))) {
                        rails.add(fence.deepCopy());
                    }
                }
            }
            return rails;
        });

        server.route("POST", "/safety-rail-app/insert/addRails", request -> saveRails(store, request, "1", true));
        server.route("POST", "/safety-rail-app/insert/addRails2Polygon", request -> saveRails(store, request, "2", true));
        server.route("POST", "/safety-rail-app/update/updateRails", request -> saveRails(store, request, null, false));
        server.route("POST", "/safety-rail-app/update/updateRails2Polygon", request -> saveRails(store, request, "2", false));

        server.route("POST", "/safety-rail-app/delete/delRails", request -> {
            if (store.userByToken(request.token()) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            synchronized (store) {
                boolean removed = store.list("rails").removeIf(fence -> fence.get("id").getAsString().equals(request.param("id")));
                return removed ? null : RestServer.envelope(404, "no such fence", null);
            }
        });

        // The days with track points, newest first: the day is also its id.
        server.route("GET", "/track-info-app/query/trackInfo/{imei}", request -> {
            if (store.userByToken(request.token()) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            Map<String, Integer> days = new LinkedHashMap<>();
            for (JsonObject point : points(store, request.path("imei"), null)) {
                days.merge(day(point), 1, Integer::sum);
            }
            List<String> dates = new ArrayList<>(days.keySet());
            dates.sort((a, b) -> b.compareTo(a));
            JsonArray daily = new JsonArray();
            for (String date : dates) {
                JsonObject amount = new JsonObject();
                amount.addProperty("id", date);
                amount.addProperty("date", date);
                amount.addProperty("amount", days.get(date));
                daily.add(amount);
            }
            return daily;
        });

        // The points of one day ({imei, startTime: "yyyy-MM-dd"}).
        server.route("POST", "/track-info-app/query/trackInfo", request -> {
            if (store.userByToken(request.token()) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            JsonArray points = new JsonArray();
            for (JsonObject point : points(store, request.param("imei"), request.param("startTime"))) {
                JsonObject copy = point.deepCopy();
                copy.remove("imei");
                points.add(copy);
            }
            return points;
        });

        // Deletes the points of a day, or of the days of a JSON list of day ids.
        server.route("DELETE", "/track-info-app/delete/trackInfo/{imei}/{date}", request -> {
            if (store.userByToken(request.token()) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            String date = request.path("date");
            List<String> days = new ArrayList<>();
            if (date.startsWith("[")) {
                for (JsonElement id : JsonParser.parseString(date).getAsJsonArray()) {
                    days.add(id.getAsString());
                }
            } else {
                days.add(date);
            }
            synchronized (store) {
                store.list("track").removeIf(point -> point.get("imei").getAsString().equals(request.path("imei"))
                        && days.contains(day(point)));
            }
            return null;
        });

        // The addresses the app found for track points (form field locations: [{id, address}]).
        server.route("POST", "/20000/devices/{imei}/location", request -> {
            if (store.userByToken(request.param("accesstoken")) == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            for (JsonElement element : JsonParser.parseString(request.param("locations")).getAsJsonArray()) {
                JsonObject located = element.getAsJsonObject();
                for (JsonObject point : points(store, request.path("imei"), null)) {
                    if (point.get("id").getAsString().equals(located.get("id").getAsString())) {
                        point.add("address", located.get("address"));
                    }
                }
            }
            return null;
        });
    }

    /** A watch's track point, as the watch reports it (tests play the watch). */
    public static JsonObject addTrackPoint(Store store, String imei, double lat, double lon, String locationType,
                                           String address, String stamp, int residenceTime) throws Exception {
        JsonObject point = new JsonObject();
        point.addProperty("id", store.nextId());
        point.addProperty("imei", imei);
        point.addProperty("lat", lat);
        point.addProperty("lon", lon);
        point.addProperty("address", address);
        point.addProperty("locationType", locationType);
        point.addProperty("doubleStamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stamp).getTime() / 1000.0);
        point.addProperty("stamp", stamp);
        point.addProperty("residenceTime", residenceTime);
        store.list("track").add(point);
        return point;
    }

    private static String onlineStatus(JsonObject device) {
        return device == null || !device.has("onlineStatus") ? "1" : device.get("onlineStatus").getAsString();
    }

    private static String day(JsonObject point) {
        return point.get("stamp").getAsString().substring(0, 10);
    }

    private static List<JsonObject> points(Store store, String imei, String date) {
        List<JsonObject> points = new ArrayList<>();
        synchronized (store) {
            for (JsonObject point : store.list("track")) {
                if (point.get("imei").getAsString().equals(imei) && (date == null || day(point).equals(date))) {
                    points.add(point);
                }
            }
        }
        return points;
    }

    /**
     * Adds a fence (type "1" circle, "2" polygon; on, id given here) or changes the fields sent
     * for an existing one (by id). A polygon's corners come as coordinateDTOS and are kept as
     * boundaryCoordinates.
     */
    private static Object saveRails(Store store, RestServer.Request request, String type, boolean add) {
        if (store.userByToken(request.token()) == null) {
            return RestServer.envelope(401, "token invalid", null);
        }
        JsonObject body = request.json();
        synchronized (store) {
            JsonObject fence = null;
            if (add) {
                fence = new JsonObject();
                fence.addProperty("id", String.valueOf(store.nextId()));
                fence.addProperty("status", "1");
                fence.addProperty("lat", "0.0");
                fence.addProperty("lon", "0.0");
                fence.addProperty("radius", 0);
                store.list("rails").add(fence);
            } else {
                for (JsonObject existing : store.list("rails")) {
                    if (body.has("id") && existing.get("id").getAsString().equals(body.get("id").getAsString())) {
                        fence = existing;
                    }
                }
                if (fence == null) {
                    return RestServer.envelope(404, "no such fence", null);
                }
            }
            for (Iterator<Map.Entry<String, JsonElement>> it = body.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, JsonElement> field = it.next();
                if (field.getKey().equals("coordinateDTOS")) {
                    fence.add("boundaryCoordinates", field.getValue());
                } else if (!field.getKey().equals("id") && !field.getValue().isJsonNull()) {
                    fence.add(field.getKey(), field.getValue());
                }
            }
            if (type != null) {
                fence.addProperty("type", type);
            }
            JsonObject data = new JsonObject();
            data.add("id", fence.get("id"));
            return data;
        }
    }
}
