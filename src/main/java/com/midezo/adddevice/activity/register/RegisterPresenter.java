/*
 * Drives the registration screen's two network calls: requesting an SMS captcha for a phone
 * number, and submitting phone, password and code to create an account. Each call passes the
 * request and the activity lifecycle provider through the shared RxHelper, subscribes on the io
 * scheduler and delivers on the Android main thread. There, a ResponseSubscriber maps success or
 * failure onto the view's callbacks. After a successful registration, the returned openid and
 * access token are stored in shared preferences before the view is told.
 */
package com.midezo.adddevice.activity.register;

import android.content.Context;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RegisterPresenter extends RxBasePresenter<RegisterContract.IView, ActivityEvent> implements RegisterContract.IPresenter {

    private JokeNetApi mNetApi;
    /**
     * Only assigned inside registAccounts, so it stays null until that method has run; the
     * registration success callback depends on that assignment.
     */
    private SpHelper mSpHelper;

    @Inject
    public RegisterPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, JokeNetApi netApi,RxHelper<ActivityEvent>helper) {
        super(view, lifecycleProvider,helper);
        this.mNetApi = netApi;
    }

    public void smsCaptcha(String phone) {
        // The view hears the outcome only through these callbacks; onFailure runs the base handler
        // first and then calls smsFailure.
        mRxHelper.<BaseResponse>getFlowable(mNetApi.smsCaptcha(phone), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.smsSuccess();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        mView.smsFailure();
                    }
                });
    }

    public void registAccounts(Context context,String countryCode,String checkCode,String phone,String psw,String nickname) {
        mSpHelper = SpHelper.init(context);
        // The request body carries three keys, phone, password and code, each taken from the
        // matching argument.
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("password", psw);
        map.put("code", checkCode);
        Flowable<RegistResponse>flowable=mRxHelper.<RegistResponse>getFlowable(mNetApi.registAccounts(createBody(map)), mLifecycleProvider);
                flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RegistResponse>() {

                    @Override
                    public void onSuccess(RegistResponse registResponse) {
                        // Both credentials are written before registSuccess is called, so the view
                        // can read them from preferences as soon as it is notified.
                        mSpHelper.putString("openid", registResponse.getOpenid());
                        mSpHelper.putString("accesstoken", registResponse.getAccesstoken());
                        mView.registSuccess();
                    }

                    @Override
                    public void onFailure(RegistResponse registResponse) {
                        super.onFailure(registResponse);
                        mView.registFailure();
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
