package com.sydetia.studentcard.guard.push;

import android.app.Activity;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.pushevent.PushRegTokenEvent;
import com.lk.baselibrary.retrofit.BaseNetApi;
import com.lk.baselibrary.utils.LogUtil;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Push set-up of the main screen. The phone vendors' push services post their registration
 * token as a PushRegTokenEvent; the manager hands each token to the server (regPushToken) for
 * the logged-in user, so the server can reach the phone. The video SDK's push templates are
 * registered by JCManager when its client logs in.
 */
public final class AllPushManager {

    private static AllPushManager instance;

    private AllPushManager() {
    }

    /**
     * Only the first call builds the instance and registers it with EventBus. Later calls do
     * nothing, so each token event is handled once. The activity is not kept.
     */
    public static synchronized void initPush(Activity activity) {
        if (instance == null) {
            instance = new AllPushManager();
            EventBus.getDefault().register(instance);
        }
    }

    /**
     * BACKGROUND keeps a post from the main thread off the main thread while the API is built.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRegToken(PushRegTokenEvent event) {
        AppComponent app = MyApplication.getAppComponent();
        UserInfo user = app.getDataCache().getUser();
        // A token that arrives with no logged-in user is dropped, not kept for later.
        if (user == null || event.token == null) {
            return;
        }
        BaseNetApi api = app.provideRetrofit().baseUrl(BaseUrl.getUrl()).build().create(BaseNetApi.class);
        // Failures are only logged and are not retried.
        api.regPushToken(user.getAccessToken(), event.token, event.brand)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> LogUtil.d("AllPushManager", event.brand + " token: " + response.getCode()),
                        error -> LogUtil.e("AllPushManager", String.valueOf(error)));
    }
}
