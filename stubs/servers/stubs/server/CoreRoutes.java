/*
 * Part of the REST server stand-in (see RestServer): the endpoints of com.lk.baselibrary's own
 * API (lk.retrofit.BaseNetApi), and the AnyChat sign service (BaseUrl.getBRVideoAuthUrl) that the video
 * login asks for a signature.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;

public final class CoreRoutes {

    private CoreRoutes() {
    }

    public static void register(RestServer server) {
        Store store = server.store;
        // BaseNetApi.regPushToken: keeps the phone's push token on the user.
        server.route("GET", "/user/send/getSystemToken", request -> {
            JsonObject user = store.userByToken(request.token());
            if (user == null) {
                return RestServer.envelope(401, "token invalid", null);
            }
            user.addProperty("pushToken", request.param("token"));
            user.addProperty("pushType", request.param("type"));
            return null;
        });
        // BaseNetApi.getSign: signs the app id and the AnyChat user id with the current time (not in the envelope).
        server.route("POST", "/AnyChatSign/json/getSign", request -> {
            String appId = request.param("appid");
            long timestamp = System.currentTimeMillis() / 1000;
            Map<String, Object> answer = RestServer.envelope(200, "success", null);
            answer.put("errorcode", appId == null || appId.isEmpty() ? 1 : 0);
            answer.put("timestamp", timestamp);
            answer.put("sigStr", Integer.toHexString((appId + ":" + request.param("userid") + ":" + timestamp).hashCode()));
            return answer;
        });
    }
}
