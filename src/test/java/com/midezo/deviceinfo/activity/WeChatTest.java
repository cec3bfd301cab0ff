package com.midezo.deviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.WatchScreenTest;
import com.midezo.deviceinfo.activity.bind_wx.BindWxMessageActivity;
import com.midezo.deviceinfo.activity.open_wx_notification.OpenWxNotificationActivity;
import com.midezo.deviceinfo.activity.user_data.UserDataActivity;
import com.midezo.deviceinfo.activity.wx_notify_set.WxNotifySetActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WeChat: the official account's messages on, bind a WeChat account through sign-in, unbind it. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest extends WatchScreenTest {

    @Test
    public void notificationsBindAndUnbind() {
        OpenWxNotificationActivity guide = open(OpenWxNotificationActivity.class, new Intent());
        assertEquals("Tom", ((TextView) guide.findViewById(R.id.tv_open_notify_baby_name)).getText().toString());
        request("/user/send/query");
        click(guide.findViewById(R.id.iv_open_notify_set));
        assertEquals(WxNotifySetActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        UserInfo stored = MyApplication.getAppComponent().getGreenDaoManager().getSession().getUserInfoDao().load(me.get("openid").getAsString());
        stored.setStatus(0);
        MyApplication.getAppComponent().getGreenDaoManager().getSession().getUserInfoDao().update(stored);
        WxNotifySetActivity messages = open(WxNotifySetActivity.class, new Intent());
        request("/getway/accounts/" + me.get("openid").getAsString() + "/vipcn");
        click(messages.findViewById(R.id.rl_option_wx_notify));
        waitFor(() -> me.has("status") && me.get("status").getAsInt() == 1);
        waitFor(() -> shadowOf(((android.widget.ImageView) messages.findViewById(R.id.iv_option_wx_notify)).getDrawable())
                .getCreatedFromResId() == R.mipmap.ic_toggle_on);

        UserDataActivity profile = open(UserDataActivity.class, new Intent());
        click(profile.findViewById(R.id.user_data_kvv_bindwechat_number).findViewById(com.lk.baselibrary.R.id.tv_value));
        assertTrue(shadowOf(profile).getNextStartedActivity().getComponent().getClassName().endsWith(".wxapi.WXEntryActivity"));
        EventBus.getDefault().post(new Gson().fromJson("{\"openid\":\"wx-31\",\"nickname\":\"Mum on WeChat\",\"unionid\":\"u-31\"}", WxUserinfoResponse.class));
        TextView weChat = profile.findViewById(R.id.user_data_kvv_bindwechat_number).findViewById(com.lk.baselibrary.R.id.tv_value);
        waitFor(() -> weChat.getText().toString().equals("Mum on WeChat"));
        assertEquals("wx-31", me.get("wxOpenid").getAsString());

        click(weChat);
        Intent account = shadowOf(profile).getNextStartedActivity();
        assertEquals(BindWxMessageActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("Mum on WeChat", account.getStringExtra("wxNick"));
        BindWxMessageActivity bound = open(BindWxMessageActivity.class, account);
        click(bound.findViewById(R.id.fb_unBindWx));
        clickInDialog(bound.getString(R.string.sure));
        waitFor(() -> !me.has("wxOpenid"));
        waitFor(bound::isFinishing);
        assertFalse(me.has("wxName"));
    }
}
