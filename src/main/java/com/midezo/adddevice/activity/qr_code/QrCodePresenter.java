package com.midezo.adddevice.activity.qr_code;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.midezo.adddevice.R;
import com.midezo.adddevice.activity.add_device.AddDeviceMsgActivity;
import com.midezo.adddevice.activity.invitation.InvitedCodeActivity;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * The entry of the add-device flow: takes the IMEI from a scanned code or from the input dialog,
 * asks the server about that watch and goes on with it (extra "deviceinfo") to naming and binding
 * it when it has no admin yet (owner "1"), or to the invitation code of its family when it has.
 * In the IMEI-only mode the scanned IMEI goes straight back to the caller.
 */
public class QrCodePresenter extends RxBasePresenter<QrCodeContract.IView, ActivityEvent> implements QrCodeContract.IPresenter {

    private final JokeNetApi mNetApi;
    private final DaoSession mDaoSession;
    private final SpHelper mSpHelper;
    private int mType;
    private String mImei;
    private Disposable mQuery;

    @Inject
    public QrCodePresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,
                           JokeNetApi netApi, DaoSession daoSession, SpHelper spHelper) {
        super(view, lifecycleProvider, rxHelper);
        mNetApi = netApi;
        mDaoSession = daoSession;
        mSpHelper = spHelper;
    }

    /**
     * The screen's launch type (extra "type"); the flow is the same for each.
     */
    public void setType(int type, Context context) {
        mType = type;
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result, boolean onlyImei) {
        // A null result becomes "". In IMEI-only mode an empty scan falls through to
        // handleInputImei, which shows a toast and scans again.
        String imei = result == null ? "" : result.trim();
        if (onlyImei && !TextUtils.isEmpty(imei)) {
            mView.getImeiSuccess(imei);
        } else {
            handleInputImei(imei);
        }
    }

    @Override
    public void handleInputImei(String imei) {
        // Kept trimmed, so the local check and the server query use the same value.
        mImei = imei == null ? "" : imei.trim();
        if (TextUtils.isEmpty(mImei)) {
            ToastUtil.showShortToast(R.string.please_input_imei_meid);
            reScan();
            return;
        }
        // The local database is checked first, so a watch already bound on this phone never
        // reaches the server.
        if (isDeviceExist()) {
            ToastUtil.showShortToast(R.string.device_already_bound);
            reScan();
            return;
        }
        // Progress shows before the query starts; success, failure and error each hide it.
        mView.showProgress();
        // The token is read from SpHelper key "accesstoken" and is null when missing. The
        // Disposable is kept so cancel() can stop this query.
        mQuery = mRxHelper.getFlowable(mNetApi.queryDeviceManager(mSpHelper.getString("accesstoken", null), mImei), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<DeviceResponse>() {
                    @Override
                    public void onSuccess(DeviceResponse response) {
                        DeviceInfo device = response.getData();
                        mView.hideProgress();
                        // Owner "1" goes to AddDeviceMsgActivity; any other owner, including null,
                        // goes to InvitedCodeActivity.
                        mView.jump2activityWithData("deviceinfo", device,
                                "1".equals(device.getOwner()) ? AddDeviceMsgActivity.class : InvitedCodeActivity.class);
                        mView.CloseActivity();
                    }

                    @Override
                    public void onFailure(DeviceResponse response) {
                        // The default failure handling runs first; then the scanner restarts so
                        // another code can be tried.
                        super.onFailure(response);
                        mView.hideProgress();
                        reScan();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The default error handling runs first; then the scanner restarts.
                        super.onError(t);
                        mView.hideProgress();
                        reScan();
                    }
                });
    }

    /**
     * Whether the watch of the last IMEI is already bound on this phone.
     */
    @Override
    public boolean isDeviceExist() {
        // Before any IMEI has been handled, mImei is null and the result is false.
        return mImei != null && mDaoSession.getDeviceInfoDao().queryBuilder()
                .where(DeviceInfoDao.Properties.Imei.eq(mImei)).count() > 0;
    }

    @Override
    public void reScan() {
        // reScan can run after the view is gone, so a null view is skipped.
        if (mView != null) {
            mView.reScan();
        }
    }

    /**
     * Drops the running query (the user closed its progress dialog).
     */
    @Override
    public void cancel() {
        // With no query yet, nothing happens; a query that is already disposed is not disposed
        // again.
        if (mQuery != null && !mQuery.isDisposed()) {
            mQuery.dispose();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
