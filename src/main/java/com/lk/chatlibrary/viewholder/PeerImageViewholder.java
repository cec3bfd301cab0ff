package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseViewholder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A picture from another member or the watch; a tap shows it full screen.
 */
public class PeerImageViewholder extends BaseViewholder {

    @BindView(R.id.chat_image)
    ImageView image;

    public PeerImageViewholder(Context context, Activity activity, View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
    }

    /**
     * Gets the whole list and position, not only this message, because setTime is given both.
     */
    @Override
    public void setData(List<ChatMessage> messages, int position) {
        ChatMessage message = messages.get(position);
        setSender(message);
        setTime(messages, position);
        // The divider line shows only above the first row.
        setTvLineVisible(position == 0);
        // Uses the same loader as the user's own pictures; false selects the peer-side
        // transformation.
        SelfImageViewholder.showPicture(context, activity, picasso, image, message.getContent(), false);
    }
}
