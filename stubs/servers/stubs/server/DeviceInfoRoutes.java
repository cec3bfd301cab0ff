/*
 * Part of the REST server stand-in (see RestServer): the endpoints of com.midezo.deviceinfo's
 * JokeNetApi that the watch's phone book, white list, family numbers, SOS numbers, members and
 * follow requests use. Each watch's lists live in the Store under "<list>:<imei>".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DeviceInfoRoutes {

    private DeviceInfoRoutes() {
    }

    /** The watch's phone book: WhiteContactInfo rows (identity 2 admin, 1 family member, 0 contact). */
    public static List<JsonObject> contacts(Store store, String imei) {
        return store.list("contacts:" + imei);
    }

    /**
     * A request to follow the watch, as the app's FollowBean.FollowMessages: openid is the admin it
     * goes to, apple_openid the user who asks (action 0 pending, 1 agreed, 2 refused).
     */
    public static JsonObject addFollowRequest(Store store, String imei, String adminOpenid, String userOpenid,
                                              String name, String phone) {
        JsonObject request = new JsonObject();
        request.addProperty("id", String.valueOf(store.nextId()));
        request.addProperty("imei", imei);
        request.addProperty("openid", adminOpenid);
        request.addProperty("apple_openid", userOpenid);
        request.addProperty("name", name);
        request.addProperty("phone", phone);
        request.addProperty("relationship", name);
        request.addProperty("relationshipImageId", "9");
        request.addProperty("action", "0");
        request.addProperty("read", "0");
        request.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        store.list("follow").add(request);
        return request;
    }

    public static void register(RestServer server) {
        Store store = server.store;

        // Phone book (address-book-app), Authorization header.
        server.route("GET", "/address-book-app/query/queryAddress", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            return contacts(store, r.param("imei"));
        });
        server.route("POST", "/address-book-app/insert/addressImport", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            for (JsonElement element : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject in = element.getAsJsonObject();
                String imei = Store.str(in, "imei");
                if (find(contacts(store, imei), "phone", Store.str(in, "phone")) != null) {
                    return RestServer.envelope(600, "phone exists", null);
                }
                JsonObject contact = new JsonObject();
                contact.addProperty("id", String.valueOf(store.nextId()));
                contact.addProperty("imei", imei);
                contact.addProperty("identity", "0");
                contact.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                copy(in, contact, "name", "phone", "relation", "image", "addMethod");
                contacts(store, imei).add(contact);
            }
            return null;
        });
        server.route("POST", "/address-book-app/update/updateAddress", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject in = r.json();
            JsonObject contact = find(contacts(store, Store.str(in, "imei")), "id", Store.str(in, "id"));
            if (contact == null) return RestServer.envelope(404, "no such contact", null);
            copy(in, contact, "name", "phone", "relation", "image");
            return null;
        });
        server.route("POST", "/address-book-app/del/delAddress", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject in = r.json();
            remove(contacts(store, Store.str(in, "imei")), "id", Store.str(in, "id"));
            return null;
        });
        server.route("POST", "/address-book-app/del/delBatchAddress", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            for (JsonElement id : JsonParser.parseString(r.body).getAsJsonArray()) {
                remove(contacts(store, r.param("imei")), "id", id.getAsString());
            }
            return null;
        });
        // The admin hands the role to a family member and becomes a family member.
        server.route("POST", "/address-book-app/update/setAdmin", r -> {
            JsonObject user = store.userByToken(r.token());
            if (user == null) return unauthorized();
            JsonObject in = r.json();
            List<JsonObject> book = contacts(store, Store.str(in, "imei"));
            JsonObject target = find(book, "id", Store.str(in, "id"));
            if (target == null) return RestServer.envelope(405, "no such member", null);
            for (JsonObject contact : book) {
                if ("2".equals(Store.str(contact, "identity"))) contact.addProperty("identity", "1");
            }
            target.addProperty("identity", Store.str(in, "identity"));
            return null;
        });

        // White list (getway), accesstoken parameter.
        server.route("GET", "/getway/devices/{imei}/whiteList", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("whiteContacts", store.list("white:" + r.path("imei")));
            return answer;
        });
        server.route("POST", "/getway/devices/{imei}/whiteList", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            List<JsonObject> list = store.list("white:" + r.path("imei"));
            JsonObject entry = find(list, "phone", r.param("phone"));
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("phone", r.param("phone"));
                list.add(entry);
            }
            entry.addProperty("name", r.param("name"));
            return null;
        });

        // Family numbers (speed-dial keys 1-4).
        server.route("POST", "/family-number-info/query/familyNumber/{imei}", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            return store.list("family:" + r.path("imei"));
        });
        server.route("POST", "/family-number-info/add/familyNumber", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            for (JsonElement element : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject in = element.getAsJsonObject();
                JsonObject family = new JsonObject();
                family.addProperty("id", String.valueOf(store.nextId()));
                copy(in, family, "imei", "name", "number", "phone");
                store.list("family:" + Store.str(in, "imei")).add(family);
            }
            return null;
        });
        server.route("POST", "/family-number-info/edit/familyNumber", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            for (JsonElement element : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject in = element.getAsJsonObject();
                JsonObject family = find(store.list("family:" + Store.str(in, "imei")), "id", Store.str(in, "id"));
                if (family == null) return RestServer.envelope(404, "no such number", null);
                copy(in, family, "name", "number", "phone");
            }
            return null;
        });
        server.route("POST", "/family-number-info/del/familyNumber", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            for (JsonElement element : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject in = element.getAsJsonObject();
                remove(store.list("family:" + Store.str(in, "imei")), "id", Store.str(in, "id"));
            }
            return null;
        });

        // SOS numbers: one record of three numbers per watch.
        server.route("GET", "/imei-sos-info/sos/query/phone/{imei}", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            List<JsonObject> sos = store.list("sos:" + r.path("imei"));
            return sos.isEmpty() ? null : sos.get(0);
        });
        server.route("POST", "/imei-sos-info/sos/add/phone", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject in = r.json();
            List<JsonObject> sos = store.list("sos:" + Store.str(in, "imei"));
            JsonObject record = sos.isEmpty() ? new JsonObject() : sos.get(0);
            if (sos.isEmpty()) {
                record.addProperty("imeiSosId", String.valueOf(store.nextId()));
                sos.add(record);
            }
            copy(in, record, "imei", "sosPhoneOne", "sosPhoneTwo", "sosPhoneThree", "source");
            return null;
        });

        // The family group's invitation code (at the top of the answer, as InvitedCodeResponse reads it).
        server.route("GET", "/getway/chatGroups/{groupid}/inviteToken", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            JsonObject code = new JsonObject();
            code.addProperty("inviteToken", "INVITE-" + r.path("groupid") + "-" + store.nextId());
            store.list("invites").add(code);
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("inviteToken", Store.str(code, "inviteToken"));
            return answer;
        });

        // The user's follow messages, a page at a time.
        server.route("POST", "/device-attention-app/query/follow/info/{userId}/{pageSize}/{pageNumber}", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject request : store.list("follow")) {
                if (r.path("userId").equals(Store.str(request, "openid"))) {
                    mine.add(request);
                }
            }
            int size = Integer.parseInt(r.path("pageSize"));
            int from = Math.min(mine.size(), (Integer.parseInt(r.path("pageNumber")) - 1) * size);
            JsonObject page = new JsonObject();
            JsonArray records = new JsonArray();
            for (JsonObject request : mine.subList(from, Math.min(mine.size(), from + size))) {
                records.add(request);
            }
            page.add("records", records);
            return page;
        });
        // The admin's answer: status 1 agrees (the user joins the phone book as a family member
        // and is bound to the watch), 2 refuses.
        server.route("POST", "/app/device/binding/approval/follow", r -> {
            if (store.userByToken(r.token()) == null) return unauthorized();
            JsonObject in = r.json();
            JsonObject request = find(store.list("follow"), "id", Store.str(in, "id"));
            if (request == null) return RestServer.envelope(404, "no such request", null);
            String status = Store.str(in, "status");
            request.addProperty("action", status);
            request.addProperty("read", "1");
            if ("1".equals(status)) {
                String imei = Store.str(in, "imei");
                JsonObject member = new JsonObject();
                member.addProperty("id", String.valueOf(store.nextId()));
                member.addProperty("imei", imei);
                member.addProperty("openId", Store.str(in, "userId"));
                member.addProperty("identity", "1");
                member.addProperty("name", Store.str(in, "relationship"));
                member.addProperty("relation", Store.str(in, "relationship"));
                member.addProperty("image", Store.str(in, "relationshipImageId"));
                member.addProperty("phone", Store.str(in, "phone"));
                contacts(store, imei).add(member);
                store.bind(Store.str(in, "userId"), imei);
            }
            return null;
        });
        server.route("GET", "/device-attention-app/update/info/status/{id}/{status}", r -> {
            JsonObject user = store.userByToken(r.token());
            if (user == null) return unauthorized();
            if ("del".equals(r.path("id"))) {
                store.list("follow").removeIf(f -> Store.str(user, "openid").equals(Store.str(f, "openid")));
                return null;
            }
            JsonObject request = find(store.list("follow"), "id", r.path("id"));
            if (request != null) request.addProperty("read", r.path("status"));
            return null;
        });
        server.route("DELETE", "/getway/accounts/{openid}/attention", r -> {
            if (store.userByToken(r.param("accesstoken")) == null) return unauthorized();
            for (String id : r.param("messageIds").split(",")) {
                remove(store.list("follow"), "id", id.trim());
            }
            return null;
        });
    }

    private static Map<String, Object> unauthorized() {
        return RestServer.envelope(401, "token invalid", null);
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject item : list) {
            if (value != null && value.equals(Store.str(item, key))) return item;
        }
        return null;
    }

    private static void remove(List<JsonObject> list, String key, String value) {
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            if (value != null && value.equals(Store.str(it.next(), key))) it.remove();
        }
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key));
        }
    }
}
