package com.sydetia.studentcard.guard.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dagger.AppComponent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen (WeChat calls <package>.wxapi.WXEntryActivity). Opened by the login
 * chooser, it asks the WeChat app to authorise the login (WxPresenter.wxGo); WeChat comes back
 * here with the authorisation, which is handed to the login chooser as a SendAuth.Resp event.
 */
public class WXEntryActivity extends BasePresenterActivity<WxPresenter> implements WxContract.IView, IWXAPIEventHandler {

    @Override
    public int getTitleText() {
        return 0;
    }

    @Override
    public void daggerInit() {
        AppComponent app = MyApplication.getAppComponent();
        // mPresenter is then assigned by hand from the same app component, so this is the instance
        // the screen uses.
        DaggerWxComponent.builder().appComponent(app).build().inject(this);
        BaseModule module = new BaseModule();
        mPresenter = new WxPresenter(this, this, module.provideRxUtils(),
                module.provideNetApi(app.provideRetrofit()), module.provideDaoSession(app.getGreenDaoManager()),
                module.provideSpHelper(app.providesApplication()), app.getDataCache());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        // Only on a fresh start, so a recreated screen does not send the authorisation request a
        // second time.
        if (savedInstanceState == null) {
            mPresenter.wxGo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // WeChat returns to this running screen with a new intent. setIntent makes getIntent
        // return that intent, not the old one.
        setIntent(intent);
        mPresenter.onNewIntent(intent, this);
    }

    /**
     * Requests that WeChat starts are ignored. Only responses matter here.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful login authorisation is posted. Cancellations, denials and other
        // response kinds just close the screen.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(baseResp);
        }
        myFnish();
    }

    @Override
    public void bindWxSuccess() {
        finish();
    }

    @Override
    public void myFnish() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
