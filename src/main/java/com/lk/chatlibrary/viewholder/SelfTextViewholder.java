package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.activities.detail.DetailTextActivity;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A text the user sent, with its sending state; a tap shows the whole text full screen.
 */
public class SelfTextViewholder extends BaseSelfViewholder {

    @BindView(R.id.chat_content)
    TextView content;

    public SelfTextViewholder(Context context, Activity activity, View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
    }

    @Override
    public void setData(List<ChatMessage> messages, int position) {
        // Final because the click listener below captures it.
        final ChatMessage message = messages.get(position);
        setSender(message);
        setTime(messages, position);
        // The divider line shows only above the first row.
        setTvLineVisible(position == 0);
        // Only rows the user sent show the sending state and the resend control.
        setStateResend(message);
        content.setText(message.getContent());
        // Set again on every bind, so a recycled row opens the text it now shows.
        content.setOnClickListener(v -> DetailTextActivity.newIntent(context, activity, message.getContent()));
    }
}
