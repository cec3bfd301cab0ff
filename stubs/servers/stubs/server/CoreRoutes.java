/*
 * Part of the REST server stand-in (see RestServer): the endpoints of com.lk.baselibrary's own
 * API (lk.retrofit.BaseNetApi).
 */
package stubs.server;

import com.google.gson.JsonObject;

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
    }
}
