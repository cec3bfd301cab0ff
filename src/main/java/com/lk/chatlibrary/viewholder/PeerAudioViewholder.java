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
import com.lk.chatlibrary.base.BaseViewholder;
import com.lk.chatlibrary.managers.MediaManager;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A voice message from another member or the watch. A dot marks it unplayed (read status other
 * than "1", or its URL among the unplayed ones); a tap plays it and reports it read.
 */
public class PeerAudioViewholder extends BaseViewholder {

    @BindView(R.id.voice_lin)
    LinearLayout voiceLin;
    @BindView(R.id.voice_image)
    ImageView voiceImage;
    @BindView(R.id.voice_duration)
    TextView duration;
    @BindView(R.id.voice_unread)
    View unread;

    private final List<String> chatUnplays;
    private OnReadMessageCallback onReadMessageCallback;

    public PeerAudioViewholder(Context context, Activity activity, View itemView, List<String> chatUnplays, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
        this.chatUnplays = chatUnplays;
    }

    public void setOnReadMessageCallback(OnReadMessageCallback onReadMessageCallback) {
        this.onReadMessageCallback = onReadMessageCallback;
    }

    @Override
    public void setData(List<ChatMessage> messages, int position) {
        final ChatMessage message = messages.get(position);
        setSender(message);
        setTime(messages, position);
        setTvLineVisible(position == 0);
        duration.setText(message.getDuration() + "\"");
        final boolean isUnread = !"1".equals(message.getReadStatus()) || chatUnplays.contains(message.getContent());
        unread.setVisibility(isUnread ? View.VISIBLE : View.GONE);
        voiceLin.setOnClickListener(v -> {
            MediaManager.getInstance().playSound(context, message.getContent(), false, voiceImage);
            if (isUnread) {
                chatUnplays.remove(message.getContent());
                unread.setVisibility(View.GONE);
                if (onReadMessageCallback != null) {
                    onReadMessageCallback.onRead(message);
                }
            }
        });
    }

    public interface OnReadMessageCallback {
        void onRead(ChatMessage message);
    }
}
