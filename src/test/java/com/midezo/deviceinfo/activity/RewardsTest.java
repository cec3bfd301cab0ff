package com.midezo.deviceinfo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.WatchScreenTest;
import com.midezo.deviceinfo.activity.award.AwardActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.DeviceHealthRoutes;
import stubs.server.Store;

/** Red flowers: send some to the watch, read the own child's and the other children's rewards. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends WatchScreenTest {

    @Test
    public void sendAndReadRewards() {
        store.devices.get(IMEI).addProperty("opFlower", 5);
        JsonObject own = DeviceHealthRoutes.giveFlowers(store, IMEI, "Tom", "Ms Lee", "tidy desk", 3);
        DeviceHealthRoutes.giveFlowers(store, "860000000000032", "Amy", "Ms Lee", "reading", 2);

        LoveRewardActivity send = open(LoveRewardActivity.class, new Intent());
        TextView count = send.findViewById(R.id.tv_reward_count);
        waitFor(() -> count.getText().toString().equals("5"));
        click(send.findViewById(R.id.iv_add_reward));
        click(send.findViewById(R.id.iv_add_reward));
        click(send.findViewById(R.id.fb_send_reward));
        assertEquals("7", request("/20000/devices/" + IMEI + "/operation").form.get("opFlower"));

        AwardActivity history = open(AwardActivity.class, new Intent());
        ViewPager pages = history.findViewById(R.id.vp_view);
        RecyclerView ownList = pages.getChildAt(0).findViewById(R.id.rv_award_list);
        waitFor(() -> ownList.getChildCount() == 1);
        View row = ownList.getChildAt(0);
        assertEquals("Ms Lee", ((TextView) row.findViewById(R.id.tv_campus_publisher)).getText().toString());
        click(row);
        waitFor(() -> "1".equals(Store.str(own, "receiveStatus")));
        waitFor(() -> ownList.getChildAt(0).findViewById(R.id.tv_campus_unread).getVisibility() == View.GONE);
        RecyclerView otherList = pages.getChildAt(1).findViewById(R.id.rv_award_list);
        waitFor(() -> otherList.getChildCount() == 1);
        assertEquals("Ms Lee", ((TextView) otherList.getChildAt(0).findViewById(R.id.tv_campus_publisher)).getText().toString());
    }
}
