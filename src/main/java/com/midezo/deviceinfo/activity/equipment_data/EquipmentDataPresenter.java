/*
 * Drives the device profile screen: it loads the current device's data and the user's device
 * lists, checks the form and sends it as a multipart request that either modifies the current
 * device or adds a new one, and can unbind the current device. The user and device held in
 * mDataCache supply the ids and tokens for each request, and successful results are written back
 * into mDataCache and into the greenDAO tables through mDaoSession. After a device is added,
 * checkDeviceCount refreshes the user's group and admin flag and stores every related device
 * locally. Form values are read from the view at the moment a request is built.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.AddDevicesResponse;
import com.midezo.deviceinfo.bean.DeviceInfoModifyQueryResponse;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.bean.DevicesValueResponse;
import com.midezo.deviceinfo.bean.RelatedDeviceResponseBean;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.SpHelper;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

/**
 *  功能： 设备资料
 */
public class EquipmentDataPresenter extends RxBasePresenter<EquipmentDataContract.IView, ActivityEvent>
        implements EquipmentDataContract.IPresenter {
    private final Picasso picasso;
    private final JokeNetApi mNetApi;
    /**
     * Holds the current user and device; requests read their openid, access token or imei from
     * here at call time.
     */
    private DataCache mDataCache;
    private final DaoSession mDaoSession;
    private SpHelper sp;
    /**
     * Device taken from mDataCache when the presenter is built; modifyDevicesValue edits this
     * object and writes it back with updateDevice.
     */
    private DeviceInfo mDeviceInfo;
    private SpHelper            mSpHelper;
    private JuHuoDeviceInfo mJuHuoDeviceInfo;

    @Inject
    public EquipmentDataPresenter(IBaseView mView,
                           LifecycleProvider<ActivityEvent> provider,
                           RxHelper<ActivityEvent> helper,
                           Picasso picasso,
                           JokeNetApi netApi,
                           DataCache mDataCache,
                           DaoSession mDaoSession) {
        super(mView, provider, helper);
        this.picasso = picasso;
        mNetApi = netApi;
        this.mDataCache = mDataCache;
        this.mDaoSession = mDaoSession;
        // Casting the view to Context means the view passed in must be a Context, such as the
        // activity itself.
        sp = SpHelper.init((Context) mView);
        mDeviceInfo = mDataCache.getDevice();
    }

    /**
     * Requests the data of the device held in mDataCache, using its imei and the user's openid,
     * and hands the result to the view on the main thread.
     */
    public void init() {
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getDevice().getImei(),mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<DevicesData>() {
                    @Override
                    public void onSuccess(DevicesData devicesData) {
                        mView.getDevicesData(devicesData);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Fetches the user's device lists with openid and access token and passes the chat-group list
     * and the owned list to the view, in that order.
     */
    public void getDevicesValue(){
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccessToken() ), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<DevicesValueResponse>() {
                    @Override
                    public void onSuccess(DevicesValueResponse devicesValueResponse) {
                        ArrayList<DevicesValue> util = devicesValueResponse.getChatGroupDevices();
                        ArrayList<DevicesValue> devices = devicesValueResponse.getOwnedDevices();
                        mView.getDevicesValue(util,devices);
                    }

                    @Override
                    public void onFailure(DevicesValueResponse baseResponse) {
                        super.onFailure(baseResponse);
                    }
                });
    }

    /**
     * Sends the form as an edit of the device currently in mDataCache; the imei comes from the
     * cache, not from the form, so the request targets the current device.
     */
    public void modifyDevicesValue() {
        // 组装请求数据
        final Map<String, RequestBody> params = new HashMap<>();
        params.put("imei", getRequestBody(mDataCache.getDevice().getImei()));
        params.put("openid", getRequestBody(mDataCache.getUser().getOpenid()));
        params.put("accesstoken", getRequestBody(mDataCache.getUser().getAccessToken()));
        params.put("name", getRequestBody(mView.getNameValue()));
        // The vendor field is sent as the fixed string 20000 in both add and modify requests.
        params.put("vendor", getRequestBody("20000"));
        params.put("phone", getRequestBody(mView.getDevicePhoneValue()));
        params.put("sex", getRequestBody(mView.getSexValue()));
        params.put("birthday",getRequestBody(mView.getBirthdayValue()));
        params.put("weight",getRequestBody(mView.getWeightValue()));
        params.put("height",getRequestBody(mView.getHeightValue()));
        params.put("my_phone",getRequestBody(mView.getLocalPhoneValue()));
        params.put("relationship",getRequestBody(mView.getRelationshipValue()));
        // The int relationship id is turned into text by string concatenation, so 3 is sent as 3
        // in a text/plain part.
        params.put("relationship_image_id",getRequestBody(mView.getRelationshipId()+""));
        // authText runs right here, while the chain is built on the calling thread, so any toast
        // shows at once; its boolean is the only item of the stream.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, Publisher<DeviceInfoModifyQueryResponse>>() {
                    @Override
                    public Publisher<DeviceInfoModifyQueryResponse> apply(Boolean aBoolean) throws Exception {
                        // Runs on the io thread; the head image, if any, is read and encoded by
                        // getPart only now, after validation has passed.
                        return mNetApi.modifyDevicesValue(mDataCache.getDevice().getImei(), params, getPart(mView.getHeadImagePath()));
                    }
                })
                .doOnNext(new Consumer<DeviceInfoModifyQueryResponse>() {
                    @Override
                    public void accept(DeviceInfoModifyQueryResponse response) throws Exception {
                        // Only a code of 0 updates the cached device; this happens before the
                        // result reaches the main thread, so listeners of the event posted in
                        // onSuccess see the new values.
                        if (response.getCode() == 0) {
                            mDeviceInfo.setName(mView.getNameValue());
                            mDeviceInfo.setPhone(mView.getDevicePhoneValue());
                            mDeviceInfo.setSex(mView.getSexValue());
                            String imageUrl = response.getData().image;
                            // An empty image url leaves the previously stored image as it is.
                            if (!TextUtils.isEmpty(imageUrl)) {
                                mDeviceInfo.setImage(imageUrl);
                            }
                            // 补全openid和imei后更新缓存
                            mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                            mDeviceInfo.setImei(mDataCache.getDevice().getImei());
                            mDataCache.updateDevice(mDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<DeviceInfoModifyQueryResponse>() {
                    @Override
                    public void onSuccess(DeviceInfoModifyQueryResponse response) {
                        //发送设备资料已完善通知
                        ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                        changeBindDeviceEvent.setChange(true);
                        // ChangeBindDeviceEvent with change set to true tells EventBus subscribers
                        // that the device data has changed.
                        EventBus.getDefault().post(changeBindDeviceEvent);
                        mView.modifyDevicesSuccess();
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(DeviceInfoModifyQueryResponse r) {
                        // The server message is shown before the base class handles the failure.
                        ToastUtil.showShortToast(r.getMsg());
                        super.onFailure(r);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                        // Any error, whether from the network or thrown in doOnNext, ends with the
                        // only_manager_operation message.
                        ToastUtil.showShortToast(R.string.only_manager_operation);
                    }
                });
    }

    /**
     * Registers a new device from the form; unlike modify, the imei comes from the form field and
     * the request is keyed by the user's openid.
     */
    public void addDevicesValue() {
        // 组装请求数据
        final Map<String, RequestBody> params = new HashMap<>();
        params.put("imei", getRequestBody(mView.getImeiValue()));
        params.put("openid", getRequestBody(mDataCache.getUser().getOpenid()));
        params.put("accesstoken", getRequestBody(mDataCache.getUser().getAccessToken()));
        params.put("name", getRequestBody(mView.getNameValue()));
        params.put("vendor", getRequestBody("20000"));
        params.put("phone", getRequestBody(mView.getDevicePhoneValue()));
        params.put("sex", getRequestBody(mView.getSexValue()));
        params.put("birthday",getRequestBody(mView.getBirthdayValue()));
        params.put("weight",getRequestBody(mView.getWeightValue()));
        params.put("height",getRequestBody(mView.getHeightValue()));
        params.put("my_phone",getRequestBody(mView.getLocalPhoneValue()));
        params.put("relationship",getRequestBody(mView.getRelationshipValue()));
        params.put("relationship_image_id",getRequestBody(mView.getRelationshipId()+""));
        // As in modifyDevicesValue, validation runs immediately and a false result stops the
        // request from being sent.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, Publisher<AddDevicesResponse>>() {
                    @Override
                    public Publisher<AddDevicesResponse> apply(Boolean aBoolean) throws Exception {
                        // The imei for the new device travels inside params, read from the form
                        // field.
                        return mNetApi.addDevicesValue(mDataCache.getUser().getOpenid(), params, getPart(mView.getHeadImagePath()));
                    }
                })
                .doOnNext(new Consumer<AddDevicesResponse>() {
                    @Override
                    public void accept(AddDevicesResponse response) throws Exception {
                        // Exceptions are logged here and passed on, so a local storage failure
                        // ends the stream and the subscriber reports the add as failed.
                        try {
                            // On code 0 a fresh DeviceInfo is built from the form and stored with
                            // insertOrReplace, so a row with the same key is overwritten rather
                            // than duplicated.
                            if (response.getCode() == 0) {
                                DeviceInfo mDeviceInfo = new DeviceInfo();
                                mDeviceInfo.setName(mView.getNameValue());
                                mDeviceInfo.setPhone(mView.getDevicePhoneValue());
                                mDeviceInfo.setSex(mView.getSexValue());
                                if (!TextUtils.isEmpty(response.getAvator())) {
                                    mDeviceInfo.setImage(response.getAvator());
                                } else {
                                    // Without an avatar in the response the row gets the literal
                                    // image name default.jpg.
                                    mDeviceInfo.setImage("default.jpg");
                                }
                                // 补全openid和imei后写入数据库
                                mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                                mDeviceInfo.setImei(mView.getImeiValue());
                                mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
                                // MqttConfig.init is called with mDataCache here and again in
                                // onSuccess; checkDeviceCount then refreshes the user and device
                                // tables with its own request.
                                MqttConfig.getInstance().init(mDataCache);
                                checkDeviceCount(mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccessToken());
                            }
                        }catch (Exception e){
                            Log.e("qqqqq", "ddddd:" + e.toString());
                            throw e;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // On the main thread MqttConfig.init is called once more before the view
                        // is told of the success.
                        MqttConfig.getInstance().init(mDataCache);
                        mView.addDevicesSuccess();
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        // A server failure and an error both end in the same addDevicesFailure
                        // callback.
                        mView.addDevicesFailure();
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.addDevicesFailure();
                        mView.dismissLoadingDialog();
                    }
                });
    }

    private MultipartBody.Part getPart(String headImagePath) {
        if (headImagePath == null || TextUtils.isEmpty(headImagePath))
            return null;
        byte[] bytes = BitmapUtils.getByteArrayFromBitmap(headImagePath);
        return MultipartBody.Part.createFormData("image", "avator",
                RequestBody.create(MediaType.parse("image/*"), bytes));
    }
    /**
     * Same part as getPart, but built from the file at the path as it is instead of going through
     * BitmapUtils.
     */
    private MultipartBody.Part getPart2(String headImagePath){
        if (headImagePath == null || TextUtils.isEmpty(headImagePath))
            return null;
        File file=new File(headImagePath);
        return MultipartBody.Part.createFormData("image", "avator",
                RequestBody.create(MediaType.parse("application/otcet-stream"), file));

    }
    /**
     * Wraps a form value as a text/plain part for the params map.
     */
    private RequestBody getRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
    /**
     * Checks the form in order and stops at the first problem, showing its toast: the name must be
     * non-empty and at most 8 characters, the device phone non-empty and at most 15, and the local
     * phone at most 15 but may be empty. For example a 9-character name fails at the second check
     * and no phone is looked at.
     */
    private boolean authText() {
        if (TextUtils.isEmpty(mView.getNameValue())) {
            ToastUtil.showShortToast(R.string.input_name_first);
            return false;
        }

        if (mView.getNameValue().length() > 8) {
            ToastUtil.showShortToast(R.string.name_len_limit);
            return false;
        }

        if (TextUtils.isEmpty(mView.getDevicePhoneValue())) {
            ToastUtil.showShortToast(R.string.input_device_phone_first);
            return false;
        }

        if (mView.getDevicePhoneValue().length() > 15) {
            ToastUtil.showShortToast(R.string.device_phone_len_limit2);
            return false;
        }

        if (mView.getLocalPhoneValue().length() > 15) {
            ToastUtil.showShortToast(R.string.my_phone_len_limit);
            return false;
        }

        return true;
    }
    /**
     * Asks the server for the user's related devices and, on success, sets the user's group and
     * admin flag from them, saves the user, calls MqttConfig.init, and copies every device into
     * the local table.
     */
    public void checkDeviceCount(String userId, String accessToken) {
        mRxHelper.getFlowable(mNetApi.queryRelatedDevices(userId, accessToken), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponseBean>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponseBean bean) {
                        Log.i("checkDeviceCount", "onSuccess:" + bean.toString());
                        UserInfo userInfo = mDataCache.getUser();
                        if (userInfo != null) {
                            // Owned devices take priority: the first one's groupid makes the user
                            // admin, e.g. an owned device with groupid 12 gives groupid 12 as a
                            // string and admin true; only when there are none does the first
                            // chat-group device set the group with admin false.
                            if (bean.getOwnedDevicesInfos() != null && bean.getOwnedDevicesInfos().size() != 0) {
                                userInfo.setGroupid(bean.getOwnedDevicesInfos().get(0).getGroupid() + "");
                                userInfo.setIsAdmin(true);
                                mDaoSession.getUserInfoDao().update(userInfo);
                            } else if (bean.getChatGroupDevicesInfos().size() != 0) {
                                userInfo.setGroupid(bean.getChatGroupDevicesInfos().get(0).getGroupid());
                                userInfo.setIsAdmin(false);
                                mDaoSession.getUserInfoDao().update(userInfo);
                            }
                            // The admin flag set by either branch is kept in the value stored
                            // below.
                            // The user is saved again with insertOrReplaceInTx, so the row is
                            // written even when neither branch matched.
                            mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
                            // The updated user is put back into mDataCache before MqttConfig.init
                            // reads from it.
                            mDataCache.setUser(userInfo);
                            MqttConfig.getInstance().init(mDataCache);  // 覆盖更新userInfo到mqtt
                            insertDeviceInfoToDAO(userId, bean);
                        }
                    }

                    @Override
                    public void onFailure(RelatedDeviceResponseBean bean) {
                        // Failures and errors are only logged; the cached user and the device
                        // tables stay as they were.
                        Log.i("checkDeviceCount", "onFailure:" + bean.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("checkDeviceCount", "onError:" + e.getMessage());
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Unbinds the current device for this user; on success the local row and the cached device are
     * removed and the screen finishes.
     */
    @SuppressLint("CheckResult")
    public void deleteDevice(){
        mRxHelper.getFlowable(mNetApi.deleteRelatedDevice(mDataCache.getUser().getOpenid(), mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Only code 0 deletes the device row and sets the cached device to null.
                        if(baseResponse.getCode() == 0){
                            mDaoSession.delete(mDataCache.getDevice());
                            mDataCache.setDevice(null);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(R.string.device_msg_unbind_success);
                        mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                        changeBindDeviceEvent.setChange(true);
                        // Posting ChangeBindDeviceEvent lets other screens react to the unbind
                        // before this one closes.
                        EventBus.getDefault().post(changeBindDeviceEvent);
                        // Each callback checks mView for null before touching the view.
                        if (mView != null) {
                            mView.finishSelf();
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                        // Code 600 gets its own message, imei_login_can_not_unbind_itself, instead
                        // of the base class handling.
                        if (response.getCode() == 600)
                            ToastUtil.showShortToast(R.string.imei_login_can_not_unbind_itself);
                        else
                            super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Copies each chat-group device and each owned device into a DeviceInfo row under openid,
     * using insertOrReplace so a device already stored is overwritten; owned devices carry no sex
     * or identity, and their list is skipped when null.
     */
    private void insertDeviceInfoToDAO(String openid, RelatedDeviceResponseBean bean) {
        for (ChatGroupDevicesInfo info : bean.getChatGroupDevicesInfos()) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setOpenid(openid);
            deviceInfo.setSex(info.getSex());
            deviceInfo.setImei(info.getImei());
            deviceInfo.setVendor(info.getVendor());
            deviceInfo.setName(info.getName());
            deviceInfo.setPhone(info.getPhone());
            deviceInfo.setImage(info.getAvator());
            deviceInfo.setGroupid(info.getGroupid());
            deviceInfo.setIdentity(info.getIdentity());
            mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
            Log.i("checkDeviceCount", "ChatGroupDevicesInfo:" + deviceInfo );
        }
        if (bean.getOwnedDevicesInfos() != null) {
            for (OwnedDevicesInfo info : bean.getOwnedDevicesInfos()) {
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setOpenid(openid);
                deviceInfo.setImei(info.getImei());
                deviceInfo.setVendor(info.getVendor());
                deviceInfo.setName(info.getName());
                deviceInfo.setPhone(info.getPhone());
                deviceInfo.setImage(info.getAvator());
                deviceInfo.setGroupid(info.getGroupid());
                // insertOrReplace returns the row id, which is only logged.
                long ret = mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
                Log.i("checkDeviceCount", "OwnedDevicesInfo:" + ret);
            }
        }
    }
}
