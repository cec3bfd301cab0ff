package com.midezo.adddevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lk.baselibrary.utils.SpHelper;
import com.midezo.adddevice.activity.import_address.ChoiceAddressActivity;
import com.midezo.adddevice.activity.wxbind.WxBindActivity;
import com.midezo.adddevice.activity.wxbind.WxUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AddDeviceRoutes;

/** A WeChat login is bound to a phone account with its country, SMS code and password. */
@RunWith(RobolectricTestRunner.class)
public class WxBindTest extends AddDeviceTestBase {

    @Test
    public void weChatLoginIsBoundToThePhoneAccount() {
        WxUserInfo wx = new WxUserInfo();
        wx.setOpenid("wx-openid-1");
        wx.setNickname("Dad");
        WxBindActivity bind = Robolectric.buildActivity(WxBindActivity.class,
                new Intent().putExtra("wx_user_info", wx)).setup().get();

        for (String country : new String[]{"{name:'China',code:'86'}", "{name:'United Kingdom',code:'44'}"}) {
            AddDeviceRoutes.countries(server.store).add(com.google.gson.JsonParser.parseString(country).getAsJsonObject());
        }
        click(bind.findViewById(R.id.tv_register_address));
        Intent choose = shadowOf(bind).getNextStartedActivity();
        ChoiceAddressActivity countries = Robolectric.buildActivity(ChoiceAddressActivity.class, choose).setup().get();
        ListView list = countries.findViewById(R.id.lv_country);
        await(() -> list.getAdapter() != null);
        list.performItemClick(null, 1, 1);
        shadowOf(bind).receiveResult(choose, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+44", ((TextView) bind.findViewById(R.id.tv_area_code)).getText().toString());

        type(bind, R.id.ed_register_phones, PHONE);
        click(bind.findViewById(R.id.get_code));
        await(() -> AddDeviceRoutes.smsCode(server.store, PHONE) != null);
        type(bind, R.id.ed_check_code, AddDeviceRoutes.smsCode(server.store, PHONE));
        type(bind, R.id.ed_register_psw, "secret1");
        type(bind, R.id.ed_register_confirm_psw, "secret1");
        click(bind.findViewById(R.id.fb_login2));
        await(bind::isFinishing);

        Intent main = shadowOf(bind).getNextStartedActivity();
        assertEquals("com.sydetia.studentcard.guard.activities.main.MainActivity", main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("wxStatus", 0));
        JsonObject user = server.store.userByPhone(PHONE);
        assertEquals("wx-openid-1", str(user, "wxOpenid"));
        assertEquals(str(user, "accessToken"), SpHelper.init(bind).getString("accesstoken", null));
        assertEquals("Dad", db().getUserInfoDao().queryBuilder().unique().getWxName());
    }
}
