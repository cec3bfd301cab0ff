package com.lk.baselibrary;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.retrofit.BaseNetApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.RestServer;

/** The app's Retrofit, built from the AppComponent and BaseUrl's setting, reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class BaseNetApiTest {

    private RestServer server;

    @Before
    public void startServer() throws Exception {
        // The server listens where BaseUrl points, so the app's own Retrofit setup reaches it
        // without any override.
        server = RestServer.start(BaseUrl.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pushTokenReachesTheServerWithTheUsersToken() {
        JsonObject user = server.store.addUser("13800000000", "secret", "Mum");
        BaseNetApi api = MyApplication.getAppComponent().provideRetrofit()
                .baseUrl(BaseUrl.getUrl()).build().create(BaseNetApi.class);

        // blockingFirst waits for the single response, so both requests have been handled before
        // the assertions run.
        BaseResponse ok = api.regPushToken(user.get("accessToken").getAsString(), "push-1", "2").blockingFirst();
        // A token the server does not know must be refused with 401 and must leave the user's
        // record alone.
        BaseResponse refused = api.regPushToken("not-a-token", "push-2", "2").blockingFirst();

        assertEquals(200, ok.getCode());
        // The server writes the push token into the same record the store handed back, so it is
        // read straight from there.
        assertEquals("push-1", user.get("pushToken").getAsString());
        assertEquals(401, refused.getCode());
    }
}
