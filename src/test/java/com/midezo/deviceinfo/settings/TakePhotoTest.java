package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;
import stubs.server.DeviceSettingsRoutes;

/**
 * J9: the watch is told to take a photo; when its upload is announced (the "photograph" push that
 * MqttEventbus posts as a MsgEvent) the list shows it; a photo is opened and deleted from the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoTest extends SettingsTestBase {

    @Test
    public void photoIsTakenViewedAndDeleted() {
        List<JsonObject> photos = server.store.list("photos:" + IMEI);
        // Times are in epoch seconds; 92's time is 3600 s, one hour, after 91's.
        photos.add(photo("91", 1714550400));
        // Granted before the activity is built, so it starts with storage access already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("currentImei", IMEI).putExtra("fromMore", true);
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup().get();
        await(() -> gridSize(activity) == 1);

        click(activity.findViewById(R.id.f_take_photo));
        List<JsonObject> sent = DeviceSettingsRoutes.operations(server.store, IMEI);
        await(() -> !sent.isEmpty());
        // The take-photo command is the operation stored with opPhoto "1".
        assertEquals("1", str(sent.get(0), "opPhoto"));

        // The new photo goes into the store first; the push that follows is what makes the screen
        // reload, so the grid goes from 1 to 2.
        photos.add(photo("92", 1714554000));
        EventBus.getDefault().post(new Gson().fromJson("{\"type\":\"photograph\",\"imei\":\"" + IMEI + "\"}", MsgEvent.class));
        await(() -> gridSize(activity) == 2);

        GridView grid = findView(activity.findViewById(R.id.recy_take_photo), GridView.class);
        // Cell 0 holds photo 92, the newer one: after deleting it only 91 is left. So the grid
        // lists the newest first.
        click(grid.getChildAt(0).findViewById(R.id.item_square_imageview));
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        PhotoPagerActivity pager = Robolectric.buildActivity(PhotoPagerActivity.class, open).setup().get();
        click(findText(pager.getWindow().getDecorView(), "Delete"));
        // The pager and the list are built separately, so the pager's result is handed back to the
        // list by hand.
        shadowOf(activity).receiveResult(open, shadowOf(pager).getResultCode(), shadowOf(pager).getResultIntent());

        await(() -> photos.size() == 1 && gridSize(activity) == 1);
        assertEquals("91", str(photos.get(0), "id"));
    }

    private JsonObject photo(String id, long time) {
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        // URLs point at port 1 on loopback. The test checks only counts and ids, never the images.
        photo.addProperty("url", "http://127.0.0.1:1/photo" + id + ".jpg");
        photo.addProperty("thumbURL", "http://127.0.0.1:1/thumb" + id + ".jpg");
        photo.addProperty("time", time);
        return photo;
    }

    private static int gridSize(TakePhotoActivity activity) {
        GridView grid = findView(activity.findViewById(R.id.recy_take_photo), GridView.class);
        // Gives 0 until the grid and its adapter exist, so await can poll from the start.
        return grid == null || grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }
}
