package com.midezo.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lk.baselibrary.dao.DeviceInfo;
import com.midezo.adddevice.activity.invitation.InvitedCodeActivity;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A watch that has an admin is joined with the invitation code the admin got. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest extends AddDeviceTestBase {

    private JsonObject watch;
    private JsonObject user;

    /** The watch of another family, and the invitation screen the scan of its IMEI leads to. */
    private InvitedCodeActivity scanWatchWithAnAdmin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JsonObject admin = server.store.addUser("13700000000", "secret", "Dad");
        watch = server.store.addDevice(IMEI, "Leo");
        watch.addProperty("admin", str(admin, "openid"));
        watch.addProperty("groupid", "group-9");
        server.store.bind(str(admin, "openid"), IMEI);
        user = loggedIn(PHONE);
        QrCodeActivity scan = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        click(scan.findViewById(R.id.qrcode_btn_input_imei));
        answerDialog(IMEI, scan.getString(R.string.sure));
        await(scan::isFinishing);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(InvitedCodeActivity.class.getName(), next.getComponent().getClassName());
        InvitedCodeActivity invited = Robolectric.buildActivity(InvitedCodeActivity.class, next).setup().get();
        await(() -> watch.has("authcode"));
        return invited;
    }

    @Test
    public void watchOfAnotherFamilyIsJoinedWithTheInvitationCode() {
        InvitedCodeActivity invited = scanWatchWithAnAdmin();
        type(invited, R.id.invited_code_et_input, str(watch, "authcode"));
        click(invited.findViewById(R.id.invitation_btn_next));
        await(() -> server.last("/app/device/show/bindDevice") != null && !db().getUserInfoDao().queryBuilder().unique().getIsAdmin());

        assertEquals("com.sydetia.studentcard.guard.activities.main.MainActivity",
                shadowOf(invited).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.store.bindings.get(str(user, "openid")).contains(IMEI));
        DeviceInfo saved = db().getDeviceInfoDao().queryBuilder().unique();
        assertEquals("group-9", saved.getGroupid());
        assertEquals("group-9", db().getUserInfoDao().queryBuilder().unique().getGroupid());
        assertFalse(db().getUserInfoDao().queryBuilder().unique().getIsAdmin());
    }

    @Test
    public void wrongInvitationCodeIsRefused() {
        InvitedCodeActivity invited = scanWatchWithAnAdmin();
        type(invited, R.id.invited_code_et_input, "0000");
        click(invited.findViewById(R.id.invitation_btn_next));
        await(() -> invited.getString(R.string.register_code_error).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(server.store.bindings.get(str(user, "openid")).contains(IMEI));
        assertEquals(0, db().getDeviceInfoDao().queryBuilder().count());
    }
}
