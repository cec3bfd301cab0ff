package com.midezo.deviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.juphoon.cloud.JCClient;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.jcevent.JCLoginEvent;
import com.lk.baselibrary.managers.JCManager;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.WatchScreenTest;
import com.midezo.deviceinfo.activity.addorsubtract_families.AddOrSubtractFamilyActivity;
import com.midezo.deviceinfo.activity.video_call.VideoCallActivity;
import com.midezo.deviceinfo.activity.video_call.juphoon.JuPhoonVideoActivity;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubs.server.DeviceHealthRoutes;
import stubs.server.DeviceInfoRoutes;
import stubs.server.Store;

/** Video calls: the family who may call, adding a member, the paid-time check, Renew, and the call itself (Juphoon, AnyChat, MoonVideo). */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest extends WatchScreenTest {

    private void member(String name, String openid, String image) {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", String.valueOf(store.nextId()));
        contact.addProperty("name", name);
        contact.addProperty("phone", "1380000" + image);
        contact.addProperty("identity", "1");
        contact.addProperty("image", image);
        contact.addProperty("openId", openid);
        DeviceInfoRoutes.contacts(store, IMEI).add(contact);
    }

    @Test
    public void familyPaidTimeAndCall() {
        member("Dad", "openid-dad", "1");
        member("Grandma", "openid-grandma", "4");
        JsonObject dad = new JsonObject();
        dad.addProperty("openid", "openid-dad");
        DeviceHealthRoutes.videoFamily(store, IMEI).add(dad);

        VideoCallActivity video = open(VideoCallActivity.class, new Intent());
        RecyclerView family = video.findViewById(R.id.rv_family_video_list);
        waitFor(() -> family.getChildCount() == 1);
        assertEquals("Dad", ((TextView) family.getChildAt(0).findViewById(R.id.tv_family_item_header)).getText().toString());
        click(video.findViewById(R.id.tv_add_video_family));
        Intent add = shadowOf(video).getNextStartedActivity();
        VideoFamilyResponse.UuidListBean grandma = add.<VideoFamilyResponse.UuidListBean>getParcelableArrayListExtra("memebers").get(0);
        assertEquals("openid-grandma", grandma.getUuid());

        AddOrSubtractFamilyActivity adding = open(AddOrSubtractFamilyActivity.class, add);
        RecyclerView members = adding.findViewById(R.id.rv_a_or_s_family);
        waitFor(() -> members.getChildCount() == 1);
        click(members.getChildAt(0));
        click(adding.findViewById(com.lk.baselibrary.R.id.btn_titlebar_right));
        waitFor(() -> DeviceHealthRoutes.videoFamily(store, IMEI).size() == 2);
        waitFor(adding::isFinishing);

        click(video.findViewById(R.id.f_video_call));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_video));
        waitFor(() -> "Video call time is not paid".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(video).getNextStartedActivity());

        store.videoPaid = true;
        store.devices.get(IMEI).addProperty("video_endtime", "2030-01-31");
        click(video.findViewById(R.id.btn_renew));
        TextView paidUntil = video.findViewById(R.id.tv_overtime);
        waitFor(() -> "Call time paid until 2030-01-31".equals(paidUntil.getText().toString()));
        store.devices.get(IMEI).addProperty("videoType", "1");
        store.devices.get(IMEI).addProperty("oneCallTime", 300);
        click(video.findViewById(R.id.f_video_call));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_video));
        waitFor(() -> shadowOf(video).peekNextStartedActivity() != null);
        Intent call = shadowOf(video).getNextStartedActivity();
        assertEquals(JuPhoonVideoActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("imei-" + IMEI, call.getStringExtra("device_account"));
        assertEquals(300, call.getIntExtra("limit_time", 0));
        JsonObject placed = DeviceHealthRoutes.videoCalls(store, IMEI).get(0);
        assertEquals(Store.str(placed, "video_id"), call.getStringExtra("video_id"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        JCManager.getInstance().initialize(RuntimeEnvironment.getApplication(), "juphoon-key");
        JCManager.getInstance().client.login(me.get("openid").getAsString(), "pw", new JCClient.LoginParam());
        waitFor(() -> JCManager.getInstance().client.getState() == JCClient.STATE_LOGINED);
        watch.setVideoModelName("1");
        MyApplication.getAppComponent().getDataCache().updateDevice(watch);
        JuPhoonVideoActivity calling = open(JuPhoonVideoActivity.class, call);
        assertEquals(android.view.View.VISIBLE, calling.findViewById(R.id.rl_juphoon_callout).getVisibility());
        long ringing = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > ringing);
        click(calling.findViewById(R.id.iv_anyrtv_call_out_handup));
        waitFor(() -> placed.has("waitDuration"));
        assertEquals(0, placed.get("duration").getAsInt());
        assertTrue(placed.get("waitDuration").getAsInt() >= 1);
        waitFor(calling::isFinishing);
    }

    private final java.util.List<JCLoginEvent> logins = new java.util.ArrayList<>();

    @Subscribe
    public void onJuphoonLogin(JCLoginEvent event) {
        logins.add(event);
    }

    /** A Juphoon login the cloud refuses is posted with its reason, as a successful one is. */
    @Test
    public void aRefusedJuphoonLoginIsPosted() {
        EventBus.getDefault().register(this);
        JCManager.getInstance().onLogin(false, 3);
        EventBus.getDefault().unregister(this);
        assertEquals(1, logins.size());
        assertFalse(logins.get(0).result);
        assertEquals(3, logins.get(0).reason);
    }
}
