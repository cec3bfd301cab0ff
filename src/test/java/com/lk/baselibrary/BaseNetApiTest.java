package com.lk.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.retrofit.BaseNetApi;
import com.lk.baselibrary.utils.RxSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import stubs.server.RestServer;

/** The app's Retrofit, built from the AppComponent and BaseUrl's setting, reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class BaseNetApiTest {

    private RestServer server;

    @Before
    public void startServer() throws Exception {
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

        BaseResponse ok = api.regPushToken(user.get("accessToken").getAsString(), "push-1", "2").blockingFirst();
        BaseResponse refused = api.regPushToken("not-a-token", "push-2", "2").blockingFirst();

        assertEquals(200, ok.getCode());
        assertEquals("push-1", user.get("pushToken").getAsString());
        assertEquals(401, refused.getCode());
    }

    /** A request that cannot connect is toasted on the main thread, and no looping thread is left behind. */
    @Test
    public void aNetworkErrorIsToastedWithoutALeftoverThread() {
        BaseNetApi api = MyApplication.getAppComponent().provideRetrofit()
                .baseUrl("http://127.0.0.1:1/").build().create(BaseNetApi.class);
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());

        api.regPushToken("token", "push-1", "2").subscribe(new RxSubscriber<BaseResponse>() {
            @Override
            public void onNormal(BaseResponse response) {
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(MyApplication.getContext().getString(R.string.connect_exception), ShadowToast.getTextOfLatestToast());
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            boolean looping = Arrays.stream(thread.getStackTrace()).anyMatch(
                    frame -> "android.os.Looper".equals(frame.getClassName()) && "loop".equals(frame.getMethodName()));
            assertFalse(thread.getName(), !before.contains(thread) && looping);
        }
    }
}
