/*
 * Wraps the AnyChat SDK in one process-wide instance that connects, logs in and relays SDK
 * callbacks to the rest of the app. initialize creates the SDK and registers this object as its
 * base, video-call and user-info listener. connectAndLogin first fetches a signature over HTTP,
 * then connects and logs in, and the outcome comes back through the SDK callbacks. Those callbacks
 * update shared flags and are reposted as EventBus events. bNeedRelease keeps connectAndLogin and
 * uninitialize from doing anything before initialize, and bIsLogging stops login attempts from
 * overlapping.
 */
package com.lk.baselibrary.brvideo;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.AnyChatUserInfoEvent;
import com.bairuitech.anychat.AnyChatVideoCallEvent;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.bean.VideoSignResponse;
import com.lk.baselibrary.brvideo.core.BussinessCenter;
import com.lk.baselibrary.brvideo.core.ConfigEntity;
import com.lk.baselibrary.brvideo.core.ConfigService;
import com.lk.baselibrary.brvideo.event.OnAnyChatConnectMessageEvent;
import com.lk.baselibrary.brvideo.event.OnAnyChatEnterRoomMessageEvent;
import com.lk.baselibrary.brvideo.event.OnAnyChatLoginMessageEvent;
import com.lk.baselibrary.brvideo.event.OnAnyChatVideoCallEvent;
import com.lk.baselibrary.dagger.NetModule;
import com.lk.baselibrary.retrofit.BaseNetApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BRManager implements AnyChatBaseEvent, AnyChatVideoCallEvent, AnyChatUserInfoEvent
{
    public final static String APP_ID             = "YOUR_ANYCHAT_APP_ID";
    public final static String SERVER_URL         = "iotcloud.anychat.cn";

    private static final String TAG = "ANYCHAT";

    /**
     * True from a successful initialize until uninitialize; connectAndLogin and uninitialize
     * return early while it is false.
     */
    public volatile boolean bNeedRelease    = false;
    /**
     * Set only when the login callback reports error code 0, and cleared when the link closes;
     * isSelfOnline returns it unchanged.
     */
    public volatile boolean bLoginSuccess   = false;
    public volatile boolean bConnectSuccess = false;

    /**
     * Guards one login attempt at a time; the login callback, a failed connection, a failed or
     * rejected signature request, or the 4-second timeout clears it.
     */
    private volatile AtomicBoolean bIsLogging = new AtomicBoolean(false);

    public AnyChatCoreSDK anychat;
    private Context       mContext;
    public static final int SERVER_PORT = 8906;
    private String mAppId;
    private int mUserId;
    private String mNick;

    public BRManager()
    {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static final class BRManagerHolder
    {
        private static final BRManager INSTANCE = new BRManager();
    }

    public static BRManager getInstance()
    {
        return BRManagerHolder.INSTANCE;
    }

    public void initialize(Context context)
    {
        mContext = context;
        // Repeated calls only replace the context. After uninitialize has set anychat to null, the
        // next call builds and registers a fresh SDK object.
        if (anychat == null)
        {
            anychat = AnyChatCoreSDK.getInstance(mContext);
            anychat.SetBaseEvent(this);
            anychat.SetVideoCallEvent(this);
            anychat.SetUserInfoEvent(this);
            anychat.InitSDK(Build.VERSION.SDK_INT, 0);
            bNeedRelease = true;
        }
    }

    /**
     * Re-registers this object as all three listeners on the existing SDK object; does nothing
     * before initialize or after uninitialize.
     */
    public void resetEvent()
    {
        if (anychat != null)
        {
            anychat.SetBaseEvent(this);
            anychat.SetVideoCallEvent(this);
            anychat.SetUserInfoEvent(this);
            Log.e("TAG", "===========resetEvent===============");
        }
    }

    public void connectAndLogin(String appId, int userId, String nick)
    {
        connectAndLogin(SERVER_URL, SERVER_PORT, appId, userId, nick);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first creates the singleton,
     * and the timeout runs there.
     */
    private Handler mHandler = new Handler();
    /**
     * Clears the guard so a login that never reports back cannot block later attempts for good.
     */
    private Runnable loginTimeout = () -> bIsLogging.set(false);

    private void connectAndLogin(String url, int port, String appId, int userId, String nick)
    {
        // Before initialize or after uninitialize, the call is dropped without any notice to the
        // caller.
        if (!bNeedRelease)
            return;

        if (bIsLogging.get())   //登录
        {
            Log.e(TAG, "======BR=======登录中...");
            return;
        }

        bIsLogging.set(true);   //登录中

        // Cancels any pending timeout so only one is queued and each attempt gets a full 4000 ms.
        // For example, an attempt at t=0 fails at t=1 and a retry at t=2 moves the expiry from t=4
        // to t=6.
        mHandler.removeCallbacks(loginTimeout);
        mHandler.postDelayed(loginTimeout, 4000);

        // Kept in fields so the connect callback can log the nick and user id later.
        mAppId  = appId;
        mUserId = userId;
        mNick   = nick;

        getVideoSign("", mAppId, mUserId, new SignCallBack()
        {
            @Override
            public void onSuccess(VideoSignResponse videoSignResponse)
            {
                // Proceeds only on error code 0 with a live SDK; Connect and LoginEx use the
                // server's timestamp and signature, and their results arrive asynchronously
                // through OnAnyChatConnectMessage and OnAnyChatLoginMessage.
                if (videoSignResponse.getErrorcode() == 0 && anychat != null)
                {
                    anychat.Connect(url, port);
                    anychat.LoginEx(nick, mUserId, "", mAppId, videoSignResponse.getTimestamp(), videoSignResponse.getSigStr(), "");
                    Log.e(TAG, "nick = " + nick + ",user id = " + mUserId + ",app id = " + mAppId);
                }
                else
                {
                    // A rejected signature or a released SDK ends the attempt at once so the
                    // caller can retry without waiting for the timeout.
                    bIsLogging.set(false);
                }
            }

            @Override
            public void onFail()
            {
                bIsLogging.set(false);
            }
        });
    }

    /**
     * Logs out and releases the SDK, then nulls it so that query methods return their fallback
     * values and initialize can start over.
     */
    public void uninitialize()
    {
        if (!bNeedRelease)
            return;
        anychat.Logout();
        anychat.Release();
        anychat = null;
        bNeedRelease = false;
    }

    /**
     * Returns -1 when there is no SDK, so -1 cannot be told apart from a real SDK answer of -1.
     */
    public int queryUserOnline(int userId)
    {
        if (anychat != null)
        {
            return anychat.QueryUserStateInt(userId, 11);
        }
        return -1;
    }

    public int querySelfUserState()
    {
        if (anychat != null)
        {
            return anychat.QueryUserStateInt(-1, 16);
        }
        return -1;
    }

    public boolean isSelfOnline()
    {
        return bLoginSuccess;
    }

    public int queryUserState(int userId)
    {
        if (anychat != null)
        {
            return anychat.QueryUserStateInt(userId, 16);
        }
        return -1;
    }

    public static int getBairuiIdTimes = 0;

    /**
     * Builds a request such as {"userid":42} for userId 42 and returns true unless the server's
     * errorcode is 205. Without an SDK, or when the reply cannot be parsed, it returns false. The
     * brace-less if governs the whole try statement.
     */
    public boolean queryRemoteUserOnline(int userId)
    {
        String json = String.format("{\"userid\":%d}", userId);
        if (anychat != null)
        try
        {
            String data = anychat.QueryInfoFromServer(6, json, 0);
            Log.e(TAG, "json = " + data);
            JSONObject jsonObject = new JSONObject(data);
            return jsonObject.getInt("errorcode") != 205;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public void VideoCallControl(int eventType, int dwUserId, int errorcode, int flags, int dwParam, String userstr)
    {
        if (anychat != null)
        {
            anychat.VideoCallControl(eventType, dwUserId, errorcode, flags, dwParam, userstr);
        }
    }

    @Override
    public void OnAnyChatConnectMessage(boolean bSuccess)
    {
        // Stored before the event is posted, and kept even on failure, so bConnectSuccess always
        // reflects the latest report.
        bConnectSuccess = bSuccess;
        EventBus.getDefault().post(new OnAnyChatConnectMessageEvent(bSuccess));
        if (bSuccess && !bLoginSuccess)
        {
            Log.e(TAG, "Bairui 连接成功！！！" + mNick + "," + mUserId);
        }
        if (!bSuccess)
        {
            // A failed connection ends the current attempt; a successful one leaves the guard set
            // until the login callback arrives.
            bIsLogging.set(false);
            Log.e(TAG, "Bairui 连接失败");
        }
    }

    @Override
    public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode)
    {
        // Any login result, success or error, ends the attempt and permits another
        // connectAndLogin.
        bIsLogging.set(false);
        EventBus.getDefault().post(new OnAnyChatLoginMessageEvent(dwUserId, dwErrorCode));
        if (dwErrorCode == 0)
        {
            bLoginSuccess = true;
            // Records the logged-in identity in BussinessCenter's static fields for other code to
            // read.
            BussinessCenter.selfUserId = dwUserId;
            BussinessCenter.selfUserName = anychat.GetUserName(dwUserId);
            Log.e(TAG, "Bairui 登录成功：" + dwUserId);
        }
        else if (dwErrorCode == 200)
        {
            Log.e(TAG, "Bairui 登录失败");
        }
        Log.e(TAG, "QuerySelfUserState=" + querySelfUserState());
        Log.e(TAG, "QueryUserOnline=" + queryUserOnline(-1));
    }

    @Override
    public void OnAnyChatEnterRoomMessage(int i, int i1)
    {
        EventBus.getDefault().post(new OnAnyChatEnterRoomMessageEvent(i, i1));
    }

    @Override
    public void OnAnyChatUserAtRoomMessage(int i, boolean b)
    {

    }

    @Override
    public void OnAnyChatOnlineUserMessage(int i, int i1)
    {

    }

    @Override
    public void OnAnyChatLinkCloseMessage(int errorcode)
    {
        Log.e(TAG, "OnAnyChatLinkCloseMessage = " + errorcode);
        // Both flags drop on link loss; bIsLogging is left alone, so a pending attempt still needs
        // its callback or the timeout to clear.
        bLoginSuccess   = false;
        bConnectSuccess = false;
    }

    @Override
    public void OnAnyChatFriendStatus(int i, int i1)
    {

    }

    @Override
    public void OnAnyChatUserInfoUpdate(int i, int i1)
    {

    }

    @Override
    public void OnAnyChatVideoCallEvent(int eventType, int userId, int event, int flags, int dwParam, String userstr)
    {
        // Forwards every argument unchanged so subscribers receive the raw SDK values.
        EventBus.getDefault().post(new OnAnyChatVideoCallEvent(eventType, userId, event, flags, dwParam, userstr));
    }


    /*
    * 设置视频参数
    * */
    private void ApplyVideoConfig()
    {
        // The custom values are applied only when configMode is 1, and the quality option only
        // when the bitrate is 0. The second fps-derived option gets four times the frame rate, so
        // 15 fps sets 60. The options after configMode are applied in both modes.
        ConfigEntity mConfig = ConfigService.LoadConfig(mContext);
        if (mConfig.configMode == 1)   //自定义视频参数
        {
            AnyChatCoreSDK.SetSDKOptionInt(30, mConfig.videoBitrate);
            if (mConfig.videoBitrate == 0)    //固定QoS码率
            {
                AnyChatCoreSDK.SetSDKOptionInt(31, mConfig.videoQuality);
            }
            AnyChatCoreSDK.SetSDKOptionInt(33, mConfig.videoFps);
            AnyChatCoreSDK.SetSDKOptionInt(32, mConfig.videoFps * 4);
            AnyChatCoreSDK.SetSDKOptionInt(38, mConfig.resolution_width);
            AnyChatCoreSDK.SetSDKOptionInt(39, mConfig.resolution_height);
            AnyChatCoreSDK.SetSDKOptionInt(34, mConfig.videoPreset);
        }
        AnyChatCoreSDK.SetSDKOptionInt(35, mConfig.configMode);

        AnyChatCoreSDK.SetSDKOptionInt(40, mConfig.enableP2P);
        AnyChatCoreSDK.SetSDKOptionInt(92, mConfig.videoOverlay);
        AnyChatCoreSDK.SetSDKOptionInt(3, mConfig.enableAEC);
        AnyChatCoreSDK.SetSDKOptionInt(18, mConfig.useHWCodec);
        AnyChatCoreSDK.SetSDKOptionInt(94, mConfig.videorotatemode);
        AnyChatCoreSDK.SetSDKOptionInt(96, mConfig.fixcolordeviation);
        AnyChatCoreSDK.SetSDKOptionInt(84, mConfig.videoShowGPURender);
        AnyChatCoreSDK.SetSDKOptionInt(98, mConfig.videoAutoRotation);
    }

    private void getVideoSign(String auth_token, String merId, int userId, SignCallBack callBack)
    {
        // A new Retrofit client is built on every call. The request runs on the io scheduler, and
        // the callbacks arrive on the main thread, so SignCallBack methods run there.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.getBRVideoAuthUrl()) //主机地址
                .client(NetModule.createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        BaseNetApi baseNetApi = retrofit.create(BaseNetApi.class);
        baseNetApi.getSign(auth_token, merId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<VideoSignResponse>()
                {
                    @Override
                    public void onNext(VideoSignResponse data)
                    {
                        // The callback is optional; a null one means the response is only logged.
                        if (callBack != null)
                            callBack.onSuccess(data);
                        Log.e(TAG, data.toString());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e(TAG, "error = " + e.getMessage());
                        if (callBack != null)
                            callBack.onFail();
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });

    }

    /**
     * Reports the signature request result; for one request, one of the two methods is called.
     */
    public interface SignCallBack
    {
        void onSuccess(VideoSignResponse data);

        void onFail();
    }
}
