package com.midezo.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.midezo.deviceinfo.activity.invite_member.InvitedMemActivity;
import com.midezo.deviceinfo.activity.user_data.UserDataActivity;
import com.midezo.deviceinfo.member_manager.MemberManagerActivity;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.DeviceInfoRoutes;

/**
 * The members the server holds are listed; the admin hands the role to a member, accepts a
 * follow request, invites a new member by SMS and dissolves the family group (after a login) and
 * removes a member.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberManagerTest extends DeviceInfoTestBase {

    @Test
    public void adminTransfersRoleAndAcceptsRequest() {
        JsonObject me = contact("Mum", "13800000000", "2", str(user, "openid"));
        JsonObject dad = contact("Dad", "13811110000", "1", "openid-dad");
        JsonObject request = DeviceInfoRoutes.addFollowRequest(server.store, IMEI, str(user, "openid"), "openid-aunt",
                "Aunt", "13822220000");
        MemberManagerActivity activity = Robolectric.buildActivity(MemberManagerActivity.class).setup().get();
        await(() -> shows(activity, "Dad"));

        click((View) findText(activity.getWindow().getDecorView(), "Dad").getParent());
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_transfer));
        clickInDialog(activity.getString(R.string.sure));
        await(() -> "2".equals(str(dad, "identity")));
        assertEquals("1", str(me, "identity"));

        String asks = activity.getString(R.string.module_device_fmt_attention_record, "13822220000", "Aunt");
        await(() -> shows(activity, asks));
        View row = (View) findText(activity.getWindow().getDecorView(), asks).getParent();
        click(row.findViewById(R.id.btn_audit_agree));
        clickInDialog(activity.getString(R.string.sure));
        String accepted = activity.getString(R.string.module_device_fmt_check_agree, "13822220000");
        await(() -> shows(activity, accepted));
        assertEquals("1", str(request, "action"));
        List<JsonObject> book = DeviceInfoRoutes.contacts(server.store, IMEI);
        assertEquals("openid-aunt", str(book.get(2), "openId"));
        assertEquals("1", str(book.get(2), "identity"));
    }

    /** The invitation after a login on the login screen: the code of the watch's group, by SMS. */
    @Test
    public void adminInvitesAfterALogin() {
        watch.addProperty("groupid", "group-12");
        logInOnTheLoginScreen();

        InvitedMemActivity invite = Robolectric.buildActivity(InvitedMemActivity.class).setup().get();
        type(invite, R.id.invited_mem_et_number, "13933330000");
        click(invite.findViewById(R.id.invited_mem_btn_ensure));
        await(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals("smsto:13933330000", sms.getDataString());
        assertNotNull(sms.getStringExtra("sms_body"));
        assertNotNull(server.last("/getway/chatGroups/group-12/inviteToken"));
        assertEquals(str(server.store.list("invites").get(0), "inviteToken"), sms.getStringExtra("sms_body"));
    }

    /** Leaving the family group after a login, as its admin, dissolves the watch's group. */
    @Test
    public void adminDissolvesTheGroupAfterALogin() {
        watch.addProperty("groupid", "group-12");
        watch.addProperty("admin", str(user, "openid"));
        logInOnTheLoginScreen();

        UserDataActivity details = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        click(details.findViewById(R.id.user_data_btn_quick_kick));
        clickInDialog(details.getString(R.string.sure));
        await(details::isFinishing);
        assertEquals("group-12", str(server.store.list("dissolvedGroups").get(0), "groupid"));
        assertTrue(server.store.devicesOf(str(user, "openid")).isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, MyApplication.getAppComponent().getGreenDaoManager().getNewSession().getDeviceInfoDao().count());
    }

    /** Back on the login screen as after a login on another phone, which drops the cached watch. */
    private void logInOnTheLoginScreen() {
        ChooseLoginActivity login = Robolectric.buildActivity(ChooseLoginActivity.class,
                new Intent().putExtra("loginOffLine", true)).setup().get();
        type(login, com.sydetia.studentcard.guard.R.id.ed_login_phone, "13800000000");
        type(login, com.sydetia.studentcard.guard.R.id.ed_login_password, "secret");
        ((CheckBox) login.findViewById(com.sydetia.studentcard.guard.R.id.yingsi_login_checkbox)).setChecked(true);
        click(login.findViewById(com.sydetia.studentcard.guard.R.id.tv_login_phone));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adminRemovesAMember() {
        contact("Mum", "13800000000", "2", str(user, "openid"));
        contact("Dad", "13811110000", "1", "openid-dad");
        MemberManagerActivity activity = Robolectric.buildActivity(MemberManagerActivity.class).setup().get();
        await(() -> shows(activity, "Dad"));
        click((View) findText(activity.getWindow().getDecorView(), "Dad").getParent());
        click(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dc_delete));
        clickInDialog(activity.getString(R.string.sure));
        await(() -> !shows(activity, "Dad"));
        assertEquals(1, DeviceInfoRoutes.contacts(server.store, IMEI).size());
    }
}
