/*
 * Drives a screen for editing one device's name, phone number and avatar. onStart picks the
 * device, either the row named by the imei extra or the cached current device, and shows its
 * avatar as an oval. setData stores the baseline name and phone that later checks compare against,
 * so it must run before save or onBackPressed. setHead prepares a newly picked image and records
 * it in mUri. The type_change bitmask is shared by all these paths: save reads it to choose which
 * request to send, then updates the cached device and clears the mask.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseException;
import com.midezo.deviceinfo.base.BaseTarget;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.DeviceResponse;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

public class DeviceDataPresenter extends RxBasePresenter<DeviceDataContract.IView, ActivityEvent>
       implements DeviceDataContract.IPresenter{
    /**
     * Bit flags that are ORed into type_change; TEXT_CHANGE | AVATOR_CHANGE gives 0x03, which
     * means both kinds of edit are pending.
     */
    private static final int NO_CHANGE = 0;
    private static final int TEXT_CHANGE = 0x01;
    private static final int AVATOR_CHANGE = 0x02;

    private Picasso picasso;
    private DaoSession mDaoSession;
    private DataCache mDataCache;
    private JokeNetApi mNetApi;
    /**
     * The device loaded by onStart; save writes the accepted edits into this object and hands it
     * to the cache.
     */
    private DeviceInfo mDeviceInfo;

    /**
     * Bits only accumulate here, through checkTextChange and setHead; the field is reset to
     * NO_CHANGE only after a successful save response.
     */
    private int type_change = NO_CHANGE;
    /**
     * Baseline values copied from the device in setData; checkTextChange compares the view's text
     * against them.
     */
    private String name = null;
    private String phone = null;
    /**
     * File location of the compressed avatar chosen in setHead; while it is non-null, onStart
     * keeps the picked image instead of reloading the remote one.
     */
    private Uri mUri;

    @Inject
    public DeviceDataPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                               RxHelper<ActivityEvent> rxUtils, Picasso picasso, DaoSession daoSession,
                               DataCache dataCache, JokeNetApi netApi) {
        super(view, lifecycleProvider, rxUtils);
        this.picasso = picasso;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
        this.mNetApi = netApi;
    }

    @Override
    public void onStart() {
        String imei = mView.getExtraData();
        if (imei != null) {
            mDeviceInfo = mDaoSession.getDeviceInfoDao().load(imei);
        } else {
            mDeviceInfo = mDataCache.getDevice();
        }
        // The remote image is loaded only when it is non-empty, differs from the fixed
        // default-image URL and no new avatar has been picked; every other case shows the local
        // default head.
        if (!TextUtils.isEmpty(mDeviceInfo.getImage()) &&
                !mDeviceInfo.getImage().equals("https://api.devices.example/static/devices/default.jpg") && mUri == null)  {
            picasso.load(mDeviceInfo.getImage())
                   .error(R.drawable.ic_user_head_df)
                   .into(new BaseTarget() {
                       @Override
                       public void onBitmapLoadedSuccess(Bitmap bitmap) {
                           // Picasso hands over the bitmap, which is cropped to an oval before it
                           // reaches the view.
                           Bitmap copPic = RoundedDrawable.fromBitmap(bitmap).setOval(true).toBitmap();
                           mView.setHead(copPic);
                       }
                   });
        } else {
            mView.setHead(RoundedDrawable.fromBitmap(BitmapFactory.decodeResource(mView.getContext().getResources(), R.drawable.ic_watch_head_default))
            .setOval(true).toBitmap());
        }
    }


    @Override
    public void onStop() {
    }


    @Override
    public void setData() {
        // These baselines come from the same device that onStart() picks: the one named by the
        // imei extra, or else the cached current device.
        String imei = mView.getExtraData();
        DeviceInfo device = imei != null ? mDaoSession.getDeviceInfoDao().load(imei) : mDataCache.getDevice();
        name = device.getName();
        phone = device.getPhone();
        LogUtil.i("aaa", "name;" + name + ";phone:" + phone);
        mView.setName(name);
        mView.setPhoneNumber(phone);
    }

    @Override
    @SuppressLint("CheckResult")
    public void save() {
        // authText() runs once, on the calling thread, while Flowable.just is built, so its toasts
        // and view reads happen before the stream moves to the io scheduler.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                 .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                 .observeOn(Schedulers.io())
                 .filter(new Predicate<Boolean>() {
                     @Override
                     public boolean test(Boolean aBoolean) throws Exception {
                         // A false result from authText ends the stream quietly, so no request is
                         // sent.
                         return aBoolean;
                     }
                 })
                 .flatMap(new Function<Boolean, Publisher<DeviceResponse>>() {
                     @Override
                     public Publisher<DeviceResponse> apply(Boolean aBoolean) throws Exception {
                         // The body stays null unless the avatar bit is set; only the cases that
                         // use it read it.
                         MultipartBody.Part body = null;
                         if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                             byte[] avator = BitmapUtils.getByteArrayFromBitmap(mUri.getPath());
                             body = MultipartBody.Part.createFormData("image", "avator.jpg",
                                     RequestBody.create(MediaType.parse("image/*"), avator));
                         }
                         // The switch matches the exact mask: 0x01 sends only name and phone, 0x02
                         // only the image, and 0x03 sends all three. For example, editing the name
                         // and also picking an avatar gives 0x01 | 0x02 = 0x03.
                         switch (type_change) {
                             case TEXT_CHANGE:
                                 return mNetApi.altertDeviceMsg(mDeviceInfo.getImei(), mDataCache.getUser().getOpenid(),
                                                mDataCache.getUser().getAccessToken(),
                                                RequestBody.create(null, mView.getName()),
                                                RequestBody.create(null, mView.getPhone()));
                             case AVATOR_CHANGE:
                                 return mNetApi.altertDeviceMsg(mDeviceInfo.getImei(),
                                                 mDataCache.getUser().getOpenid(),
                                                 mDataCache.getUser().getAccessToken(),
                                                 body);
                             case TEXT_CHANGE | AVATOR_CHANGE:
                                 return mNetApi.altertDeviceMsg(mDeviceInfo.getImei(),
                                                                mDataCache.getUser().getOpenid(),
                                                                mDataCache.getUser().getAccessToken(),
                                                                RequestBody.create(null, mView.getName()),
                                                                RequestBody.create(null, mView.getPhone()),
                                                                body);
                         }
                         // Reached only by a mask outside those three values; it errors the stream
                         // instead of sending a request.
                         throw new BaseException("operation error");
                     }
                 }).doOnNext(new Consumer<DeviceResponse>() {
                     @Override
                     public void accept(DeviceResponse deviceResponse) throws Exception {
                         // The name and phone come from the view, but the image address comes from
                         // the server's response.
                         if ((type_change & TEXT_CHANGE) == TEXT_CHANGE) {
                             mDeviceInfo.setName(mView.getName());
                             mDeviceInfo.setPhone(mView.getPhone());
                         }
                         if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                             mDeviceInfo.setImage(deviceResponse.getAvator());
                         }
                         // Clearing the mask here means a later back press won't offer the save
                         // dialog for edits that are already stored.
                         mDataCache.updateDevice(mDeviceInfo);
                         type_change = NO_CHANGE;
                     }
                 }).observeOn(AndroidSchedulers.mainThread())
                 .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                     @Override
                     public void onSuccess(BaseResponse response) {
                         // The view is checked before the toast is shown and the screen is closed.
                         if (null != mView) {
                             ToastUtil.showShortToast(R.string.update_success);
                             mView.finishSelf();
                         }
                     }
                 });
    }

    /**
     * Records any text change first, then validates. The name and phone are checked even when only
     * the avatar changed. The name must be 1 to 8 characters long, and the trimmed phone must have
     * at least 11 characters; for example, " 1234567890 " trims to 10 and is rejected.
     */
    private boolean authText() {
        checkTextChange();
        if (type_change != NO_CHANGE) {
            if (TextUtils.isEmpty(mView.getName())) {
                ToastUtil.showShortToast(R.string.device_msg_name_null);
                return false;
            } else if (mView.getName().length() > 8) {
                ToastUtil.showShortToast(R.string.device_msg_name_error);
                return false;
            }
            if (mView.getPhone().trim().length() < 11) {
                ToastUtil.showShortToast(R.string.user_data_not_eleven_phone);
                return false;
            }
            return true;
        } else {
            ToastUtil.showShortToast(R.string.device_data_no_change);
            return false;
        }
    }

    /**
     * Only ORs the text bit in and never clears it, so changing the text back after a check still
     * leaves TEXT_CHANGE set until a successful save.
     */
    private void checkTextChange() {
        if (!name.equals(mView.getName()) || !phone.equals(mView.getPhone())) {
            type_change  |= TEXT_CHANGE;
        }
    }


    /**
     * Returning false keeps the screen open and shows the save prompt; true lets the back action
     * go ahead.
     */
    @Override
    public boolean onBackPressed() {
        checkTextChange();
        if (type_change != NO_CHANGE) {
            mView.showIsSaveDialog();
            return false;
        }
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setHead(final Uri uri) {
        // The file is decoded and compressed with the value 30 off the main thread. A null result
        // is dropped, which leaves the view, mUri and the mask untouched.
        mRxHelper.getFlowable(Flowable.just(uri), mLifecycleProvider)
                 .observeOn(Schedulers.io())
                 .map(new Function<Uri, Uri>() {
                     @Override
                     public Uri apply(Uri uri) throws Exception {
                         return BitmapUtils.compressBitmap(BitmapFactory.decodeFile(uri.getPath()), 30);
                     }
                 })
                 .filter(new Predicate<Uri>() {
                     @Override
                     public boolean test(Uri uri) throws Exception {
                         return uri != null;
                     }
                 })
                 .map(new Function<Uri, Bitmap>() {
                     @Override
                     public Bitmap apply(Uri uri) throws Exception {
                         // Set on the io thread, before the view is updated on the main thread.
                         mUri = uri;
                         Bitmap bitmap =  RoundedDrawable.fromBitmap(BitmapFactory.decodeFile(uri.getPath()))
                                 .setOval(true).toBitmap();
                         return bitmap;
                     }
                 })
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<Bitmap>() {
                     @Override
                     public void accept(Bitmap bitmap) throws Exception {
                         mView.setHead(bitmap);
                         // The avatar bit is set only after the picked image has been decoded and
                         // shown.
                         type_change = type_change | AVATOR_CHANGE;
                     }
                 });

    }
}
