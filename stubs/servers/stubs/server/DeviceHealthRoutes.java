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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

    /** Steps of one day as the watch reports them. */
    public static void reportSteps(Store store, String imei, String date, int num, double calorie, double distance) {
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.addProperty("num", num);
        day.addProperty("calorie", calorie);
        day.addProperty("distance", distance);
        store.list("steps:" + imei).add(day);
    }

    /** The watch's step settings: switch and daily target. */
    public static synchronized JsonObject stepSettings(Store store, String imei) {
        List<JsonObject> list = store.list("stepSettings:" + imei);
        if (list.isEmpty()) {
            JsonObject settings = new JsonObject();
            settings.addProperty("options", "0");
            settings.addProperty("target", 0);
            list.add(settings);
        }
        return list.get(0);
    }

    private static int steps(Store store, String imei, String datePrefix, Set<String> dates) {
        int sum = 0;
        for (JsonObject day : store.list("steps:" + imei)) {
            String date = Store.str(day, "date");
            if (dates == null ? date.startsWith(datePrefix) : dates.contains(date)) sum += day.get("num").getAsInt();
        }
        return sum;
    }

    /** Red flowers a teacher gives a child (the school's side), unread until the parent opens them. */
    public static JsonObject giveFlowers(Store store, String imei, String child, String teacher, String reason, int number) {
        JsonObject award = new JsonObject();
        award.addProperty("id", String.valueOf(store.nextId()));
        award.addProperty("imei", imei);
        award.addProperty("rewardName", child);
        award.addProperty("pushName", teacher);
        award.addProperty("pushContent", reason);
        award.addProperty("flowerNumber", String.valueOf(number));
        award.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        award.addProperty("receiveStatus", "0");
        store.list("flowers").add(award);
        return award;
    }

    /** A notice the school sends to the parents, unread ("1") until opened ("3"). */
    public static JsonObject notice(Store store, String school, String subject, String text) {
        JsonObject notice = new JsonObject();
        notice.addProperty("noticeId", String.valueOf(store.nextId()));
        notice.addProperty("noticeSubject", subject);
        notice.addProperty("noticeMassage", text);
        notice.addProperty("noticeCreateOrgName", school);
        notice.addProperty("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        notice.addProperty("sendReadStatus", "1");
        store.list("campus").add(0, notice);
        return notice;
    }

    /** Homework a teacher gives the watch's class, unread ("2") until opened. */
    public static JsonObject homework(Store store, String imei, String course, String title, String text, String teacher) {
        JsonObject homework = new JsonObject();
        homework.addProperty("id", String.valueOf(store.nextId()));
        homework.addProperty("courseName", course);
        homework.addProperty("title", title);
        homework.addProperty("description", text);
        homework.addProperty("teacherName", teacher);
        // The class as the app sent it (the student details), else as the watch's record holds it.
        JsonObject watch = store.devices.get(imei);
        List<JsonObject> student = store.list("student:" + imei);
        homework.addProperty("gradeName", watch == null ? null : Store.str(watch, "gradeName"));
        homework.addProperty("className", !student.isEmpty() ? Store.str(student.get(0), "className")
                : watch == null ? null : Store.str(watch, "className"));
        homework.addProperty("docPushTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        homework.addProperty("receiveStatus", "2");
        store.list("homework:" + imei).add(0, homework);
        return homework;
    }

    /** The watch's answer from its carrier to a data or balance query. */
    public static void carrierAnswer(Store store, String imei, String content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("content", content);
        answer.addProperty("timestamp", System.currentTimeMillis() / 1000);
        store.list("traffic:" + imei).add(0, answer);
    }

    /** A page (from 1) of the list, as the app's paged responses hold it. */
    private static JsonObject page(List<JsonObject> all, RestServer.Request r) {
        int size = Integer.parseInt(r.param("pageSize"));
        int from = (Integer.parseInt(r.param("current")) - 1) * size;
        JsonArray records = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) records.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", all.size());
        return data;
    }

    private static Object markRead(List<JsonObject> list, String id, String field) {
        for (JsonObject item : list) {
            if (id.equals(Store.str(item, "id"))) {
                item.addProperty(field, "1");
                return null;
            }
        }
        return RestServer.envelope(404, "no such message", null);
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
        registerSteps(server, store);
        registerVideo(server, store);

        // SIM data and balance: the query is a command for the watch, whose answers make the history.
        server.route("POST", "/getway/inquire/{imei}", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            JsonObject command = new JsonObject();
            command.addProperty("inquire", r.param("type"));
            commands(store, r.path("imei")).add(command);
            return null;
        });
        server.route("GET", "/getway/inquire/{imei}", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("trafficBeanList", store.list("traffic:" + r.path("imei")));
            return answer;
        });
        server.route("DELETE", "/getway/inquire/{imei}", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            store.list("traffic:" + r.path("imei")).clear();
            return null;
        });
        // WeChat: the official account's messages (status 1 on, 0 off) and the bound WeChat user.
        server.route("GET", "/getway/accounts/{openid}/vipcn", r -> {
            JsonObject user = accountOf(store, r);
            if (user == null) return unauthorized();
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("status", user.has("status") ? user.get("status").getAsInt() : 0);
            return answer;
        });
        server.route("POST", "/getway/accounts/{openid}/vipcn", r -> {
            JsonObject user = accountOf(store, r);
            if (user == null) return unauthorized();
            user.addProperty("status", Integer.parseInt(r.param("status")));
            return null;
        });
        server.route("POST", "/getway/accounts/{openid}", r -> {
            JsonObject user = accountOf(store, r);
            if (user == null) return unauthorized();
            user.addProperty("wxOpenid", r.param("id"));
            user.addProperty("wxName", r.param("name"));
            user.addProperty("wxUnionid", r.param("unionid"));
            return null;
        });
        server.route("DELETE", "/getway/accounts/{openid}", r -> {
            JsonObject user = accountOf(store, r);
            if (user == null) return unauthorized();
            user.remove("wxOpenid");
            user.remove("wxName");
            user.remove("wxUnionid");
            return null;
        });
        // School messages.
        server.route("GET", "/home-work/query/campusPage", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            return page(store.list("campus"), r);
        });
        server.route("GET", "/home-work/campusNotice/isReade/{id}", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            for (JsonObject notice : store.list("campus")) {
                if (r.path("id").equals(Store.str(notice, "noticeId"))) notice.addProperty("sendReadStatus", "3");
            }
            return null;
        });
        server.route("GET", "/home-work/query/homeWorkPage", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            return page(store.list("homework:" + r.param("imei")), r);
        });
        // The homework of any of the user's watches.
        server.route("GET", "/home-work/homeworkIsReade", r -> {
            JsonObject user = store.userByToken(r.token());
            if (user == null) return unauthorized();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject device : store.devicesOf(Store.str(user, "openid"))) {
                all.addAll(store.list("homework:" + Store.str(device, "imei")));
            }
            return markRead(all, r.param("homeWorkId"), "receiveStatus");
        });
        // The course schedule: period times and each day's courses, as the app sends them.
        server.route("GET", "/{vendor}/devices/{imei}/schedule", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            List<JsonObject> saved = store.list("schedule:" + r.path("imei"));
            return saved.isEmpty() ? null : saved.get(0);
        });
        server.route("POST", "/{vendor}/devices/{imei}/schedule", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            JsonObject schedule = new JsonObject();
            schedule.addProperty("timetable", r.param("timetable"));
            schedule.addProperty("schedule", r.param("schedule"));
            List<JsonObject> saved = store.list("schedule:" + r.path("imei"));
            saved.clear();
            saved.add(schedule);
            return null;
        });
        // Rewards: flag 1 the watch's own child, 0 the other children.
        server.route("GET", "/app/device/query/readFlowerList", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject award : store.list("flowers")) {
                if (r.param("imei").equals(Store.str(award, "imei")) == "1".equals(r.param("flag"))) chosen.add(0, award);
            }
            return page(chosen, r);
        });
        server.route("GET", "/app/device/edit/readOwnFlowerStatus/{id}", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            return markRead(store.list("flowers"), r.path("id"), "receiveStatus");
        });
    }

    /** The watch's video family: the openids of the members who may video-call it. */
    public static List<JsonObject> videoFamily(Store store, String imei) {
        return store.list("videoFamily:" + imei);
    }

    /** The video calls and their reported durations. */
    public static List<JsonObject> videoCalls(Store store, String imei) {
        return store.list("videoCalls:" + imei);
    }

    /** A number the test seeded on the watch's record (call limits, minutes ...), 0 when absent. */
    private static int seeded(Store store, String imei, String name) {
        JsonObject device = store.devices.get(imei);
        return device != null && device.has(name) ? device.get(name).getAsInt() : 0;
    }

    /** A new video call of the watch (paid time only), as the call APIs answer it. */
    private static Map<String, Object> newCall(Store store, String imei, String callType) {
        if (!store.videoPaid) return RestServer.envelope(403, "Video call time is not paid", null);
        JsonObject call = new JsonObject();
        call.addProperty("video_id", String.valueOf(store.nextId()));
        call.addProperty("imei", imei);
        call.addProperty("callType", callType);
        call.addProperty("limit_time", seeded(store, imei, "limit_time"));
        call.addProperty("wait_time", seeded(store, imei, "wait_time"));
        videoCalls(store, imei).add(call);
        Map<String, Object> answer = RestServer.envelope(200, "success", null);
        for (Map.Entry<String, com.google.gson.JsonElement> e : call.entrySet()) answer.put(e.getKey(), e.getValue());
        return answer;
    }

    private static void registerVideo(RestServer server, Store store) {
        // The family who may call: the watch's members (phone book entries with an account), each
        // marked option "1" when in the video family.
        server.route("GET", "/device_video_app/query/queryVideo", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            String imei = r.param("imei");
            JsonArray inVideo = new JsonArray();
            JsonArray members = new JsonArray();
            for (JsonObject contact : DeviceInfoRoutes.contacts(store, imei)) {
                String openid = Store.str(contact, "openId");
                if (openid == null) continue;
                boolean video = false;
                for (JsonObject m : videoFamily(store, imei)) video |= openid.equals(Store.str(m, "openid"));
                String relation = Store.str(contact, "relation") != null ? Store.str(contact, "relation") : Store.str(contact, "name");
                String image = Store.str(contact, "image") != null ? Store.str(contact, "image") : "9";
                JsonObject member = new JsonObject();
                member.addProperty("openid", openid);
                member.addProperty("relationship", relation);
                member.addProperty("phone", Store.str(contact, "phone"));
                member.addProperty("relationship_image_id", Integer.parseInt(image));
                member.addProperty("option", video ? "1" : "0");
                members.add(member);
                if (video) {
                    JsonObject shown = new JsonObject();
                    shown.addProperty("phone", Store.str(contact, "phone"));
                    shown.addProperty("relationShip", relation);
                    shown.addProperty("relationShipImageId", image);
                    inVideo.add(shown);
                }
            }
            Map<String, Object> answer = RestServer.envelope(200, "success", inVideo);
            answer.put("uuid_list", members);
            return answer;
        });
        server.route("POST", "/getway/devices/{imei}/video_user_list", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            for (com.google.gson.JsonElement openid : com.google.gson.JsonParser.parseString(r.param("openids")).getAsJsonArray()) {
                JsonObject member = new JsonObject();
                member.addProperty("openid", openid.getAsString());
                videoFamily(store, r.path("imei")).add(member);
            }
            return null;
        });
        server.route("DELETE", "/getway/devices/{imei}/video_user_list", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            for (com.google.gson.JsonElement openid : com.google.gson.JsonParser.parseString(r.param("openids")).getAsJsonArray()) {
                videoFamily(store, r.path("imei")).removeIf(m -> openid.getAsString().equals(Store.str(m, "openid")));
            }
            return null;
        });
        // The video accounts of the phone (the user) and the watch on its provider (the watch's
        // Juphoon account is "imei-" and its IMEI; the provider's app key and the user's AnyChat id
        // are those seeded on the watch's record), and the paid call time; refused while the time
        // is not paid.
        server.route("GET", "/device_video_app/query/userQueryVideo", r -> {
            JsonObject user = store.userByToken(r.token());
            if (user == null) return unauthorized();
            JsonObject device = store.devices.get(r.param("imei"));
            if (device == null) return RestServer.envelope(404, "no such device", null);
            if (!store.videoPaid) return RestServer.envelope(403, "Video call time is not paid", null);
            JsonObject info = new JsonObject();
            info.addProperty("videoType", Store.str(device, "videoType"));
            info.addProperty("userId", Store.str(user, "openid"));
            info.addProperty("deviceUserName", "imei-" + r.param("imei"));
            info.addProperty("appKey", Store.str(device, "appKey"));
            info.addProperty("deviceVideoId", Store.str(device, "deviceVideoId"));
            info.addProperty("imei", r.param("imei"));
            for (String name : new String[]{"allCallTime", "oneCallTime", "callInterval", "width", "height", "videoId"}) {
                info.addProperty(name, seeded(store, r.param("imei"), name));
            }
            return info;
        });
        // The call: the server tells the watch (a command) and answers the call's id and limits.
        server.route("GET", "/device_video_app/video/videoCall", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            Map<String, Object> answer = newCall(store, r.param("imei"), r.param("callType"));
            if (store.videoPaid) {
                JsonObject command = new JsonObject();
                command.addProperty("videoCall", ((com.google.gson.JsonElement) answer.get("video_id")).getAsString());
                commands(store, r.param("imei")).add(command);
            }
            return answer;
        });
        // Watches of video model 4: the call with both Juphoon accounts.
        server.route("GET", "/getway/accounts/{imei}/video", r -> {
            JsonObject user = store.userByToken(r.param("accesstoken"));
            if (user == null) return unauthorized();
            Map<String, Object> answer = newCall(store, r.path("imei"), r.param("callType"));
            if (store.videoPaid) {
                answer.put("username", Store.str(user, "openid"));
                answer.put("device_username", "imei-" + r.path("imei"));
                answer.put("video_type", 4);
            }
            return answer;
        });
        // Renewal: until when the watch's call time is paid (seeded on its record); refused while not paid.
        server.route("GET", "/getway/accounts/{imei}/video_renew", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            JsonObject device = store.devices.get(r.path("imei"));
            if (device == null) return RestServer.envelope(404, "no such device", null);
            if (!store.videoPaid) return RestServer.envelope(403, "Video call time is not paid", null);
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("video_endtime", Store.str(device, "video_endtime"));
            return answer;
        });
        // A finished call: its talk and wait time, which the paid time pays for.
        server.route("POST", "/device-video-record-app/record/videoRecord", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject record = r.json();
            for (JsonObject call : videoCalls(store, Store.str(record, "imei"))) {
                if (Store.str(call, "video_id").equals(Store.str(record, "videoId"))) {
                    call.add("duration", record.get("duration"));
                    call.add("waitDuration", record.get("waitDuration"));
                }
            }
            return null;
        });
    }

    private static void registerSteps(RestServer server, Store store) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The last seven days, today first.
        server.route("GET", "/device-step-daily/query/weekStep", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                String date = format.format(new Date(System.currentTimeMillis() - i * 86400000L));
                JsonObject day = new JsonObject();
                day.addProperty("date", date);
                day.addProperty("num", steps(store, r.param("imei"), date, null));
                days.add(day);
            }
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("dataList", days);
            return answer;
        });
        server.route("GET", "/{vendor}/devices/{imei}/step/daily", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            JsonObject data = new JsonObject();
            data.addProperty("num", 0);
            for (JsonObject day : store.list("steps:" + r.path("imei"))) {
                if (Store.str(day, "date").equals(r.param("date"))) data = day.deepCopy();
            }
            data.add("target", stepSettings(store, r.path("imei")).get("target"));
            return data;
        });
        // The step switch (cmd and options) or the daily target.
        server.route("POST", "/{vendor}/devices/{imei}/step/daily", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            JsonObject settings = stepSettings(store, r.path("imei"));
            if (r.param("cmd") != null) {
                settings.addProperty("options", r.param("options"));
            } else {
                settings.addProperty("target", Integer.parseInt(r.param("target")));
            }
            return null;
        });
        // The devices ranked by their steps of the day, this week or this month.
        server.route("GET", "/{vendor}/devices/{imei}/step/ranking", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            Calendar calendar = Calendar.getInstance();
            Set<String> dates = new HashSet<>();
            String prefix = null;
            if (r.param("day") != null) {
                dates.add(r.param("day"));
            } else if (r.param("week") != null) {
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                for (int i = 0; i < 7; i++, calendar.add(Calendar.DATE, 1)) dates.add(format.format(calendar.getTime()));
            } else {
                prefix = new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
                dates = null;
            }
            List<JsonObject> ranking = new ArrayList<>();
            for (JsonObject device : store.devices.values()) {
                int num = steps(store, Store.str(device, "imei"), prefix, dates);
                if (num == 0) continue;
                JsonObject row = new JsonObject();
                row.addProperty("imei", Store.str(device, "imei"));
                row.addProperty("name", Store.str(device, "name"));
                row.addProperty("image", Store.str(device, "image"));
                row.addProperty("num", num);
                ranking.add(row);
            }
            ranking.sort((a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("my_num", 0);
            answer.put("my_ranking", 0);
            for (int i = 0; i < ranking.size(); i++) {
                ranking.get(i).addProperty("ranking", i + 1);
                if (Store.str(ranking.get(i), "imei").equals(r.path("imei"))) {
                    answer.put("my_num", ranking.get(i).get("num").getAsInt());
                    answer.put("my_ranking", i + 1);
                }
            }
            answer.put("target", stepSettings(store, r.path("imei")).get("target").getAsInt());
            answer.put("update_time", System.currentTimeMillis() / 1000);
            answer.put("ranking_list", ranking);
            return answer;
        });
    }

    /** The account of the path's openid, when the request's accesstoken is its own. */
    private static JsonObject accountOf(Store store, RestServer.Request r) {
        JsonObject user = store.users.get(r.path("openid"));
        return user != null && Store.str(user, "accessToken").equals(r.param("accesstoken")) ? user : null;
    }

    private static Map<String, Object> unauthorized() {
        return RestServer.envelope(401, "token invalid", null);
    }
}
