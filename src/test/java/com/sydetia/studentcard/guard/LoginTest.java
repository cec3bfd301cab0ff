package com.sydetia.studentcard.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.login.LoginActivity;
import com.sydetia.studentcard.guard.login_sms.LoginSmsActivity;
import com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity;
import com.sydetia.studentcard.guard.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.AddDeviceRoutes;

/** Login by phone and password, by SMS code, by the watch's IMEI, and the start of a WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /**
     * The text is set directly, so no key events or IME run.
     */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The login stored the account with the server's new token and opened the main tabs. */
    private void assertLoggedIn(String openid) {
        // Login completes asynchronously, so the test waits until the main screen is started
        // before reading the database.
        await(() -> MainActivity.class.getName().equals(nextStarted()));
        UserInfo stored = db().getUserInfoDao().load(openid);
        // The token is compared with the server's current one, so a token kept from before the
        // login would fail here.
        assertEquals(str(server.store.users.get(openid), "accessToken"), stored.getAccessToken());
        assertEquals(IMEI, db().getDeviceInfoDao().load(IMEI).getImei());
        assertEquals(stored.getOpenid(), MyApplication.getAppComponent().getDataCache().getUser().getOpenid());
    }

    @Test
    public void phoneAndPassword() {
        // The agreement and guide are marked as seen, so launching the chooser lands straight on
        // the login form.
        pastFirstRun();
        Activity login = launch(ChooseLoginActivity.class, new Intent());
        type(login, R.id.ed_login_phone, PHONE);
        // A wrong password comes first. The request is sent, the button is usable again and no
        // screen starts.
        type(login, R.id.ed_login_password, "wrong");
        ((CheckBox) login.findViewById(R.id.yingsi_login_checkbox)).setChecked(true);
        click(login.findViewById(R.id.tv_login_phone));
        awaitRequest("/user/send/login");
        assertTrue(login.findViewById(R.id.tv_login_phone).isEnabled());
        assertEquals(null, nextStarted());

        type(login, R.id.ed_login_password, PASSWORD);
        click(login.findViewById(R.id.tv_login_phone));
        assertLoggedIn(str(user, "openid"));
        // Phone-and-password login stores 4 here, while IMEI login stores 3.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("LOGIN_TYPE", -1));
    }

    /** "Other ways to log in": the account entry of the chooser opens the phone login screen. */
    @Test
    public void otherWaysPhoneAccount() {
        pastFirstRun();
        Activity choose = launch(ChooseLoginActivity.class, new Intent());
        ((CheckBox) choose.findViewById(R.id.yingsi_login_checkbox)).setChecked(true);
        click(choose.findViewById(R.id.tv_user_book));
        // tv_user_book opens the "other ways" dialog, and its account entry starts the phone login
        // screen.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_account_login));
        Activity login = follow(choose);
        type(login, R.id.et_login_account, PHONE);
        type(login, R.id.et_login_pwd, PASSWORD);
        click(login.findViewById(R.id.tv_login_go));
        assertLoggedIn(str(user, "openid"));
    }

    @Test
    public void smsCode() {
        // This screen is launched directly, so no first-run state is needed.
        Activity login = launch(LoginSmsActivity.class, new Intent());
        type(login, R.id.et_sms_phone, PHONE);
        click(login.findViewById(R.id.tv_sms_get_code));
        awaitRequest("/sms/smsCaptcha");
        type(login, R.id.et_sms_code, AddDeviceRoutes.smsCode(server.store, PHONE));
        click(login.findViewById(R.id.tv_sms_login));
        assertLoggedIn(str(user, "openid"));
    }

    @Test
    public void watchImei() {
        Activity login = launch(LoginActivity.class, new Intent().putExtra("LOGIN_TYPE", LoginActivity.TYPE_IMEI));
        type(login, R.id.et_login_account, IMEI);
        type(login, R.id.et_login_pwd, "watch-pw");
        click(login.findViewById(R.id.tv_login_go));
        // An IMEI login creates a server account that carries the watch's IMEI, and that account
        // is found by its imei field. If several match, the last one wins.
        awaitRequest("/getway/accounts");
        JsonObject watchAccount = null;
        for (JsonObject u : server.store.users.values()) {
            if (IMEI.equals(str(u, "imei"))) {
                watchAccount = u;
            }
        }
        assertNotNull(watchAccount);
        assertLoggedIn(str(watchAccount, "openid"));
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("LOGIN_TYPE", -1));
    }

    /** Forgot password on the login screen: an SMS code, then the new password; back to the login. */
    @Test
    public void forgotPassword() {
        pastFirstRun();
        Activity login = launch(ChooseLoginActivity.class, new Intent());
        click(login.findViewById(R.id.tv_forgot_pwd));
        Activity forgot = follow(login);
        assertTrue(texts(forgot.getWindow().getDecorView()).contains("Forgot password"));
        type(forgot, R.id.ed_forget_phones, PHONE);
        click(forgot.findViewById(R.id.get_code));
        awaitRequest("/sms/smsCaptcha");
        type(forgot, R.id.ed_check_code, AddDeviceRoutes.smsCode(server.store, PHONE));
        click(forgot.findViewById(R.id.fl_forget_next));
        type(forgot, R.id.mine_forget_new_psd, "newsecret");
        type(forgot, R.id.mine_forget_cofirm_psd, "newsecret");
        click(forgot.findViewById(R.id.fl_forget_sure));
        await(forgot::isFinishing);
        assertEquals("newsecret", str(server.store.userByPhone(PHONE), "password"));
        assertEquals(null, nextStarted());
    }

    @Test
    public void weChatGoesToTheWeChatApp() {
        pastFirstRun();
        Activity login = launch(ChooseLoginActivity.class, new Intent());
        click(login.findViewById(R.id.tv_login_wechat));
        // Without the privacy box ticked, the WeChat tap starts nothing.
        assertEquals(null, nextStarted());
        ((CheckBox) login.findViewById(R.id.yingsi_login_checkbox)).setChecked(true);
        click(login.findViewById(R.id.tv_login_wechat));
        WXEntryActivity entry = (WXEntryActivity) follow(login);
        assertTrue(!entry.isFinishing());

        // WeChat's answer comes back to the entry screen, which hands it on and closes.
        started.get(0).pause().stop().destroy();
        Answers listener = new Answers();
        EventBus.getDefault().register(listener);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        // onResp is called directly, as the WeChat SDK would call it once the app is back.
        entry.onResp(resp);
        // The listener is unregistered before the asserts, so a failure cannot leave it on the
        // default EventBus for later tests.
        EventBus.getDefault().unregister(listener);
        assertEquals("[wx-code]", listener.codes.toString());
        assertTrue(entry.isFinishing());
    }

    public static class Answers {
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void on(SendAuth.Resp resp) {
            codes.add(resp.code);
        }
    }
}
