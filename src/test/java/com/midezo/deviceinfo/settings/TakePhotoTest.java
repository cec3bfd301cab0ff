package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.PhotoPagerActivity;
import stubs.server.DeviceSettingsRoutes;

/**
 * The watch is told to take a photo; when its upload is announced (the "photograph" push that
 * MqttEventbus posts as a MsgEvent) the list shows it; a photo is opened and deleted from the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoTest extends SettingsTestBase {

    @Test
    public void photoIsTakenViewedAndDeleted() {
        List<JsonObject> photos = server.store.list("photos:" + IMEI);
        photos.add(photo("91", 1714550400));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("currentImei", IMEI).putExtra("fromMore", true);
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup().get();
        await(() -> gridSize(activity) == 1);

        click(activity.findViewById(R.id.f_take_photo));
        List<JsonObject> sent = DeviceSettingsRoutes.operations(server.store, IMEI);
        await(() -> !sent.isEmpty());
        assertEquals("1", str(sent.get(0), "opPhoto"));

        photos.add(photo("92", 1714554000));
        EventBus.getDefault().post(new Gson().fromJson("{\"type\":\"photograph\",\"imei\":\"" + IMEI + "\"}", MsgEvent.class));
        await(() -> gridSize(activity) == 2);

        GridView grid = findView(activity.findViewById(R.id.recy_take_photo), GridView.class);
        click(grid.getChildAt(0).findViewById(R.id.item_square_imageview));
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        PhotoPagerActivity pager = Robolectric.buildActivity(PhotoPagerActivity.class, open).setup().get();
        click(findText(pager.getWindow().getDecorView(), "Delete"));
        shadowOf(activity).receiveResult(open, shadowOf(pager).getResultCode(), shadowOf(pager).getResultIntent());

        await(() -> photos.size() == 1 && gridSize(activity) == 1);
        assertEquals("91", str(photos.get(0), "id"));
    }

    /** In delete mode a photo ticked by hand stays ticked when the grid is laid out again, and is the one deleted. */
    @Test
    public void tickedPhotoIsDeleted() {
        List<JsonObject> photos = server.store.list("photos:" + IMEI);
        photos.add(photo("91", 1714550400));
        photos.add(photo("92", 1714554000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("currentImei", IMEI).putExtra("fromMore", true);
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup().get();
        await(() -> gridSize(activity) == 2);

        click(activity.findViewById(R.id.btn_titlebar_right));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView grid = findView(activity.findViewById(R.id.recy_take_photo), GridView.class);
        String ticked = ((PhotoResponse.PhotoData) grid.getAdapter().getItem(1)).getId();
        click(grid.getChildAt(1).findViewById(R.id.item_square_tog));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity.findViewById(R.id.f_take_photo));
        clickInDialog(activity.getString(R.string.sure));

        await(() -> photos.size() == 1);
        assertNotEquals(ticked, str(photos.get(0), "id"));
    }

    /** With a locale that writes amounts with a decimal comma, the photos are still grouped under their own day. */
    @Test
    public void photoDayWithDecimalComma() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            server.store.list("photos:" + IMEI).add(photo("91", 1714550400));
            Intent intent = new Intent().putExtra("currentImei", IMEI).putExtra("fromMore", true);
            TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup().get();
            await(() -> gridSize(activity) == 1);
            String day = DateFormat.format("yyyy年MM月dd日", new Date(1714550400000L)).toString();
            assertEquals(day, ((TextView) activity.findViewById(R.id.tv_item_date)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    private JsonObject photo(String id, long time) {
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("url", "http://127.0.0.1:1/photo" + id + ".jpg");
        photo.addProperty("thumbURL", "http://127.0.0.1:1/thumb" + id + ".jpg");
        photo.addProperty("time", time);
        return photo;
    }

    private static int gridSize(TakePhotoActivity activity) {
        GridView grid = findView(activity.findViewById(R.id.recy_take_photo), GridView.class);
        return grid == null || grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }
}
