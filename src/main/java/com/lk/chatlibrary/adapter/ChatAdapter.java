/*
 * Feeds a chat message list into a RecyclerView, choosing one of six bubble layouts per row by
 * whether the sender id matches the current user's openid and by the message's numeric type.
 * getItemViewType yields an enum ordinal, onCreateViewHolder inflates the matching layout and
 * builds its holder, and onBindViewHolder hands the whole list plus the position to the holder,
 * then pushes the adapter's current resend and read callbacks into it. The list, user info, cache
 * and DAO manager are shared with every holder. Listeners are set through setters and read when
 * events fire, so they may be set after construction.
 */
package com.lk.chatlibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.activities.chat.ChatActivity;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.lk.chatlibrary.base.BaseViewholder;
import com.lk.chatlibrary.viewholder.PeerAudioViewholder;
import com.lk.chatlibrary.viewholder.PeerImageViewholder;
import com.lk.chatlibrary.viewholder.PeerTextViewholder;
import com.lk.chatlibrary.viewholder.SelfAudioViewholder;
import com.lk.chatlibrary.viewholder.SelfImageViewholder;
import com.lk.chatlibrary.viewholder.SelfTextViewholder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<BaseViewholder> {

    /**
     * Same list object the caller passed in, not a copy; getItemCount and getItemViewType read it
     * directly, so the caller must notify the adapter after changing it.
     */
    private List<ChatMessage> messages;
    /**
     * Passed only to peer audio holders.
     */
    private List<String> chatUnplays;
    private ResendCallBack callBack;
    private final LayoutInflater layoutInflater;
    private Context context;
    private Activity activity;
    private Picasso picasso;
    /**
     * Taken once from the cache in the constructor; getItemViewType compares senders against its
     * openid, so a later change of user in the cache is not seen here.
     */
    private UserInfo userInfo;
    private DataCache dataCache;
    private GreenDaoManager greenDaoManager;
    private static final String TAG = "ChatAdapter";

    /**
     * The view type ints are these constants' ordinals, shared by getItemViewType and
     * onCreateViewHolder; PEER_TEXT's ordinal 0 also equals RecyclerView's default type.
     */
    private enum ITEM_TYPE {
        PEER_TEXT,
        SELF_TEXT,
        PEER_IMAGE,
        SELF_IMAGE,
        PEER_AUDIO,
        SELF_AUDIO,
    }

    public void setOnItemlongClickListener(ChatActivity.onItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Read when a long press happens, so setting it after holders exist still takes effect; only
     * peer audio rows use it.
     */
    private ChatActivity.onItemLongClickListener onItemLongClickListener;

    public ChatAdapter(Context context, Activity activity, Picasso picasso, List<ChatMessage> messages, List<String> chatUnplays, DataCache dataCache, GreenDaoManager greenDaoManager) {
        layoutInflater = LayoutInflater.from(context);
        this.activity = activity;
        this.picasso = picasso;
        this.context = context;
        this.messages = messages;
        this.chatUnplays = chatUnplays;
        this.dataCache = dataCache;
        this.greenDaoManager = greenDaoManager;
        this.userInfo = dataCache.getUser();
    }

    @Override
    public BaseViewholder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.PEER_TEXT.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_peer_text, parent, false);
            return new PeerTextViewholder(context, activity, view, picasso, dataCache, greenDaoManager);
        } else if (viewType == ITEM_TYPE.SELF_TEXT.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_self_text, parent, false);
            return new SelfTextViewholder(context, activity, view, picasso, dataCache, greenDaoManager);
        } else if (viewType == ITEM_TYPE.PEER_IMAGE.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_peer_image, parent, false);
            return new PeerImageViewholder(context, activity, view, picasso, dataCache, greenDaoManager);
        } else if (viewType == ITEM_TYPE.SELF_IMAGE.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_self_image, parent, false);
            return new SelfImageViewholder(context, activity, view, picasso, dataCache, greenDaoManager);
        } else if (viewType == ITEM_TYPE.PEER_AUDIO.ordinal()) {
            final View itemView = layoutInflater.inflate(R.layout.item_chat_message_peer_audio, parent, false);
            // The long press is attached to the voice area rather than to the whole row.
            LinearLayout linearLayout=(LinearLayout)itemView.findViewById(R.id.voice_lin);
            linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Log.d(TAG, "onLongClick: luoyi061911");
                    // Position is looked up at press time, not captured at inflation, because a
                    // recycled view shows different rows; this cast requires the hosting activity
                    // to be a ChatActivity.
                    int position=((ChatActivity)activity).chat_recy.getChildAdapterPosition(itemView);
                    if (onItemLongClickListener != null) {
                        Log.d(TAG, "onLongClick: luoyi06192---"+position);
                        onItemLongClickListener.onItemLongClick(((ChatActivity)activity).chat_recy,itemView,position);
                        // Returning true consumes the press; with no listener set, false lets the
                        // press go on to other handlers.
                        return true;
                    }
                    return false;
                }
            });
            return new PeerAudioViewholder(context, activity, itemView, chatUnplays, picasso, dataCache, greenDaoManager);
        } else if (viewType == ITEM_TYPE.SELF_AUDIO.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_self_audio, parent, false);
            return new SelfAudioViewholder(context, activity, view, picasso, dataCache, greenDaoManager);
        }
        return null;
    }

    public void setResendCallback(ResendCallBack callback) {
        this.callBack = callback;
    }

    private PeerAudioViewholder.OnReadMessageCallback onReadMessageCallback;

    public void setOnReadMessageCallback(PeerAudioViewholder.OnReadMessageCallback onReadMessageCallback) {
        this.onReadMessageCallback = onReadMessageCallback;
    }

    @Override
    public void onBindViewHolder(BaseViewholder holder, int position) {
        // Holders get the full list, not one message, so they can compare with neighbours such as
        // the previous message's time.
        holder.setData(messages, position);

        // Callbacks are pushed on every bind because holders are recycled and may be built before
        // the setters are called.
        if (holder instanceof BaseSelfViewholder) {
            ((BaseSelfViewholder) holder).setCallBack(callBack);
        }
        if (holder instanceof PeerAudioViewholder) {
            ((PeerAudioViewholder) holder).setOnReadMessageCallback(onReadMessageCallback);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // message types: 1 text, 2 image, 3 audio
        int type = messages.get(position).getMyType();
        // A sender openid match decides self versus peer; e.g. sendUser equal to the user's openid
        // with type 3 gives SELF_AUDIO, ordinal 5.
        if (messages.get(position).getSendUser().equals(userInfo.getOpenid())) {
            switch (type) {
                case 2:
                    return ITEM_TYPE.SELF_IMAGE.ordinal();
                case 3:
                    return ITEM_TYPE.SELF_AUDIO.ordinal();
                case 1:
                    return ITEM_TYPE.SELF_TEXT.ordinal();
            }
        } else {
            switch (type) {
                case 2:
                    return ITEM_TYPE.PEER_IMAGE.ordinal();
                case 3:
                    return ITEM_TYPE.PEER_AUDIO.ordinal();
                // Type 10005 is drawn as text only in this peer branch.
                case 10005:
                case 1:
                    return ITEM_TYPE.PEER_TEXT.ordinal();
            }
        }
        // Other combinations, such as a self message of type 10005, fall to RecyclerView's default
        // 0, which is PEER_TEXT's ordinal, so they render as peer text.
        return super.getItemViewType(position);
    }
}
