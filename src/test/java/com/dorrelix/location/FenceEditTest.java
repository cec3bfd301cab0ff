package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.dorrelix.location.bean.ChooseAddress;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.dorrelix.location.function.school_guardian.edit_address_tag.ChooseAdTagActivity;
import com.dorrelix.location.function.school_guardian.edit_watch_address.EditRalisAddressActivity;
import com.dorrelix.location.function.school_guardian.list.ChildWatchActivity;
import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A circle fence, new or opened from the fence list: its name, area, kind, time window and days reach the server. */
@RunWith(RobolectricTestRunner.class)
public class FenceEditTest extends LocationTestBase {

    private ChildWatchActivity fenceList() {
        return launch(ChildWatchActivity.class, new Intent().putExtra("INTENT_IMEI", IMEI));
    }

    private static void setEndTime(int hour, int minute) {
        TimePicker picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TimePicker.class);
        picker.setHour(hour);
        picker.setMinute(minute);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
    }

    @Test
    public void savesANewCircleFence() throws Exception {
        ChildWatchActivity list = fenceList();
        click(list.findViewById(R.id.btn_titlebar_right));
        EditRalisActivity editor = launch(EditRalisActivity.class, shadowOf(list).getNextStartedActivity());
        ShadowActivity shadow = shadowOf(editor);

        // The name, typed on the tag screen.
        click(editor.findViewById(R.id.cl_choose_addresstag));
        Intent tagIntent = shadow.getNextStartedActivityForResult().intent;
        ChooseAdTagActivity tags = launch(ChooseAdTagActivity.class, tagIntent);
        ((EditText) tags.findViewById(R.id.cet_set_tag)).setText("School");
        click(tags.findViewById(R.id.btn_titlebar_right));
        shadow.receiveResult(tagIntent, Activity.RESULT_OK, shadowOf(tags).getResultIntent());

        // The area, from the address picker.
        click(editor.findViewById(R.id.tv_choosed_address));
        Intent pickIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(EditRalisAddressActivity.class.getName(), pickIntent.getComponent().getClassName());
        ChooseAddress area = new ChooseAddress();
        area.setAddress("5 School Road");
        area.setLat(22.55);
        area.setLog(114.06);
        area.setRadius(600);
        shadow.receiveResult(pickIntent, Activity.RESULT_OK, new Intent().putExtra("choose_address", area));

        // A danger area, until 18:30, Monday to Saturday.
        click(editor.findViewById(R.id.rb_danger));
        click(editor.findViewById(R.id.btn_end_time));
        setEndTime(18, 30);
        click(editor.findViewById(R.id.tv_day_6));

        click(editor.findViewById(R.id.btn_titlebar_right));
        await(() -> server.store.list("rails").size() == 1);
        JsonObject fence = server.store.list("rails").get(0);
        assertEquals(IMEI, fence.get("imei").getAsString());
        assertEquals("School", fence.get("name").getAsString());
        assertEquals("5 School Road", fence.get("address").getAsString());
        assertEquals(22.55, fence.get("lat").getAsDouble(), 1e-4);
        assertEquals(114.06, fence.get("lon").getAsDouble(), 1e-4);
        assertEquals(600, fence.get("radius").getAsDouble(), 0);
        assertEquals("2", fence.get("property").getAsString());
        assertEquals("08:00", fence.get("startTime").getAsString());
        assertEquals("18:30", fence.get("endTime").getAsString());
        assertEquals("1111110", fence.get("week").getAsString());
        assertEquals("1", fence.get("type").getAsString());
        await(editor::isFinishing);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editsAFenceOpenedFromTheList() throws Exception {
        JsonObject home = fence("Home");
        ChildWatchActivity list = fenceList();
        RecyclerView rows = list.findViewById(R.id.rl_child_watch);
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_edit_ralis));
        EditRalisActivity editor = launch(EditRalisActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("17:00", ((TextView) editor.findViewById(R.id.btn_end_time)).getText().toString());

        ShadowActivity shadow = shadowOf(editor);
        click(editor.findViewById(R.id.cl_choose_addresstag));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("choose_ad_tag", "Grandma"));
        click(editor.findViewById(R.id.btn_end_time));
        setEndTime(18, 30);
        click(editor.findViewById(R.id.btn_titlebar_right));

        await(() -> "Grandma".equals(home.get("name").getAsString()));
        assertEquals(1, server.store.list("rails").size());
        assertEquals("18:30", home.get("endTime").getAsString());
        assertEquals("Home Street 1", home.get("address").getAsString());
        assertEquals(22.5, home.get("lat").getAsDouble(), 1e-4);
        assertEquals(500, home.get("radius").getAsDouble(), 0);
        await(() -> editor.isFinishing() && "Grandma".equals(((TextView) rows.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_rails_tag)).getText().toString()));
    }

    /** Without a name or an area, or with the end before the start, nothing is sent and the user is told why. */
    @Test
    public void refusesAnIncompleteFence() throws Exception {
        EditRalisActivity editor = launch(EditRalisActivity.class, new Intent().putExtra("query_deviceid", IMEI));
        ShadowActivity shadow = shadowOf(editor);
        click(editor.findViewById(R.id.btn_titlebar_right));
        assertEquals("Please choose a name", ShadowToast.getTextOfLatestToast());

        click(editor.findViewById(R.id.cl_choose_addresstag));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("choose_ad_tag", "School"));
        click(editor.findViewById(R.id.btn_titlebar_right));
        assertEquals("Please set the fence area", ShadowToast.getTextOfLatestToast());

        ChooseAddress area = new ChooseAddress();
        area.setAddress("5 School Road");
        area.setLat(22.55);
        area.setLog(114.06);
        area.setRadius(600);
        click(editor.findViewById(R.id.tv_choosed_address));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("choose_address", area));
        click(editor.findViewById(R.id.btn_end_time));
        setEndTime(7, 0);
        click(editor.findViewById(R.id.btn_titlebar_right));
        assertEquals("The start time cannot be after the end time", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(server.requests.stream().noneMatch(r -> r.path.startsWith("/safety-rail-app/insert")));
        assertTrue(!editor.isFinishing());
    }

    /** A circle area picked, then "polygon" chosen and saved without drawing one: nothing is sent. */
    @Test
    public void keepsAPolygonFenceWithoutCornersUnsaved() throws Exception {
        EditRalisActivity editor = launch(EditRalisActivity.class, new Intent().putExtra("query_deviceid", IMEI));
        ShadowActivity shadow = shadowOf(editor);
        click(editor.findViewById(R.id.cl_choose_addresstag));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("choose_ad_tag", "School"));
        ChooseAddress area = new ChooseAddress();
        area.setAddress("5 School Road");
        area.setLat(22.55);
        area.setLog(114.06);
        area.setRadius(600);
        click(editor.findViewById(R.id.tv_choosed_address));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("choose_address", area));

        click(editor.findViewById(R.id.rb_polygon));
        click(editor.findViewById(R.id.btn_titlebar_right));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(server.requests.stream().noneMatch(r -> r.path.startsWith("/safety-rail-app/insert")));
        assertTrue(!editor.isFinishing());
    }

    /** Without the privacy consent the fence editor and its address picker fail with AMap's reason, not a bare null. */
    @Test
    public void noPrivacyConsentFailsWithTheClientsReason() {
        AMapLocationClient.updatePrivacyAgree(MyApplication.getContext(), false);
        for (Class<? extends Activity> screen : Arrays.asList(EditRalisActivity.class, EditRalisAddressActivity.class)) {
            Throwable failure = assertThrows(RuntimeException.class, () -> launch(screen, new Intent().putExtra("query_deviceid", IMEI)));
            while (failure.getCause() != null) {
                failure = failure.getCause();
            }
            assertFalse(failure instanceof NullPointerException);
        }
    }
}
