/*
 * Base chat row holder that binds the avatar, sender name, time label and divider line shared by
 * every bubble layout, and supplies helpers that subclasses call from setData. setSender fills
 * name and avatar from the current user, from a device record looked up by IMEI, or from the
 * message's own nickname and image. setTime shows a time label only after a gap from the previous
 * message, and setTvLineVisible toggles the divider. The user and both DAOs are fetched once in
 * the constructor.
 */
package com.lk.chatlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.ChatGroupContactInfoDao;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.utils.ChatTimeUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class BaseViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_avatar)
    public ImageView img_avatar;

    @BindView(R.id.text_name)
    public TextView text_name;


    @BindView(R.id.chat_time)
    public TextView text_time;


    @BindView(R.id.first_item_line)
    public TextView tvLine;

    protected Picasso picasso;
    protected Context context;
    protected Activity activity;
    /**
     * Captured once at construction; setSender compares senders with its openid.
     */
    protected UserInfo userInfo;
    protected DeviceInfoDao deviceInfoDao;
    protected ChatGroupContactInfoDao chatGroupContactInfoDao;

    public abstract void setData(List<ChatMessage> messages, int position);

    public BaseViewholder(Context context, Activity activity, View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(itemView);

        this.picasso = picasso;
        this.context = context;
        this.activity = activity;
        this.userInfo = dataCache.getUser();
        this.deviceInfoDao = greenDaoManager.getSession().getDeviceInfoDao();
        this.chatGroupContactInfoDao = greenDaoManager.getSession().getChatGroupContactInfoDao();
        // Fills the @BindView fields from itemView; every layout used with this class must contain
        // all four ids, or construction throws.
        ButterKnife.bind(this, itemView);
    }

    protected boolean setSender(ChatMessage chatMessage) {
        boolean isSelf;

        String name = null;
        isSelf = chatMessage.getSendUser().equals(userInfo.getOpenid());
        if (isSelf) {
            name = userInfo.getName();
            String avator = userInfo.getAvator();
            if (avator != null) {
                // Backslashes are stripped from the stored URL before loading.
                picasso.load(avator.replace("\\", ""))
                        .placeholder(R.drawable.icon_adult_head)
                        .error(R.drawable.icon_adult_head).into(this.img_avatar);
            }
        } else {
            // Send type "2" marks a device sender, whose name and picture come from the local
            // DeviceInfo row with a matching IMEI; unique() expects at most one match.
            if ("2".equals(chatMessage.getSendType())) {
                DeviceInfo user = deviceInfoDao.queryBuilder().where(
                        DeviceInfoDao.Properties.Imei.eq(chatMessage.getSendUser())).build().unique();

                String headIcon = "";
                String sex = "";
                if (user != null) {
                    name = user.getName();
                    headIcon = user.getImage();
                    sex = user.getSex();
                }
                // Both picture and sex must be present to load a URL; sex "1" picks the boy
                // portrait and any other value the girl one, e.g. an unknown device with empty sex
                // shows the girl portrait.
                if (!TextUtils.isEmpty(headIcon) && !TextUtils.isEmpty(sex)) {
                    picasso.load(headIcon.replace("\\", ""))
                            .placeholder(sex.equals("1") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                            .error(sex.equals("1") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait).into(this.img_avatar);
                } else {
                    img_avatar.setImageResource("1".equals(sex) ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait);
                }
            } else {
                if (!TextUtils.isEmpty(chatMessage.getNickName())) {
                    name = chatMessage.getNickName();
                }
                if (!TextUtils.isEmpty(chatMessage.getImage())) {
                    String head = chatMessage.getImage().replace("\\", "");
                    picasso.load(head).placeholder(R.drawable.icon_adult_head)
                            .error(R.drawable.icon_adult_head).into(this.img_avatar);
                } else {
                    // Cancelling first stops a load started for an earlier row in this recycled
                    // view from replacing the default picture.
                    picasso.cancelRequest(this.img_avatar);
                    img_avatar.setImageResource(R.drawable.icon_adult_head);
                }
            }

        }
        // Name stays null, and the label empty, when no device row or nickname supplies one.
        text_name.setText(name);
        // Returned so callers know whether the row is the user's own.
        return isSelf;
    }

    /**
     * Shows the time only when this message is more than 180 timestamp units after the previous
     * one, and never on the first row. E.g. previous 1000 and current 1200 differ by 200, so the
     * label shows, formatted from 1200 * 1000; a difference of exactly 180 hides it.
     */
    protected void setTime(List<ChatMessage> messages, int position) {
        int preIndex = position - 1;
        if (preIndex < 0) {
            text_time.setVisibility(View.GONE);
            return;
        }
        double chatTime = messages.get(position).getTimestamp();
        double preChattime = messages.get(preIndex).getTimestamp();

        if (chatTime - preChattime > 180) {
            text_time.setVisibility(View.VISIBLE);
            // The cast applies to chatTime before the multiply, so any fraction is dropped before
            // scaling by 1000.
            text_time.setText(ChatTimeUtil.getNewChatTime((long) chatTime * 1000));
        } else {
            text_time.setVisibility(View.GONE);
        }

    }

    /**
     * INVISIBLE keeps the line's space on the first row, while GONE removes it on all others.
     */
    protected void setTvLineVisible(boolean isFirstItem) {
        if (isFirstItem) {
            tvLine.setVisibility(View.INVISIBLE);
        } else {
            tvLine.setVisibility(View.GONE);
        }
    }
}
