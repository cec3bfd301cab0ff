package com.dorrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.mine.function.msg.MsgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.MineRoutes;

@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest extends MineTestBase {
    private static final double NOW = 1717000000;

    private MsgActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class).putExtra("pending_intent", tab);
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    private static int rows(MsgActivity activity, int list) {
        return rows(activity.getWindow().getDecorView(), list);
    }

    private static int rows(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void remindersPageLoadMoreMarkReadAndDeleteAll() {
        for (int i = 0; i < 12; i++) {
            add(MineRoutes.REMINDERS, "id", "r" + i, "name", "Tom", "imei", "860000000000001", "type", i < 11 ? "lowBattery" : "sos",
                    "context", i < 11 ? "{\"battery\":\"" + (20 - i) + "\"}" : "{\"address\":\"School\"}", "messageRead", "0", "timestamp", NOW - i * 60);
        }
        MsgActivity activity = open(0);
        waitFor(() -> rows(activity, R.id.rv_msg_list) == 10);
        View root = activity.getWindow().getDecorView();
        layout(root);
        assertNotNull(text(root, "Tom: battery low (20%)"));

        drag(activity.findViewById(R.id.twinkling_refresh_layout), -300);
        waitFor(() -> rows(activity, R.id.rv_msg_list) == 12);
        RecyclerView.Adapter adapter = ((RecyclerView) root.findViewById(R.id.rv_msg_list)).getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder((RecyclerView) root.findViewById(R.id.rv_msg_list), adapter.getItemViewType(11));
        adapter.bindViewHolder(row, 11);
        CharSequence sos = ((android.widget.TextView) row.itemView.findViewById(R.id.tv_msg)).getText();
        assertEquals("SOS！ Tom called for help at School", sos.toString());
        assertEquals(1, ((Spanned) sos).getSpans(0, sos.length(), ForegroundColorSpan.class).length);
        click(text(root, "Tom: battery low (20%)"));
        JsonObject first = server.store.list(MineRoutes.REMINDERS).get(0);
        waitFor(() -> "1".equals(first.get("messageRead").getAsString()));

        click(text(root, "Edit"));
        click(text(root, "Delete all"));
        waitFor(() -> server.store.list(MineRoutes.REMINDERS).isEmpty() && rows(activity, R.id.rv_msg_list) == 0);
    }

    /** A reminder whose name is empty, from a watch not stored on the phone, is still listed. */
    @Test
    public void reminderWithoutNameIsListed() {
        add(MineRoutes.REMINDERS, "id", "r1", "name", "", "imei", "860000000000009", "type", "lowBattery",
                "context", "{\"battery\":\"15\"}", "messageRead", "0", "timestamp", NOW);
        MsgActivity activity = open(0);
        waitFor(() -> rows(activity, R.id.rv_msg_list) == 1);
    }

    /** After the screen is recreated (e.g. rotated) the reminders load again and Edit/Delete all still work. */
    @Test
    public void recreatedScreenLoadsAndDeletes() {
        add(MineRoutes.REMINDERS, "id", "r1", "name", "Tom", "imei", "860000000000001", "type", "lowBattery",
                "context", "{\"battery\":\"15\"}", "messageRead", "0", "timestamp", NOW);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class);
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class, intent).setup().recreate().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> {
            layout(root);
            return text(root, "Tom: battery low (15%)") != null;
        });
        click(text(root, "Edit"));
        click(text(root, "Delete all"));
        waitFor(() -> server.store.list(MineRoutes.REMINDERS).isEmpty());
    }

    @Test
    public void followRequestsAreAgreedOrRejected() {
        server.store.bind(openid, "860000000000001");
        add("follow", "id", "f1", "openid", openid, "apple_openid", "openid-dad", "name", "Dad", "phone", "13900000001",
                "read", "0", "action", "0", "imei", "860000000000001", "relationship", "father", "relationshipImageId", "2",
                "createTime", "2024-05-29 10:00:00", "timestamp", NOW);
        add("follow", "id", "f2", "openid", openid, "apple_openid", "openid-guest", "name", "Guest", "phone", "13900000002",
                "read", "0", "action", "0", "imei", "860000000000001", "relationship", "other", "relationshipImageId", "9",
                "createTime", "2024-05-29 09:00:00", "timestamp", NOW - 60);
        MsgActivity activity = open(1);
        waitFor(() -> rows(activity, R.id.rv_follow_msg_list) == 2);
        View root = activity.getWindow().getDecorView();
        layout(root);

        click(text(root.findViewById(R.id.rv_follow_msg_list), "Agree"));
        clickInDialog("OK");
        waitFor(() -> server.store.bindings.containsKey("openid-dad"));
        assertEquals("860000000000001", server.store.bindings.get("openid-dad").get(0));
        assertEquals("1", server.store.list("follow").get(0).get("action").getAsString());

        RecyclerView list = root.findViewById(R.id.rv_follow_msg_list);
        waitFor(() -> {
            layout(root);
            return text(list.getChildAt(1), "Guest") != null && text(list.getChildAt(0), "Reject") == null;
        });
        click(text(list.getChildAt(1), "Reject"));
        clickInDialog("OK");
        waitFor(() -> "2".equals(server.store.list("follow").get(1).get("action").getAsString()));
        assertFalse(server.store.bindings.containsKey("openid-guest"));
    }

    @Test
    public void noticesAndVideoLogMarkReadAndDeleteAll() {
        add(MineRoutes.NOTICES, "id", "n1", "name", "Tom", "type", "systemUpdate", "content", "Version 2 is out",
                "read", "0", "dTimestamp", NOW);
        add(MineRoutes.VIDEO_LOG, "id", "v1", "name", "Tom", "imei", "860000000000001", "timestamp", NOW);
        MsgActivity activity = open(2);
        waitFor(() -> rows(activity, R.id.rv_notice_msg_list) == 1);
        View root = activity.getWindow().getDecorView();
        layout(root);
        click(text(root, "Version 2 is out"));
        waitFor(() -> "1".equals(server.store.list(MineRoutes.NOTICES).get(0).get("read").getAsString()));
        click(text(root, "Edit"));
        click(text(root, "Delete all"));
        waitFor(() -> server.store.list(MineRoutes.NOTICES).isEmpty());

        click(text(root, "Video calls"));
        layout(root);
        click(text(root, "Video call with Tom"));
        waitFor(() -> server.store.list(MineRoutes.VIDEO_LOG).get(0).has("read"));
        click(text(root, "Edit"));
        click(text(root, "Delete all"));
        View videoLog = activity.getSupportFragmentManager().getFragments().get(3).getView();
        waitFor(() -> server.store.list(MineRoutes.VIDEO_LOG).isEmpty() && rows(videoLog, R.id.rv_notice_msg_list) == 0);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom).getVisibility());
    }
}
