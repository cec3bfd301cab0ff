/*
 * Shows one device group's chat as a scrolling list and lets the user send text, a picked photo or
 * a voice recording, and report or delete messages. A single list, messages, is shared with
 * ChatAdapter. Every path that changes it edits the list and then notifies the adapter: local
 * sends, history and new-message results from ChatPresenter, and EventBus pushes. A message sent
 * from here appears at once with send state 1, keyed by its timestamp_d. The presenter's success
 * or failure callback later finds the row by that key and replaces it or marks it failed. onCreate
 * builds the list before loading history and registers for EventBus last; onDestroy unregisters.
 */
package com.lk.chatlibrary.activities.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.ChatMessageDao;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.SystemPushChatEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.BadgeCountUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.adapter.ChatAdapter;
import com.lk.chatlibrary.adapter.ResendCallBack;
import com.lk.chatlibrary.customview.ChatBottomView;
import com.lk.chatlibrary.customview.WrapContentLinearLayoutManager;
import com.lk.chatlibrary.listener.KeyBoradShowListener;
import com.lk.chatlibrary.managers.MediaManager;
import com.lk.chatlibrary.utils.DialogUtils;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends RxBaseActivity implements ChatContract.View {
    @BindView(R2.id.chat_swipe)
    SwipeRefreshLayout chat_swipe;
    @BindView(R2.id.chat_recy)
    public RecyclerView chat_recy;
    @BindView(R2.id.micImage)
    ImageView micImage;
    @BindView(R2.id.recording_hint)
    TextView recordingHint;
    @BindView(R2.id.chat_bottomView)
    ChatBottomView chatBottomView;
    @BindView(R2.id.view_talk)
    LinearLayout viewTalk;
    @Inject
    Picasso picasso;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache dataCache;
    @Inject
    ChatPresenter presenter;

    private ChatAdapter adapter;
    /**
     * Backing list created in recyInit and handed to ChatAdapter, so the adapter reads this same
     * object. Older messages sit toward index 0 and new ones are appended. Every change must be
     * followed by an adapter notify call.
     */
    private List<ChatMessage> messages;
    Handler mHandler = new Handler();
    /**
     * Audio URLs of the rows loaded from the ChatUnplay table in onCreate. This list is also
     * passed to the adapter.
     */
    private java.util.List<String> chatContents = new java.util.ArrayList<>();
    private int page_num = 12;
    private List<ChatUnplay> chatUnplays;
    private ChatMessageDao chatMessageDao;
    private AnimationDrawable animationDrawable;
    private WrapContentLinearLayoutManager linearLayoutManager = null;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Collects the stored unplayed-audio URLs before recyInit, so the adapter is created with
        // chatContents already filled.
        chatUnplays = greenDaoManager.getSession().getChatUnplayDao().loadAll();
        for (ChatUnplay chatUnplay : chatUnplays) {
            chatContents.add(chatUnplay.getAudio_url());

        }
        // recyInit must run before messageInit, which reads messages, and before anything can add
        // to the list.
        recyInit();
        animationDrawable = (AnimationDrawable) micImage.getBackground();
        animationDrawable.setOneShot(false);
        chatMessageDao = greenDaoManager.getSession().getChatMessageDao();
        Intent intent = getIntent();
        String groupId = intent.getStringExtra("groupId");
        // With a groupId extra, the DeviceInfo whose Groupid matches becomes the current device in
        // DataCache. messageInit and onSystemPushEvent both read the group id from it. Without the
        // extra, the device DataCache already holds is used.
        if (!TextUtils.isEmpty(groupId)) {
            DeviceInfo unique = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Groupid.eq(groupId)).unique();
            dataCache.setDevice(unique);
        }
        chatBottomViewInit();
        setChat_swipe();
        messageInit();
        // Registered only after the list and adapter exist, since both EventBus handlers append to
        // them.
        EventBus.getDefault().register(this);

    }

    private void messageInit() {
        // If the current device has no group id, nothing is loaded and no network check runs.
        if (TextUtils.isEmpty(dataCache.getDevice().getGroupid())) {
            return;
        }

        for (ChatMessage message : messages) {
        }
        if (NetWorkUtil.isNetConnected(this)) {
            // If the first message already has a server id, history is requested relative to the
            // last message; otherwise it is requested with null. When called from onCreate right
            // after recyInit the list is still empty, so the null branch is taken.
            if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
                presenter.getChatHistory(messages.get(messages.size() - 1), 0);
                //获取历史记录
            } else {
                presenter.getChatHistory(null, 0);
            }
            // The app badge is cleared only when online. Offline, the no-network dialog is shown
            // instead.
            BadgeCountUtils.removeBadge(this);
        } else {
            showNotNetWork();
        }


    }


    private void recyInit() {
        messages = new ArrayList<>();
        messages.clear();
        adapter = new ChatAdapter(context, this, picasso, messages, chatContents, dataCache, greenDaoManager);
        // A resend reuses the failed message's own timestamp_d, so sendMessageSuccess or
        // sendMessageFail update that same row rather than adding a new one. Types other than 1, 2
        // or 3 fall through the switch and nothing is sent.
        adapter.setResendCallback(new ResendCallBack() {
            @Override
            public void send(ChatMessage message) {
                switch (message.getMyType()) {
                    case 1://文本消息
                        presenter.sendTextMessage(message.getContent(), message.getTimestamp_d());
                        break;
                    case 2://发送图片
                        presenter.sendPicMessage(message.getContent(), message.getTimestamp_d());
                        break;
                    case 3://发送语音
                        presenter.sendSoundMessage(message.getContent(), message.getDuration(), message.getTimestamp_d());
                        break;
                }
            }
        });
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        chat_recy.setLayoutManager(linearLayoutManager);
        // position is the adapter position at long-click time. After the user confirms the dialog,
        // the message at that index in messages is reported.
        adapter.setOnItemlongClickListener(new onItemLongClickListener() {
            @Override
            public void onItemLongClick(final RecyclerView parent, View view, final int position) {
                //举报点击项消息提示
                DialogUtils.showNormalDialog(ChatActivity.this, R.string.report, R.string.sure_report_this_msg, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //执行举报操作
                        presenter.reportChat(messages.get(position));
                    }
                }, null);


            }
        });
        // Read-status changes go to the presenter. The onUpdateMessageStatus callbacks below then
        // set readStatus and redraw the list.
        adapter.setOnReadMessageCallback((ChatMessage message) -> {
            presenter.updateReadStatus(message);

        });
        chat_recy.setAdapter(adapter);
        // When the keyboard shows or hides, the recycler height is set to the reported height and
        // the view scrolls toward the end of the list.
        KeyBoradShowListener.setListener(this, new KeyBoradShowListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {//软键盘展示时调用
                if (chat_recy != null) {
                    ViewGroup.LayoutParams layoutParams = chat_recy.getLayoutParams();
                    layoutParams.height = height;
                    chat_recy.setLayoutParams(layoutParams);
                }
                // Skipped for an empty list, where there is no position to scroll to.
                if (linearLayoutManager != null && messages != null && !messages.isEmpty()) {
                    linearLayoutManager.scrollToPositionWithOffset(linearLayoutManager.findLastCompletelyVisibleItemPosition(), messages.size());

                    chat_recy.smoothScrollToPosition(messages.size());

                }

            }

            @Override
            public void keyBoardHide(int height) {
                if (chat_recy != null) {
                    ViewGroup.LayoutParams layoutParams = chat_recy.getLayoutParams();
                    layoutParams.height = height;
                    chat_recy.setLayoutParams(layoutParams);
                    linearLayoutManager.scrollToPosition(messages.size());
                    chat_recy.scrollToPosition(messages.size());
                }

            }
        });
    }

    @Override
    public void onUpdateMessageStatusSuccess(ChatMessage message) {
        // Sets readStatus to the string 1 on the passed message, then redraws every row.
        message.setReadStatus("1");
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onUpdateMessageStatusFail(ChatMessage message) {
        // On failure the message's readStatus goes back to the string 0.
        message.setReadStatus("0");
        adapter.notifyDataSetChanged();

    }

    private void setChat_swipe() {
        chat_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down requests older history with null and mode 1. Once presenter.noMore
                // is set, the spinner is simply stopped. Otherwise getHistorySuccess or
                // getHistoryError stops it.
                if (!presenter.noMore) {
                    presenter.getChatHistory(null, 1);

                } else {
                    chat_swipe.setRefreshing(false);

                }


            }
        });
    }


    @Override
    public void daggerInit() {
        // Builds the Dagger component from the app component and a ChatModule holding this view,
        // then fills the @Inject fields of this activity.
        DaggerChatComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .chatModule(new ChatModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public void titleInit() {
        titlebarView.setTitle(R.string.chat);
        // The title's back arrow and the hardware back key both leave through back2Main.
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back2Main();
            }
        });
        titlebarView.setRightBtnImage(R.drawable.icon_delete);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no messages only a toast appears. Otherwise the user must confirm before
                // the whole list is sent for deletion.
                if (messages.size() == 0) {
                    Toast.makeText(context, R.string.no_chat_record, Toast.LENGTH_SHORT).show();
                } else {
                    showDeleteDialog();
                }
            }
        });
    }

    /**
     * 删除聊天记录弹框
     */
    private void showDeleteDialog() {
        DialogUtils.showNormalDialog(context, getString(R.string.delete), getString(R.string.sure_del_chat_record), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Passes the entire loaded list. The local list is cleared only later, when the
                // presenter calls deleteMessage.
                presenter.deleteMessage(messages);
            }
        }, null);
    }

    /**
     * 聊天界面底部管理布局
     */
    private void chatBottomViewInit() {
        chatBottomView.setActivity(this);
        // Connects ChatBottomView's input events. Text and finished recordings go to sendMessage,
        // while the recording gestures drive the viewTalk overlay, its hint text and the mic
        // animation.
        chatBottomView.setCallBack(new ChatBottomView.ChatViewCallBack() {
            @Override
            public void onSendText(String text) {
                sendMessage(1, text, 0);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onSelectPic() {
                // RxPermissions emits true only when both storage and camera are granted. The
                // picker then opens for a single photo and the result arrives in onActivityResult.
                // A denial does nothing.
                new RxPermissions(activity)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    PhotoPicker.builder()
                                            .setPhotoCount(1)
                                            .setShowCamera(true)
                                            .setPreviewEnabled(true)
                                            .start(ChatActivity.this);

                                }
                            }
                        });

            }

            @Override
            public void onInputSoundMoveToCancle() {
                //手指部分离开的时候 提示--释放手指，取消发送
                recordingHint.setText(getString(R.string.release_to_cancel));
                recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                viewTalk.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInputSoundTounch() {
                // Stops any voice message that is playing before a new recording takes over the
                // audio.
                if (MediaManager.getInstance().isPlayNow()) {
                    MediaManager.getInstance().release();
                }
            }

            @Override
            public void onInputSoundUp() {
                // Releasing the finger stops the animation and hides the overlay. A finished
                // recording is delivered separately, through onSendRecord.
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                viewTalk.setVisibility(View.GONE);
            }

            @Override
            public void onInputSoundMoveToGone() {
                //手指完全离开的时候
                recordingHint.setText(getString(R.string.move_up_to_cancel));
                recordingHint.setBackgroundColor(Color.TRANSPARENT);
                viewTalk.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSendRecord(String audioUrl, float duration) {
                // duration is taken as ChatBottomView reports it; sendMessage stores it truncated
                // to an int.
                sendMessage(3, audioUrl, duration);
            }

            @Override
            public void onRecordIng() {
                // Recording starts the mic animation, which loops because onCreate set
                // setOneShot(false), and shows the overlay with the slide-up hint.
                animationDrawable.start();
                viewTalk.setVisibility(View.VISIBLE);
                recordingHint.setText(getString(R.string.move_up_to_cancel));
                recordingHint.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        chatBottomView.defaultAudio();
    }

    /**
     * @param type     (text:1,photo:2,sound:3)
     * @description 发送消息
     */
    private void sendMessage(final int type, final String content, final float duration) {

        // A duration of 15 or more only posts a toast; the message is still built and sent below.
        if (duration >= 15) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShort(R.string.message_limit);

                }
            });

        }
        // The send time in milliseconds, held as a double, is both the message's time and the key
        // that links this local row to the presenter's later success or failure callback.
        double timestamp_d = System.currentTimeMillis();
        LogUtil.i("aaa", "send:" + timestamp_d + "duration" + duration);
        Date date = new Date((long) timestamp_d);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final ChatMessage chatMessage = new ChatMessage();
        chatMessage.setSendUser(dataCache.getUser().getOpenid());
        chatMessage.setMyType(type);
        chatMessage.setContent(content);
        // The cast drops the fraction, so 7.8 becomes 7. Text and photos pass 0.
        chatMessage.setDuration((int) duration);
        chatMessage.setCreateTime(format.format(date));
        chatMessage.setTimestamp_d(timestamp_d);
        // Send state 1 marks a pending row. sendMessageFail changes it to 2, and
        // sendMessageSuccess swaps in a whole new object.
        chatMessage.setSendState(1);
        // The list and adapter are changed through runOnUiThread, so these steps run on the main
        // thread whichever thread calls sendMessage.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewTalk.setVisibility(View.GONE);
                messages.add(messages.size(), chatMessage);
                // The new row is the last one. With 3 messages before the add, the size becomes 4
                // and one item is inserted at index 3.
                adapter.notifyItemRangeInserted(messages.size() - 1, 1);
                chat_recy.smoothScrollToPosition(messages.size());
            }
        });
        // The presenter receives the same timestamp_d, which is how the result callbacks find the
        // pending row.
        switch (type) {
            case 1://发送文本消息
                presenter.sendTextMessage(content, timestamp_d);
                break;
            case 2://发送图片
                presenter.sendPicMessage(content, timestamp_d);

                break;
            case 3://发送语音
                presenter.sendSoundMessage(content, duration, timestamp_d);
                break;
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only RESULT_OK results with request code 233 or 666. Each path in the
        // SELECTED_PHOTOS list is sent, in order, as its own type 2 message.
        if (data != null && resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null) {
                for (int i = 0; i < photos.size(); i++) {
                    sendMessage(2, photos.get(i), 0);
                }

            }
        }
    }

    @Override
    public void setPresenter(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }


    @Override
    public void getHistorySuccess(List<ChatMessage> messages) {
        //如果下拉刷新获取历史聊天记录成功，那么就隐藏下拉动画
        if (chat_swipe.isRefreshing()) {
            chat_swipe.setRefreshing(false);
        }
        //如果获取成功，但是记录是0条，那么提示没有更多聊天记录
        if (messages.size() == 0) {
            ToastUtil.toastShort(R.string.no_more_chatmessage);
        } else {//如果记录大于0，那么刷新adapter
            // New rows go to the top. notifyDataSetChanged afterwards redraws the whole list.
            addHistoryAll(messages);
            adapter.notifyItemRangeInserted(0, messages.size());
            adapter.notifyDataSetChanged();
            //刷新后直接跳转
            if (chat_recy != null) {
                // Scrolls to the index equal to the number received, just past the prepended
                // block. With 5 received and none already present, that is position 5, the first
                // row that was shown before.
                chat_recy.smoothScrollToPosition(messages.size());
            }
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPosition(messages.size());
            }

            for (ChatMessage message : this.messages) {
            }

        }
    }

    private void addHistoryAll(List<ChatMessage> messages) {
        // Keeps the server's order. Rows not already present by message_id are gathered and
        // inserted together at index 0, so received [a, b] ahead of local [c] gives [a, b, c].
        List<ChatMessage> newMessages = new ArrayList<>();
        for (ChatMessage message : messages) {
            if (!existMessage(message)) {
                newMessages.add(message);
            }
        }
        if (!newMessages.isEmpty()) {
            this.messages.addAll(0, newMessages);
        }

    }

    /**
     * Linear search by message_id over every loaded message, so each batch costs received times
     * loaded comparisons. The received message's id must be non-null, since equals is called on
     * it.
     */
    private boolean existMessage(ChatMessage message) {
        for (ChatMessage localMessage : messages) {
            if (message.getMessage_id().equals(localMessage.getMessage_id())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getHistoryError() {
        // On failure only the refresh spinner is stopped; the list is left unchanged.
        if (chat_swipe.isRefreshing()) {
            chat_swipe.setRefreshing(false);
        }
    }

    @Override
    public void deleteMessage() {
        ToastUtil.toastShort(R.string.msg_clear_success);
        // The success toast is shown even when the list was already empty.
        if (messages.size() != 0) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNotNetWork() {
        com.midezo.deviceinfo.utils.DialogUtils.showTextDialog(this, getString(R.string.network_unavailable));
    }

    //监听获取的新消息数
    @Override
    public void getNewMessageSuccess(List<ChatMessage> messages) {
        int new_message_num = messages.size();
        // Appends only messages whose message_id is not already loaded, then redraws and scrolls
        // to the end.
        addNewAll(messages);
        adapter.notifyItemRangeInserted(this.messages.size(), messages.size());
        adapter.notifyDataSetChanged();
        if (chat_recy != null) {
            chat_recy.smoothScrollToPosition(this.messages.size());
        }
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(this.messages.size());
        }
        for (ChatMessage message : this.messages) {

        }

    }

    private void addNewAll(List<ChatMessage> messages) {
        for (ChatMessage message : messages) {
            if (!existMessage(message)) {
                this.messages.add(message);
            }
        }
    }

    @Override
    public void sendMessageSuccess(ChatMessage message, double timestamp) {
        // Finds the pending row whose timestamp_d equals the one that was sent and swaps in the
        // server's message. Only the first match is updated; if nothing matches, nothing changes.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getTimestamp_d() == timestamp) {
                messages.set(i, message);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void sendMessageFail(double timestamp) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage chatMessage = messages.get(i);
            if (chatMessage.getTimestamp_d() == timestamp) {
                // State 2 marks the row as failed. The row stays in place, and the adapter's
                // resend callback can send it again with the same timestamp.
                chatMessage.setSendState(2);
                messages.set(i, chatMessage);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 长按消息项的接口
     */
    public interface onItemLongClickListener {
        /**
         * 长点Item
         */
        void onItemLongClick(RecyclerView parent, View view, int p);
    }

    @Override
    protected void onDestroy() {
        mHandler = null;
        super.onDestroy();
        chatBottomView.onDestroy();
        messages.clear();
        // Unregisters from EventBus, balancing the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen removes this activity from AppManager and stops audio playback at the
        // end.
        AppManager.removeActivity(this);


        for (ChatMessage message : messages) {
            LogUtil.d("ChatActivityNEW", message.getContent());
        }

        // If the list starts with a server message, history relative to the newest loaded message
        // is requested again with mode 0, as in messageInit.
        if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
            presenter.getChatHistory(messages.get(messages.size() - 1), 0);

        }
        MediaManager.getInstance().release();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ChatMessage chatMessage) {
        // Any ChatMessage posted on EventBus is appended with no group or duplicate check, and the
        // list scrolls to it.
        messages.add(messages.size(), chatMessage);
        adapter.notifyItemRangeInserted(messages.size() - 1, 1);
        linearLayoutManager.scrollToPosition(messages.size());
        chat_recy.smoothScrollToPosition(messages.size());
        for (ChatMessage message : this.messages) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemPushEvent(SystemPushChatEvent event) {
        String groupid = event.getGroupid();
        // Pushes for another group are dropped. A matching push is appended at the end without the
        // message_id duplicate check that presenter results get.
        if (!dataCache.getDevice().getGroupid().equals(groupid)) {
            return;
        }
        messages.add(messages.size(), event.getMessage());
        adapter.notifyItemRangeInserted(messages.size() - 1, 1);
        linearLayoutManager.scrollToPosition(messages.size());
        chat_recy.smoothScrollToPosition(messages.size());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here, so leaving goes through back2Main instead of the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back2Main();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back2Main() {
        Intent intent = new Intent();
        // Opens the main activity by class name inside this app's own package, then finishes this
        // screen.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.sydetia.studentcard.guard.activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityNormal(intent);
        finish();

    }
}
