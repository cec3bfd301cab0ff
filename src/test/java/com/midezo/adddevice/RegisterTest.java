package com.midezo.adddevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lk.baselibrary.utils.SpHelper;
import com.midezo.adddevice.activity.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AddDeviceRoutes;

/** An account is registered by phone and SMS code; the app keeps its openid and token. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AddDeviceTestBase {

    @Test
    public void registersByPhoneAndSmsCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.ed_register_phones, PHONE);
        click(register.findViewById(R.id.get_code));
        await(() -> AddDeviceRoutes.smsCode(server.store, PHONE) != null);
        type(register, R.id.ed_check_code, AddDeviceRoutes.smsCode(server.store, PHONE));
        type(register, R.id.ed_register_psw, "secret1");
        type(register, R.id.ed_register_confirm_psw, "secret1");
        click(register.findViewById(R.id.fb_login2));
        await(register::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        JsonObject user = server.store.userByPhone(PHONE);
        assertEquals("secret1", str(user, "password"));
        assertEquals(str(user, "accessToken"), SpHelper.init(register).getString("accesstoken", null));
        assertEquals(str(user, "openid"), SpHelper.init(register).getString("openid", null));
    }
}
