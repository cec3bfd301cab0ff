package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.customview.KeyValueView;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.device_data.DeviceDataActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.relationship.RelationshipActivity;
import com.midezo.deviceinfo.activity.show_code.ShowCodeActivity;
import com.midezo.deviceinfo.activity.student_data.StudentDataActivity;
import com.midezo.deviceinfo.activity.user_data.UserDataActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The child's profile is edited (name by its dialog, relationship from the picker) and its QR
 * code shown; a new watch is bound; the watch's avatar, name and number are changed; the student
 * details are edited; the user's own details are saved and the family group is left.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildProfileTest extends SettingsTestBase {

    @Test
    public void profileIsEdited() {
        watch.addProperty("sex", "1");
        watch.addProperty("phone", "13700000001");
        watch.addProperty("birthday", "2015-06-01");
        watch.addProperty("height", "120");
        watch.addProperty("weight", "25");
        watch.addProperty("relation", "Mum");
        watch.addProperty("relationImageId", "2");
        AddWatchActivity activity = Robolectric.buildActivity(AddWatchActivity.class,
                new Intent().putExtra("imei", IMEI)).setup().get();
        await(() -> shows(activity, "Mum") && shows(activity, "Leo"));

        click(activity.findViewById(R.id.ll_edit));
        clickRow(activity, R.id.kv_watch_name);
        findView(dialogView(), EditText.class).setText("Leon");
        click(dialogView().findViewById(com.lk.baselibrary.R.id.dialog_postive));

        click(activity.findViewById(R.id.rl_watch_relation));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        RelationshipActivity picker = Robolectric.buildActivity(RelationshipActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.gv_relationship);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        clickTitleRight(picker);
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        click(activity.findViewById(R.id.ll_save));
        await(() -> "Leon".equals(str(watch, "name")));
        assertEquals("Uncle", str(watch, "relation"));
        assertEquals("7", str(watch, "relationImageId"));
        assertEquals("13700000001", str(watch, "phone"));

        click(activity.findViewById(R.id.ll_qrcode));
        ShowCodeActivity code = Robolectric.buildActivity(ShowCodeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(shows(code, IMEI));
    }

    @Test
    public void newWatchIsBound() {
        String imei = "860000000000099";
        Intent intent = new Intent().putExtra("BIND_WATCH", true).putExtra("imei", imei)
                .putExtra("relation_id", 2).putExtra("name", "Mum").putExtra("my_phone", "13800000000")
                .putExtra("relation_img_socurce", R.mipmap.icon_click_mother_head_portrait).putExtra("virtual_flag", "0");
        AddWatchActivity activity = Robolectric.buildActivity(AddWatchActivity.class, intent).setup().get();
        clickRow(activity, R.id.kv_watch_phone_num);
        findView(dialogView(), EditText.class).setText("13911112222");
        click(dialogView().findViewById(com.lk.baselibrary.R.id.dialog_postive));
        click(activity.findViewById(R.id.ll_add_watch));

        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.isFinishing();
        });
        JsonObject added = server.store.devices.get(imei);
        assertEquals("13911112222", str(added, "phone"));
        assertEquals("Mum", str(added, "relation"));
        assertEquals("com.sydetia.studentcard.guard.activities.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchAvatarNameAndNumberAreSaved() throws Exception {
        device.setPhone("13700000001");
        DeviceDataActivity activity = Robolectric.buildActivity(DeviceDataActivity.class).setup().get();
        TextView head = ((KeyValueView) activity.findViewById(R.id.device_data_kvv_alert_head)).getTvView();
        Drawable before = head.getCompoundDrawables()[2];
        clickRow(activity, R.id.device_data_kvv_alert_head);
        clickInDialog(activity.getResources().getStringArray(R.array.photo_choose)[1]);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        click(findText(cropper.getWindow().getDecorView(), "Crop"));
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        ((TextView) activity.findViewById(R.id.device_data_kvv_alert_name).findViewById(com.lk.baselibrary.R.id.et_value)).setText("Leon");
        await(() -> head.getCompoundDrawables()[2] != before);
        clickTitleRight(activity);
        await(activity::isFinishing);
        assertEquals("Leon", str(watch, "name"));
        assertEquals("13700000001", str(watch, "phone"));
        assertTrue(watch.get("avatorBytes").getAsInt() > 0);
    }

    @Test
    public void ownDetailsAreSavedAndGroupLeft() {
        UserDataActivity activity = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.user_data_kvv_alert_phone_number).findViewById(com.lk.baselibrary.R.id.et_value);
        await(() -> "13800000000".contentEquals(phone.getText()));
        phone.setText("13811110000");
        clickTitleRight(activity);
        await(() -> "13811110000".equals(str(user, "phone")) && activity.isFinishing());

        MyApplication.getAppComponent().getDataCache().getUser().setIsAdmin(false);
        UserDataActivity again = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        click(again.findViewById(R.id.user_data_btn_quick_kick));
        clickInDialog(again.getString(R.string.sure));
        await(again::isFinishing);
        assertTrue(server.store.devicesOf(str(user, "openid")).isEmpty());
    }

    @Test
    public void studentDetailsAreSaved() {
        List<JsonObject> student = server.store.list("student:" + IMEI);
        JsonObject record = new JsonObject();
        record.addProperty("schoolName", "Hill School");
        record.addProperty("className", "3B");
        record.addProperty("studentHealthQRCode", "health-code-7");
        student.add(record);
        device.setSex("1");
        StudentDataActivity activity = Robolectric.buildActivity(StudentDataActivity.class).setup().get();
        await(() -> shows(activity, "Hill School"));

        click(activity.findViewById(R.id.ll_edit));
        clickRow(activity, R.id.kv_watch_class);
        findView(dialogView(), EditText.class).setText("4A");
        click(dialogView().findViewById(com.lk.baselibrary.R.id.dialog_postive));
        click(activity.findViewById(R.id.ll_save));

        await(() -> "4A".equals(str(student.get(0), "className")));
        assertEquals("Hill School", str(student.get(0), "schoolName"));
        assertEquals("health-code-7", str(student.get(0), "studentHealthQRCode"));
        await(activity::isFinishing);
    }

    /** Opened for another watch (by its "imei" extra), the screen shows that watch's name. */
    @Test
    public void otherWatchDataIsShown() {
        DeviceInfo other = new DeviceInfo();
        other.setImei("860000000000088");
        other.setName("Amy");
        other.setPhone("13700000002");
        MyApplication.getAppComponent().getGreenDaoManager().getNewSession().getDeviceInfoDao().insert(other);
        DeviceDataActivity activity = Robolectric.buildActivity(DeviceDataActivity.class,
                new Intent().putExtra("imei", "860000000000088")).setup().get();
        assertEquals("Amy", ((TextView) activity.findViewById(R.id.device_data_kvv_alert_name)
                .findViewById(com.lk.baselibrary.R.id.et_value)).getText().toString());
    }
}
