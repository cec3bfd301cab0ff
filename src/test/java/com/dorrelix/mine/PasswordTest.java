package com.dorrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrelix.mine.function.fogetpassword.ForgetPasswordActivity;
import com.google.gson.JsonObject;
import com.midezo.deviceinfo.activity.user_data.UserDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.MineRoutes;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends MineTestBase {

    /** The screen as the user's own details page (My info) opens it. */
    private ForgetPasswordActivity changePassword() {
        // Opened from the details page so the intent carries whatever extras that page puts on it.
        UserDataActivity details = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        click(details.findViewById(R.id.ll_change_password));
        Intent intent = shadowOf(details).getNextStartedActivity();
        return Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
    }

    private static void type(ForgetPasswordActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The country, an SMS code to the phone, then the new password with that code; a change sends the user to log in again. */
    @Test
    public void smsCodeThenNewPassword() {
        ForgetPasswordActivity activity = changePassword();
        click(activity.findViewById(R.id.tv_forget_address));
        Intent country = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.midezo.adddevice.activity.import_address.ChoiceAddressActivity", country.getComponent().getClassName());
        // The country picker's answer. The "phone" extra is the dialling code, shown with a
        // leading "+".
        shadowOf(activity).receiveResult(country, android.app.Activity.RESULT_OK,
                new Intent().putExtra("address", "Hong Kong").putExtra("phone", "852"));
        assertEquals("+852", ((TextView) activity.findViewById(R.id.tv_forget_area_code)).getText().toString());
        type(activity, R.id.ed_forget_phones, "13800000000");
        click(activity.findViewById(R.id.get_code));
        // The code is read from the SMS the server stored for the phone.
        waitFor(() -> !server.store.list(MineRoutes.SMS).isEmpty());
        String code = server.store.list(MineRoutes.SMS).get(0).get("code").getAsString();

        type(activity, R.id.ed_check_code, code);
        click(activity.findViewById(R.id.fl_forget_next));
        // The new-password fields appear only after Next is pressed with a code.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_forget_imei).getVisibility());
        type(activity, R.id.mine_forget_new_psd, "newsecret");
        type(activity, R.id.mine_forget_cofirm_psd, "newsecret");
        click(activity.findViewById(R.id.fl_forget_sure));
        JsonObject user = server.store.userByPhone("13800000000");
        // Both the stored password change and the finish must happen.
        waitFor(() -> "newsecret".equals(user.get("password").getAsString()) && activity.isFinishing());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity", login.getComponent().getClassName());
    }

    /** A new password of 6 to 16 characters, typed the same twice, with the code sent: else nothing changes. */
    @Test
    public void passwordRulesAndWrongCode() {
        ForgetPasswordActivity activity = changePassword();
        type(activity, R.id.ed_forget_phones, "13800000000");
        // No code was requested, so "0000" reaches the server as a wrong code.
        type(activity, R.id.ed_check_code, "0000");
        click(activity.findViewById(R.id.fl_forget_next));
        // Each case gives the new password, its confirmation and the expected toast: too short, a
        // mismatch only in letter case, then valid passwords with the wrong code.
        String[][] cases = {{"abc", "abc", "请输入6-16位密码"}, {"newsecret", "newsecreT", "确认密码错误"}, {"newsecret", "newsecret", "wrong SMS code"}};
        for (String[] c : cases) {
            type(activity, R.id.mine_forget_new_psd, c[0]);
            type(activity, R.id.mine_forget_cofirm_psd, c[1]);
            click(activity.findViewById(R.id.fl_forget_sure));
            // Waits because the last toast follows a server answer.
            waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // The password is still the one MineTestBase created.
        assertEquals("secret", server.store.userByPhone("13800000000").get("password").getAsString());
        assertFalse(activity.isFinishing());
    }
}
