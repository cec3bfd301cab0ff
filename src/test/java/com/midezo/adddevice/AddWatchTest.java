package com.midezo.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.midezo.adddevice.activity.add_device.AddDeviceMsgActivity;
import com.midezo.adddevice.activity.add_user.AddUserMsgActivity;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A watch is added by its QR code or its typed IMEI, named and bound to the account. */
@RunWith(RobolectricTestRunner.class)
public class AddWatchTest extends AddDeviceTestBase {

    @Before
    public void camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void scannedWatchIsNamedAndBoundWithTheUserAsAdmin() throws Exception {
        JsonObject user = loggedIn(PHONE);
        server.store.addDevice(IMEI, "Watch");
        QrCodeActivity scan = Robolectric.buildActivity(QrCodeActivity.class).setup().get();

        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.frame_qr_code)).onPreviewFrame(qr(IMEI));
        await(scan::isFinishing);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(AddDeviceMsgActivity.class.getName(), next.getComponent().getClassName());
        AddDeviceMsgActivity details = Robolectric.buildActivity(AddDeviceMsgActivity.class, next).setup().get();
        type(details, R.id.add_device_msg_et_name, "Leo");
        type(details, R.id.add_device_msg_et_device_number, "13900001111");
        type(details, R.id.add_device_msg_et_device_number_confirm, "13900001111");
        click(details.findViewById(R.id.add_device_msg_btn_next));
        await(() -> shadowOf(details).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), details.getPackageManager().resolveActivity(
                shadowOf(details).getNextStartedActivity(), PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        JsonObject watch = server.store.devices.get(IMEI);
        assertEquals(str(user, "openid"), str(watch, "admin"));
        assertEquals("Leo", str(watch, "name"));
        DeviceInfo saved = db().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(IMEI)).unique();
        assertEquals(str(watch, "groupid"), saved.getGroupid());
        assertEquals("13900001111", saved.getPhone());
    }

    @Test
    public void firstTimeUserTypesTheImeiAndFillsInTheProfile() {
        JsonObject user = registered(PHONE);
        server.store.addDevice(IMEI, "Watch");
        QrCodeActivity scan = Robolectric.buildActivity(QrCodeActivity.class).setup().get();

        click(scan.findViewById(R.id.qrcode_btn_input_imei));
        answerDialog(IMEI, scan.getString(R.string.sure));
        await(scan::isFinishing);
        AddDeviceMsgActivity details = Robolectric.buildActivity(AddDeviceMsgActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        type(details, R.id.add_device_msg_et_name, "Leo");
        type(details, R.id.add_device_msg_et_device_number, "13900001111");
        type(details, R.id.add_device_msg_et_device_number_confirm, "13900001111");
        click(details.findViewById(R.id.add_device_msg_btn_next));
        Intent profile = shadowOf(details).getNextStartedActivity();
        assertEquals(AddUserMsgActivity.class.getName(), profile.getComponent().getClassName());
        AddUserMsgActivity me = Robolectric.buildActivity(AddUserMsgActivity.class, profile).setup().get();
        type(me, R.id.add_user_msg_et_name, "Mum");
        type(me, R.id.add_user_msg_et_phone_number, PHONE);
        type(me, R.id.add_user_msg_et_confirm_phone_number, PHONE);
        click(me.findViewById(R.id.add_user_msg_btn_finish));
        await(() -> shadowOf(me).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), me.getPackageManager().resolveActivity(
                shadowOf(me).getNextStartedActivity(), PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        assertEquals(str(user, "openid"), str(server.store.devices.get(IMEI), "admin"));
        assertEquals("Mum", str(user, "name"));
        assertEquals("Mum", db().getUserInfoDao().queryBuilder().unique().getName());
        assertEquals(1, db().getDeviceInfoDao().queryBuilder().count());
    }

    @Test
    public void unknownWatchIsReportedAndTheScanGoesOn() throws Exception {
        loggedIn(PHONE);
        QrCodeActivity scan = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.frame_qr_code)).onPreviewFrame(qr(IMEI));
        await(() -> "no such watch".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(scan.isFinishing());
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
    }
}
