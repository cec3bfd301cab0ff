package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.lk.chatlibrary.managers.MediaManager;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A voice message the user sent, with its sending state; a tap plays it.
 */
public class SelfAudioViewholder extends BaseSelfViewholder {

    @BindView(R.id.voice_lin)
    LinearLayout voiceLin;
    @BindView(R.id.voice_image)
    ImageView voiceImage;
    @BindView(R.id.voice_duration)
    TextView duration;

    public SelfAudioViewholder(Context context, Activity activity, View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
    }

    @Override
    public void setData(List<ChatMessage> messages, int position) {
        // Final because the click listener below captures it.
        final ChatMessage message = messages.get(position);
        setSender(message);
        setTime(messages, position);
        setTvLineVisible(position == 0);
        // Only rows the user sent show the sending state and the resend control.
        setStateResend(message);
        // The duration is followed by a double quote mark, so a duration of 5 shows as 5".
        duration.setText(message.getDuration() + "\"");
        // Set again on every bind, so a recycled row plays the message it now shows; the voice
        // icon of this row is handed to MediaManager with the content.
        voiceLin.setOnClickListener(v -> MediaManager.getInstance().playSound(context, message.getContent(), true, voiceImage));
    }
}
