/*
 * Carries out the chat screen's requests against the chat server and reports the results to the
 * view. Most requests use the user cached at construction and the group id of the current device.
 * Each request is bound to the activity lifecycle and composed with ChatRxHelper.io_main before
 * subscription. Sends upload a multipart form of text fields plus an optional file, then rebuild a
 * ChatMessage from the first record the server returns. History is paged 20 records at a time,
 * tracked by curPage and noMore.
 */
package com.lk.chatlibrary.activities.chat;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.GetCharNumber;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.QueryStringUtil;
import com.lk.baselibrary.utils.TimestampUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.ChatBasePresent;
import com.lk.chatlibrary.bean.response.GetChatResponse;
import com.lk.chatlibrary.bean.response.SendMessageResponse;
import com.lk.chatlibrary.retrofit.ChatNetApi;
import com.lk.chatlibrary.utils.BitmapUtils;
import com.lk.chatlibrary.utils.ChatRxHelper;
import com.lk.baselibrary.utils.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ChatPresenter extends ChatBasePresent<ChatContract.View, ActivityEvent> implements ChatContract.Presenter {
    //每页 条目数量
    private static final int pageSize = 20;
    //当前 页数
    private int curPage = 1;
    /**
     * Read once in the constructor, so later changes to the cached user are not seen here;
     * deleteMessage alone reads dataCache again.
     */
    private UserInfo userInfo;
    /**
     * Set when a page comes back with fewer than pageSize records; nothing in this class clears
     * it, and while it is set getHistoryMessage returns without a request.
     */
    public boolean noMore;

    @Inject
    ChatPresenter(ChatContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider, ChatNetApi api, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(view, lifecycleProvider, api, dataCache, greenDaoManager);
        this.userInfo = dataCache.getUser();
    }


    /**
     * Runs after the constructor through member injection, so the view receives this presenter
     * only once it is fully built.
     */
    @Inject
    void setupListener() {
        view.setPresenter(this);
    }

    @Override
    public void sendSoundMessage(String filePath, final float sendSucessVoiceDuration, final double sendSucessVoiceTime) {
        // The file is only wrapped here; its bytes are read when the request body is written.
        // File.length() gives 0 for a missing file, and that 0 goes out as the length field.
        File file = new File(filePath);
        // The upload part is always named chat.amr with type audio/amr, whatever the source file
        // is called.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "chat.amr", RequestBody.create(MediaType.parse("audio/amr"), file));
        LocalMessage m = new LocalMessage();
        m.setFile_path(filePath);
        m.setType(3);
        m.setDuration(sendSucessVoiceDuration);


        RequestBody content = createTextBody("");
        // The duration is truncated, not rounded: 3.7f is sent as 3.
        RequestBody duration = createTextBody((int) sendSucessVoiceDuration + "");
        RequestBody groupid = createTextBody(dataCache.getDevice().getGroupid());
        // Type 3 is sent for sound; the text sender uses 1 and the picture sender 2, each with the
        // same seven-argument upload call.
        RequestBody type = createTextBody("3");
        RequestBody length = createTextBody(file.length() + "");

        // bindToLifecycle ends the request when the activity lifecycle ends, so neither callback
        // reaches the view after that point.
        api.sendChatMessage2(userInfo.getAccessToken(), content, duration, part, groupid, length, type)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<SendMessageResponse>() {
                    @Override
                    public void onNormal(SendMessageResponse response) {
                        // With a null or empty data list, neither view callback is made.
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            ChatMessage sendMessage = response.getData().get(0);
                            m.setMessage_id(sendMessage.getMessage_id());

                            // The local copy takes the server's id, content and create time, but
                            // the local user's open id, the truncated duration and
                            // sendSucessVoiceTime. Backslashes are stripped from the content, so
                            // a\/b becomes a/b.
                            ChatMessage chatMessage = new ChatMessage(null,
                                    dataCache.getDevice().getGroupid(),
                                    sendMessage.getMessage_id(),
                                    userInfo.getOpenid(),
                                    "1",
                                    3,
                                    sendMessage.getContent().replace("\\", ""),
                                    (int) sendSucessVoiceDuration,
                                    sendMessage.getCreateTime(),
                                    0, sendSucessVoiceTime, 0);
                            view.sendMessageSuccess(chatMessage, sendSucessVoiceTime);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure hands back the same time value the caller passed, letting the
                        // view mark that exact pending message.
                        view.sendMessageFail(sendSucessVoiceTime);
                    }
                });
    }

    /**
     * 创建 Update请求的 body
     */
    protected RequestBody createTextBody(String content) {
        // Every plain form field, numbers included, goes out through here as text/plain; an empty
        // string yields an empty body.
        return RequestBody.create(MediaType.parse("text/plain"), content);
    }


    @SuppressLint("CheckResult")
    @Override
    public void sendPicMessage(final String filePath, final double sendSucessPicTime) {
        // Decoding and compressing run on the io scheduler; the upload is set up on the main
        // thread after observeOn.
        Flowable.just(filePath)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Uri>() {
                    @Override
                    public Uri apply(String filePath) throws Exception {
                        // The path is turned into a file Uri and back, so BitmapFactory reads the
                        // same file; decodeFile returns null for a missing or undecodable image.
                        Bitmap bitmap = BitmapFactory.decodeFile(Uri.fromFile(new File(filePath)).getPath());
                        // A null result or an exception goes to the error handler below, which
                        // reports the send as failed.
                        return BitmapUtils.compressBitmap(bitmap, 100);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        if (null != uri) {

                            LocalMessage m = new LocalMessage();
                            m.setFile_path(filePath);
                            m.setType(2);
                            m.setDuration(android.R.attr.duration);

                            // The bytes are read from the path of the Uri produced by
                            // compressBitmap rather than from filePath, so the length field is
                            // that file's size: 307200 bytes are sent as 307200.
                            byte[] bytesArrays = BitmapUtils.getByteArrayFromBitmap(uri.getPath());
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "chat.png", RequestBody.create(MediaType.parse("image/*"), bytesArrays));
                            RequestBody content = createTextBody("");
                            RequestBody duration = createTextBody("0");
                            RequestBody groupid = createTextBody(dataCache.getDevice().getGroupid());
                            // Type 2 is sent for pictures, with duration fixed at 0.
                            RequestBody type = createTextBody("2");
                            RequestBody length = createTextBody(bytesArrays.length + "");
                            api.sendChatMessage2(userInfo.getAccessToken(), content, duration, part, groupid, length, type)
                                    .compose(lifecycleProvider.bindToLifecycle())
                                    .compose(ChatRxHelper.io_main())
                                    .subscribe(new RxSubscriber<SendMessageResponse>() {
                                        @Override
                                        public void onNormal(SendMessageResponse response) {
                                            if (response.getData() != null && !response.getData().isEmpty()) {
                                                ChatMessage sendMessage = response.getData().get(0);
                                                m.setMessage_id(sendMessage.getMessage_id());

                                                ChatMessage chatMessage = new ChatMessage(null,
                                                        dataCache.getDevice().getGroupid(),
                                                        sendMessage.getMessage_id(),
                                                        userInfo.getOpenid(),
                                                        "1",
                                                        2,
                                                        sendMessage.getContent().replace("\\", ""),
                                                        android.R.attr.duration,
                                                        sendMessage.getCreateTime(),
                                                        0, sendSucessPicTime, 0);
                                                view.sendMessageSuccess(chatMessage, sendSucessPicTime);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            view.sendMessageFail(sendSucessPicTime);
                                        }
                                    });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors from decoding or compressing land here and report the send as
                        // failed; upload errors are reported by the inner subscriber instead.
                        view.sendMessageFail(sendSucessPicTime);
                    }
                });
    }


    @Override
    public void sendTextMessage(final String contentMsg, final double sendSucessTime) {

        // The first parameter is sent as the message text; no file part is attached, and duration
        // and length are both 0.
        RequestBody content = createTextBody(contentMsg);
        RequestBody duration = createTextBody("0");
        RequestBody groupid = createTextBody(dataCache.getDevice().getGroupid());
        RequestBody type = createTextBody("1");
        RequestBody length = createTextBody("0");
        // The null part is passed straight through, so the request carries only the text fields.
        api.sendChatMessage2(userInfo.getAccessToken(), content, duration, null, groupid, length, type)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<SendMessageResponse>() {
                    @Override
                    public void onNormal(SendMessageResponse response) {
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            ChatMessage sendMessage = response.getData().get(0);
                            // Unlike the media senders, this keeps the content as returned. The
                            // message's time field is a fresh TimestampUtil.getTimeStamp(), while
                            // the view is still told sendSucessTime, so the two values can differ.
                            ChatMessage chatMessage = new ChatMessage(null, dataCache.getDevice().getGroupid(),
                                    sendMessage.getMessage_id(), userInfo.getOpenid(), "1", 1,
                                    sendMessage.getContent(), android.R.attr.duration, sendMessage.getCreateTime(),
                                    0, TimestampUtil.getTimeStamp(), 0);
                            view.sendMessageSuccess(chatMessage, sendSucessTime);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.sendMessageFail(sendSucessTime);
                    }
                });
    }


    /**
     * @param sendMessage 0 头部正常加载第1页  1 底部加载下页
     */
    @Override
    public void getChatHistory(ChatMessage sendMessage, int headerView) {
        // Mode 0 loads the newest page and 1 the next older page; any other value does nothing. A
        // null message skips only the QueryStringUtil call.
        switch (headerView) {
            case 0:
                if (null != sendMessage) {
                    QueryStringUtil.getQueryIdGT(sendMessage.getMessage_id());
                }
                getNewMessage();
                break;
            case 1:
                if (null != sendMessage) {
                    QueryStringUtil.getQueryIdLT(sendMessage.getMessage_id());
                }
                getHistoryMessage();
                break;
            default:
        }

    }

    public void getNewMessage() {
        // Always asks for page 1 and leaves curPage as it is; only a short page changes state, by
        // setting noMore.
        api.getChatHistory(userInfo.getAccessToken(), 1, pageSize, dataCache.getDevice().getGroupid())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<GetChatResponse>() {
                    @Override
                    public void onNormal(GetChatResponse getChatResponse) {
                        // GetCharNumber is posted on every response and every error, before the
                        // records are checked.
                        EventBus.getDefault().post(new GetCharNumber());

                        if (getChatResponse.getData() != null && null != getChatResponse.getData().getRecords() && !getChatResponse.getData().getRecords().isEmpty()) {
                            List<ChatMessage> mDatas = getChatResponse.getData().getRecords();
                            // The page is reversed in place before the view gets it, so the view
                            // receives the records in the opposite order to the server's list.
                            Collections.reverse(mDatas);
                            view.getNewMessageSuccess(mDatas);
                            // With pageSize 20, a first page of 12 records sets noMore, and later
                            // history requests are skipped.
                            if (mDatas.size() < pageSize) {
                                noMore = true;
                            }
                        } else {
                            // A missing or empty record list is reported through getHistoryError,
                            // the same callback used for a network error.
                            view.getHistoryError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EventBus.getDefault().post(new GetCharNumber());
                        view.getHistoryError();
                    }
                });
    }

    public void getHistoryMessage() {
        // Once noMore is set, no further page is requested and no view callback is made.
        if (noMore) {
            return;
        }
        // curPage is raised before the request and undone on a request error, so a failed page
        // is asked for again on the next call.
        api.getChatHistory(userInfo.getAccessToken(), ++curPage, pageSize, dataCache.getDevice().getGroupid())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<GetChatResponse>() {
                    @Override
                    public void onNormal(GetChatResponse getChatResponse) {
                        EventBus.getDefault().post(new GetCharNumber());

                        if (getChatResponse.getData() != null && null != getChatResponse.getData().getRecords() && !getChatResponse.getData().getRecords().isEmpty()) {
                            List<ChatMessage> mDatas = getChatResponse.getData().getRecords();
                            Collections.reverse(mDatas);
                            view.getHistorySuccess(mDatas);
                            // Example: from curPage 1 the first call asks for page 2. If that
                            // returns 20 records, curPage stays 2 and the next call asks for page
                            // 3; if it returns 15 records, noMore is set.
                            if (mDatas.size() < pageSize) {
                                noMore = true;
                            }
                        } else {
                            // An empty page neither undoes curPage nor sets noMore, so the next
                            // call asks for the page after it.
                            view.getHistoryError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        curPage--;
                        EventBus.getDefault().post(new GetCharNumber());
                        view.getHistoryError();
                    }
                });
    }


    @SuppressLint("CheckResult")
    @Override
    public void deleteMessage(List<ChatMessage> list) {
        // Reads the user from dataCache at call time, not from the cached userInfo. Only success
        // is handled here: no onError is overridden, so on failure the view gets no callback.
        api.deleteMsg(dataCache.getUser().getAccessToken(), dataCache.getDevice().getGroupid())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        view.deleteMessage();
                    }
                });
    }

    @Override
    public void reportChat(ChatMessage m) {
        Log.d("TAG", "reportChat: " + m.getContent() + "userx" + m.getSendUser());
        // The report uses the reporter's open id rather than the access token, and sends the
        // message content and its sender as given.
        api.postReport(userInfo.getOpenid(), m.getContent(), m.getSendUser())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        // Success is shown only as a short toast; errors get no handling beyond
                        // RxSubscriber's own.
                        ToastUtil.toastShort(R.string.report_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Not part of ChatContract.Presenter, so callers need the concrete ChatPresenter. Either
     * outcome hands the same message object back to the view.
     */
    public void updateReadStatus(final ChatMessage chatMessage) {
        api.updateMessageReadStatus(userInfo.getAccessToken(), chatMessage.getMessage_id())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        view.onUpdateMessageStatusSuccess(chatMessage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onUpdateMessageStatusFail(chatMessage);
                    }
                });
    }

}
