/*
 * Part of the REST server stand-in (see RestServer): the endpoints of the part "mine"
 * (com.dorrelix.mine.retrofit.MineNetApi). The user's messages (reminders, follow requests,
 * notices, video-call log), feedback, the help pages, the published app version and the
 * real-name submission are kept in the Store's lists "mine.*"; every item names its owner in
 * "userId" (an openid). Follow requests are DeviceInfoRoutes'; SMS codes are the list "sms".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class MineRoutes {

    public static final String REMINDERS = "mine.reminders";
    public static final String NOTICES = "mine.notices";
    public static final String VIDEO_LOG = "mine.videoLog";
    public static final String FEEDBACK = "mine.feedback";
    public static final String HELP_CATEGORIES = "mine.helpCategories";
    public static final String HELP_QUESTIONS = "mine.helpQuestions";
    /** The SMS codes sent (AddDeviceRoutes' list); the last one per phone counts. */
    public static final String SMS = "sms";
    public static final String REAL_NAME = "mine.realName";
    public static final String APP_VERSIONS = "mine.appVersions";

    private MineRoutes() {
    }

    public static void register(RestServer server) {
        Store store = server.store;

        // Reminders (MsgPresenter): newest first, paged; mark one read; delete all.
        server.route("GET", "/reminder-message-app/query/queryRemind", authed(store, (r, user) ->
                records(page(store, REMINDERS, mine(user), r, "timestamp"))));
        server.route("POST", "/reminder-message-app/update/updateRemind", authed(store, (r, user) ->
                update(store, REMINDERS, user, r.param("id"), "messageRead", r.param("messageRead"))));
        server.route("POST", "/reminder-message-app/delete/deleteRemind", authed(store, (r, user) ->
                removeAll(store, REMINDERS, mine(user))));

        // Follow requests (FollowPresenter) are DeviceInfoRoutes' (the member manager shares them).

        // Notices (NoticePresenter).
        server.route("GET", "/notify_app/query/queryNotify", authed(store, (r, user) ->
                messages(page(store, NOTICES, mine(user), r, "dTimestamp"))));
        server.route("POST", "/notify_app/update/updateNotify", authed(store, (r, user) ->
                update(store, NOTICES, user, r.param("id"), "read", r.param("messageRead"))));
        server.route("POST", "/notify_app/delete/deleteNotify", authed(store, (r, user) ->
                removeAll(store, NOTICES, mine(user))));

        // Video-call log (VideologPresenter); the old API marks one read by openid.
        server.route("GET", "/device_video_record_app/record/queryRecord", authed(store, (r, user) ->
                messages(page(store, VIDEO_LOG, mine(user), r, "timestamp"))));
        server.route("POST", "/getway/accounts/{openid}/notificationCount", r -> {
            JsonObject user = store.users.get(r.path("openid"));
            return user == null ? RestServer.envelope(404, "no such user", null)
                    : update(store, VIDEO_LOG, user, r.param("id"), "read", "1");
        });
        server.route("POST", "/device_video_record_app/delete/deleteRecord", authed(store, (r, user) ->
                removeAll(store, VIDEO_LOG, mine(user))));

        // Feedback (FeedbackPresenter, FeedbackListPresenter): open until answered.
        server.route("POST", "/feedback/insert", authed(store, (r, user) -> {
            JsonObject feedback = r.json();
            if (feedback == null) {
                return RestServer.envelope(400, "no feedback", null);
            }
            feedback.addProperty("id", String.valueOf(store.nextId()));
            feedback.addProperty("userId", Store.str(user, "openid"));
            feedback.addProperty("status", "open");
            feedback.addProperty("createTime", String.format("%tF %<tT", System.currentTimeMillis()));
            feedback.addProperty("timestamp", System.currentTimeMillis() / 1000.0);
            store.list(FEEDBACK).add(feedback);
            return null;
        }));
        server.route("POST", "/feedback/pageList", authed(store, (r, user) ->
                records(page(store, FEEDBACK, mine(user), r, "timestamp"))));

        // Help (NormalQesPersenter, QuestionListPresenter): categories, hot questions, a category's questions.
        server.route("GET", "/message/query/messageCategory", authed(store, (r, user) ->
                top("categorys", store.list(HELP_CATEGORIES))));
        server.route("GET", "/message/query/hotMessage", authed(store, (r, user) ->
                top("titles", filter(store.list(HELP_QUESTIONS), q -> q.has("hot") && q.get("hot").getAsBoolean()))));
        server.route("GET", "/message/query/queryContentById", authed(store, (r, user) ->
                top("titles", filter(store.list(HELP_QUESTIONS), q -> String.valueOf(r.param("categoryId")).equals(Store.str(q, "categoryid"))))));

        // Password (ForgetPasswordActivity): the new password with the last SMS code sent to the phone
        // (AddDeviceRoutes sends the codes).
        server.route("POST", "/user/send/updatePwd", r -> {
            String phone = String.valueOf(r.param("phone"));
            List<JsonObject> sent = filter(store.list(SMS), s -> phone.equals(Store.str(s, "phone")));
            JsonObject user = store.userByPhone(phone);
            if (user == null || sent.isEmpty() || !Store.str(sent.get(sent.size() - 1), "code").equals(r.param("code"))) {
                return RestServer.envelope(400, "wrong SMS code", null);
            }
            user.addProperty("password", r.param("password"));
            return null;
        });

        // About (AboutActivity): the newest published version of the package, else the asked one.
        server.route("GET", "/check_version/query/queryVersion", authed(store, (r, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("versionNum", r.param("version"));
            for (JsonObject version : store.list(APP_VERSIONS)) {
                if (String.valueOf(r.param("appPackage")).equals(Store.str(version, "appPackage"))) {
                    data = version;
                }
            }
            return data;
        }));

        // Real-name verification (RealNameActivity): the submission waits for review (status 0).
        server.route("GET", "/getway/certification/{openid}", r -> {
            JsonObject user = store.users.get(r.path("openid"));
            if (user == null || !String.valueOf(r.param("accesstoken")).equals(Store.str(user, "accessToken"))) {
                return RestServer.envelope(401, "token invalid", null);
            }
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            for (JsonObject submission : filter(store.list(REAL_NAME), mine(user))) {
                for (Map.Entry<String, JsonElement> field : submission.entrySet()) {
                    answer.put(field.getKey(), field.getValue());
                }
            }
            return answer;
        });
        server.route("POST", "/getway/certification/{openid}", r -> {
            JsonObject user = store.users.get(r.path("openid"));
            if (user == null || !String.valueOf(r.param("accesstoken")).equals(Store.str(user, "accessToken"))) {
                return RestServer.envelope(401, "token invalid", null);
            }
            if (!r.parts.containsKey("image1") || !r.parts.containsKey("image2")) {
                return RestServer.envelope(400, "two ID photos are needed", null);
            }
            JsonObject submission = new JsonObject();
            submission.addProperty("userId", r.path("openid"));
            submission.addProperty("realName", r.param("realName"));
            submission.addProperty("IDCard", r.param("IDCard"));
            submission.addProperty("image1", "image1:" + r.parts.get("image1").length);
            submission.addProperty("image2", "image2:" + r.parts.get("image2").length);
            submission.addProperty("status", 0);
            store.list(REAL_NAME).removeIf(mine(user));
            store.list(REAL_NAME).add(submission);
            return RestServer.envelope(200, "Submitted, waiting for review", null);
        });
    }

    /** A handler for the logged-in user (the Authorization header); 401 without one. */
    private interface UserHandler {
        Object handle(RestServer.Request request, JsonObject user) throws Exception;
    }

    private static RestServer.Handler authed(Store store, UserHandler handler) {
        return request -> {
            JsonObject user = store.userByToken(request.token());
            return user == null ? RestServer.envelope(401, "token invalid", null) : handler.handle(request, user);
        };
    }

    private static Predicate<JsonObject> mine(JsonObject user) {
        String openid = Store.str(user, "openid");
        return item -> openid.equals(Store.str(item, "userId"));
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> which) {
        List<JsonObject> result = new ArrayList<>();
        synchronized (list) {
            for (JsonObject item : list) {
                if (which.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** The page asked by current (from 1) and pageSize, newest first by the stamp field. */
    private static List<JsonObject> page(Store store, String name, Predicate<JsonObject> which, RestServer.Request r, String stamp) {
        List<JsonObject> all = filter(store.list(name), which);
        all.sort(Comparator.comparingDouble((JsonObject m) -> m.has(stamp) ? m.get(stamp).getAsDouble() : 0).reversed());
        int size = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
        int current = r.param("current") == null ? 1 : Integer.parseInt(r.param("current"));
        int from = Math.min(all.size(), Math.max(0, (current - 1) * size));
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject find(Store store, String name, String id, Predicate<JsonObject> which) {
        for (JsonObject item : filter(store.list(name), which)) {
            if (id != null && id.equals(Store.str(item, "id"))) {
                return item;
            }
        }
        return null;
    }

    private static Object update(Store store, String name, JsonObject user, String id, String field, String value) {
        JsonObject item = find(store, name, id, mine(user));
        if (item == null) {
            return RestServer.envelope(404, "no such message", null);
        }
        item.addProperty(field, value);
        return null;
    }

    private static Object removeAll(Store store, String name, Predicate<JsonObject> which) {
        List<JsonObject> list = store.list(name);
        synchronized (list) {
            list.removeIf(which);
        }
        return null;
    }

    private static JsonObject records(List<JsonObject> items) {
        return wrap("records", items);
    }

    private static JsonObject messages(List<JsonObject> items) {
        return wrap("messages", items);
    }

    private static JsonObject wrap(String name, List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject data = new JsonObject();
        data.add(name, array);
        return data;
    }

    /** An envelope whose list stands beside code and msg (the help answers). */
    private static Map<String, Object> top(String name, List<JsonObject> items) {
        Map<String, Object> answer = RestServer.envelope(200, "success", null);
        answer.put(name, wrap(name, items).get(name));
        return answer;
    }
}
