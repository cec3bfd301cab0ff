package com.sydetia.studentcard.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import com.dorrelix.location.function.track.tencent.TencentLocationFragment;
import com.google.gson.JsonObject;
import com.lk.baselibrary.map.event.MapChangedEvent;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.adapters.DynamicFragmentAdapter;
import com.sydetia.studentcard.guard.customview.MyViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import cn.bingoogolapple.badgeview.BGABadgeTextView;
import stubs.server.DeviceHealthRoutes;

/** The four tabs, the map switch, the unread badges and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestBase {

    private void add(String list, String... fields) {
        JsonObject item = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            item.addProperty(fields[i], fields[i + 1]);
        }
        server.store.list(list).add(item);
    }

    @Test
    public void tabsBadgesMapSwitchAndUpdate() {
        loggedIn();
        String openid = str(user, "openid");
        DeviceHealthRoutes.homework(server.store, IMEI, "Maths", "Page 12", "All of it", "Ms Li");
        DeviceHealthRoutes.homework(server.store, IMEI, "English", "Words", "Unit 3", "Ms Wu").addProperty("receiveStatus", "1");
        DeviceHealthRoutes.homework(server.store, IMEI, "Art", "A tree", "Draw one", "Mr Qi");
        DeviceHealthRoutes.giveFlowers(server.store, IMEI, "Tom", "Ms Li", "Helped a friend", 1);
        add("mine.follows", "openid", openid, "read", "0");
        add(stubs.server.AppRoutes.VERSIONS, "version", "9.9", "url", "http://127.0.0.1:18080/app.apk", "content", "Faster maps");

        MainActivity main = launch(MainActivity.class, new Intent());
        MyViewPager pager = main.findViewById(R.id.main_viewpager);
        awaitRequest("/getway/version");
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("Faster maps"));
        update.dismiss();

        awaitRequest("/home-work/query/homeWorkCount");
        awaitRequest("/app/device/query/readFlowerCount");
        assertEquals("2", ((BGABadgeLinearLayout) main.findViewById(R.id.bga_homework)).getBadgeViewHelper().getBadgeText());
        assertEquals("1", ((BGABadgeLinearLayout) main.findViewById(R.id.bga_red_flower)).getBadgeViewHelper().getBadgeText());

        int[] tabs = {R.id.rd_menu_loc, R.id.rd_menu_mine, R.id.rd_menu_device, R.id.rd_menu_home};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).setChecked(true);
            idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        awaitRequest("/reminder-message-app/query/unReadTotal");
        assertEquals("1", ((BGABadgeTextView) main.findViewById(R.id.tv_member_manager)).getBadgeViewHelper().getBadgeText());

        EventBus.getDefault().post(new MapChangedEvent(MapChangedEvent.TMAP));
        idle();
        assertTrue(((DynamicFragmentAdapter) pager.getAdapter()).getItem(1) instanceof TencentLocationFragment);
    }

    /** The Mine tab's message centre: the server's unread counts on it, its card opens the messages. */
    @Test
    public void mineTabMessageCentre() {
        loggedIn();
        String openid = str(user, "openid");
        add("mine.reminders", "userId", openid, "id", "r1", "name", "Tom", "imei", IMEI, "type", "lowBattery",
                "context", "{\"battery\":\"15\"}", "messageRead", "0", "timestamp", "1717000000");
        add("mine.notices", "userId", openid, "read", "0");
        add("campus", "sendReadStatus", "1");
        MainActivity main = launch(MainActivity.class, new Intent());
        ((RadioButton) main.findViewById(R.id.rd_menu_mine)).setChecked(true);
        awaitRequest("/reminder-message-app/query/unReadTotal");
        awaitRequest("/home-work/query/homeWorkCount");
        MyViewPager pager = main.findViewById(R.id.main_viewpager);
        android.view.View mine = ((DynamicFragmentAdapter) pager.getAdapter()).getItem(2).getView();
        assertTrue(texts(mine).toString(), texts(mine).contains("2 new messages"));
        assertEquals("1", ((android.widget.TextView) mine.findViewById(R.id.tv_campus_count)).getText().toString());

        // The next start of the app: the server has the same count as before, the tab still shows it.
        MainActivity again = launch(MainActivity.class, new Intent());
        ((RadioButton) again.findViewById(R.id.rd_menu_mine)).setChecked(true);
        idle();
        MyViewPager againPager = again.findViewById(R.id.main_viewpager);
        assertTrue(texts(((DynamicFragmentAdapter) againPager.getAdapter()).getItem(2).getView()).contains("2 new messages"));

        click(mine.findViewById(R.id.card_device_msg));
        android.app.Activity messages = follow(main);
        assertEquals("com.dorrelix.mine.function.msg.MsgActivity", messages.getClass().getName());
        await(() -> texts(messages.getWindow().getDecorView()).contains("Tom: battery low (15%)"));
    }
}
