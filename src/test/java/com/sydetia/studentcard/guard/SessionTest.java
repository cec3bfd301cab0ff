package com.sydetia.studentcard.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.mqtt.Broker;

import static org.robolectric.Shadows.shadowOf;

/** The session ends on the server's word: token no longer valid, or a push "logged in elsewhere". */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTestBase {

    /**
     * Screens start asynchronously after server replies, so this waits until one is queued.
     */
    private static String nextScreen() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    @Test
    public void loginOnAnotherPhoneEndsThisSession() throws Exception {
        loggedIn();
        // A second login straight over HTTP makes the server issue a new token, which leaves the
        // token stored by loggedIn stale.
        String body = "{\"phone\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\"}";
        new OkHttpClient().newCall(new Request.Builder().url(BaseUrl.getUrl() + "user/send/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();

        launch(MainActivity.class, new Intent());
        assertEquals(ChooseLoginActivity.class.getName(), nextScreen());
        awaitRequest("/user/send/checkFlag");
        // Local account data is cleared by the chooser screen. It only runs once launched, since
        // started activities are not created here.
        launch(ChooseLoginActivity.class, new Intent());
        await(() -> db().getUserInfoDao().loadAll().isEmpty());
        assertNull(MyApplication.getAppComponent().getDataCache().getUser());
    }

    @Test
    public void pushLoggedInElsewhereGoesBackToLogin() throws Exception {
        loggedIn();
        Broker broker = Broker.start(BaseUrl.getMqttUrl());
        try {
            // MQTT is set up after loggedIn because it reads the user from the data cache.
            MqttConfig.getInstance().init(MyApplication.getAppComponent().getDataCache());
            MainActivity main = launch(MainActivity.class, new Intent());
            broker.publish("iot08/user/" + str(user, "openid"), "{\"type\":\"accountMessage\",\"message\":{\"type\":\"LoginOffLine\",\"phone\":\"" + PHONE + "\"}}");
            assertEquals(ChooseLoginActivity.class.getName(), nextScreen());
            assertTrue(main.isFinishing());
        } finally {
            MqttConfig.getInstance().disconet();
            broker.stop();
        }
    }
}
