/*
 * Drives the add-watch and edit-watch screens: it loads the current device's data, validates the
 * form, and submits it as multipart requests through the network API. Each request is wrapped by
 * the RxHelper against the activity lifecycle, makes its network call on the io scheduler and
 * delivers results on the main thread. Editing writes the entered fields into the cached current
 * device and saves it to the database. Adding is followed by checkDeviceCount, which refreshes the
 * user's related devices, stores them and makes the entered IMEI the current device before the
 * view hears of success.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.AddDevicesResponse;
import com.midezo.deviceinfo.bean.DeviceInfoModifyQueryResponse;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.RelatedDeviceResponseBean;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

public class AddWatchPersenter extends RxBasePresenter<AddWatchContract.IView, ActivityEvent> implements AddWatchContract.IPresenter {
    private final JokeNetApi mNetApi;
    private final Picasso picasso;
    /**
     * Cache of the signed-in user and current device; requests read the IMEI, openid or access
     * token from it, and edits and adds write the device back to it.
     */
    private DataCache mDataCache;
    /**
     * Local database session used to save the edited device and each related device returned after
     * an add.
     */
    private final DaoSession mDaoSession;
    private DeviceInfo mDeviceInfo;

    /**
     * All collaborators come from injection; mDeviceInfo records the device cached at construction
     * time.
     */
    @Inject
    public AddWatchPersenter(IBaseView iBaseView,
                             LifecycleProvider<ActivityEvent> lifecycleProvider,
                             RxHelper<ActivityEvent> rxHelper,
                             Picasso picasso,
                             JokeNetApi netApi,
                             DataCache dataCache,
                             DaoSession daoSession) {
        super(iBaseView, lifecycleProvider, rxHelper);
        this.picasso = picasso;
        mNetApi = netApi;
        mDataCache = dataCache;
        mDaoSession = daoSession;
        mDeviceInfo = mDataCache.getDevice();
    }

    /**
     * Fetches the device's stored data using the cached IMEI, passed as both of the first two
     * arguments, and the user's openid, then hands the result to the view if one is attached.
     */
    public void init() {
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getDevice().getImei(), mDataCache.getDevice().getImei(),  mDataCache.getUser().getOpenid()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<DevicesData>() {

                    @Override
                    public void onSuccess(DevicesData devicesData) {
                        if (mView != null) {
                            mView.getDevicesData(devicesData);
                        }
                    }
                });
    }


    /**
     * Loads the editable profile of the current device with the user's access token and passes its
     * data to the view for pre-filling; failures get only the base subscriber's handling.
     */
    public void getDevicesValue() {
        mRxHelper.getFlowable(mNetApi.getModifyDeviceInfo(mDataCache.getDevice().getImei(), mDataCache.getUser().getAccessToken()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<DeviceInfoModifyQueryResponse>() {

                    @Override
                    public void onSuccess(DeviceInfoModifyQueryResponse response) {
                        if (mView != null) {
                            mView.getDevicesValue(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(DeviceInfoModifyQueryResponse response) {
                        super.onFailure(response);
                    }

                });
    }

    /**
     * Wraps a form value as a text/plain part; a null value is logged and yields a null body
     * instead of a part, so fields the view leaves null go into the map as null.
     */
    private RequestBody getRequestBody(String str) {
        RequestBody body = null;
        if (str != null) {
            body = RequestBody.create(MediaType.parse("text/plain"), str);
        } else {
            LogUtil.d("AddWatchPersenter", "str is null");
        }
        return body;
    }


    /**
     * Submits edits to the current device. Every field is collected from the view before
     * validation, and the request is sent only if authText passes. The IMEI comes from the cached
     * device, not the form, and the vendor field is a fixed value.
     */
    @SuppressLint("CheckResult")
    public void modifyDevicesValue() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("imei", getRequestBody(mDataCache.getDevice().getImei()));
        params.put("openid", getRequestBody(mDataCache.getUser().getOpenid()));
        params.put("accesstoken", getRequestBody(mDataCache.getUser().getAccessToken()));
        params.put("name", getRequestBody(mView.getNameValue()));
        params.put("vendor", getRequestBody("20000"));
        params.put("phone", getRequestBody(mView.getDevicePhoneValue()));
        params.put("sex", getRequestBody(mView.getSexValue()));
        params.put("birthday", getRequestBody(mView.getBirthdayValue()));
        params.put("weight", getRequestBody(mView.getWeightValue()));
        params.put("height", getRequestBody(mView.getHeightValue()));
        params.put("relation", getRequestBody(mView.getRelationshipValue()));
        // The int relationship id is sent as its decimal string, so 3 becomes "3".
        params.put("relationImageId", getRequestBody(mView.getRelationshipId() + ""));

        if (authText()) {
            if (mView != null) {
                mView.showWaitDialog();
            }
            // The wait dialog appears only after validation passes; getPart reads the head image
            // while the arguments are built, before the request is subscribed.
            mRxHelper.getFlowable(mNetApi.modifyDevicesValue(mDataCache.getUser().getAccessToken(), params, getPart(mView.getHeadImagePath())), mLifecycleProvider)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<DeviceInfoModifyQueryResponse>() {

                        @Override
                        public void onSuccess(DeviceInfoModifyQueryResponse response) {
                            // Updates the device object held by DataCache with the values the view
                            // shows now, then writes that object to the database with
                            // insertOrReplace; nothing is stored if the response has no data.
                            DeviceInfo deviceInfo = mDataCache.getDevice();
                            if (response.getData() != null) {
                                deviceInfo.setName(mView.getNameValue());
                                deviceInfo.setPhone(mView.getDevicePhoneValue());
                                deviceInfo.setSex(mView.getSexValue());
                                deviceInfo.setBirthday(mView.getBirthdayValue());
                                deviceInfo.setWeight(mView.getWeightValue());
                                deviceInfo.setHeight(mView.getHeightValue());
                                // The stored image changes only when the server returns a
                                // non-empty image value, so an edit without a new picture keeps
                                // the old one.
                                if (response.getData() != null && !TextUtils.isEmpty(response.getData().image)) {
                                    deviceInfo.setImage(response.getData().image);
                                }
                                mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
                            }
                            if (mView != null) {
                                mView.modifyDevicesSuccess();
                            }
                        }

                        // Each failure path hides the wait dialog; rejected responses toast the
                        // server's message, while transport errors toast a fixed update-failed
                        // string.
                        @Override
                        public void onFailure(DeviceInfoModifyQueryResponse response) {
                            mView.hideLoading();
                            ToastUtil.showShortToast(response.getMsg());
                            super.onFailure(response);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.hideLoading();
                            super.onError(throwable);
                            ToastUtil.showShortToast(R.string.devie_info_update_fail);
                        }

                        @Override
                        public void onFail(DeviceInfoModifyQueryResponse response) {
                            mView.hideLoading();
                            ToastUtil.showShortToast(response.getMsg());
                            super.onFailure(response);
                        }
                    });
        }
    }

    /**
     * 验证
     */
    private boolean authText() {
        // With no view attached, the checks are skipped and validation passes. The name must be
        // non-empty and at most 8 characters, so a 9-character name is rejected with a toast. The
        // device phone must be non-empty and at most 15 characters. The first rule that fails
        // returns false.
        if (mView != null) {
            if (TextUtils.isEmpty(mView.getNameValue())) {
                ToastUtil.showShortToast(R.string.input_name);
                return false;
            } else {
                if (mView.getNameValue().length() > 8) {
                    ToastUtil.showShortToast(R.string.name_max_length);
                    return false;
                }
            }
            if (TextUtils.isEmpty(mView.getDevicePhoneValue())) {
                ToastUtil.showShortToast(R.string.input_device_phone);
                return false;
            } else {
                if (mView.getDevicePhoneValue().length() > 15) {
                    ToastUtil.showShortToast(R.string.device_phone_max_length);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 处理图片
     */
    private MultipartBody.Part getPart(String path) {
        // A null or empty path means no new image was chosen, so no file part is sent. Otherwise
        // the bitmap at the path becomes bytes sent as form field "file" with file name
        // "avator.jpg".
        if (path == null || TextUtils.isEmpty(path)) {
            return null;
        }
        byte[] bytes = BitmapUtils.getByteArrayFromBitmap(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), bytes);
        return MultipartBody.Part.createFormData("file", "avator.jpg", requestBody);
    }


    /**
     * Registers a new watch from the form. Unlike editing, the IMEI and the user's own phone come
     * from the view, and the relationship fields use the keys relationship and relationshipId.
     */
    public void addDevicesValue() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("imei", getRequestBody(mView.getImeiValue()));
        params.put("openid", getRequestBody(mDataCache.getUser().getOpenid()));
        params.put("accesstoken", getRequestBody(mDataCache.getUser().getAccessToken()));
        params.put("name", getRequestBody(mView.getNameValue()));
        params.put("vendor", getRequestBody("20000"));
        params.put("phone", getRequestBody(mView.getDevicePhoneValue()));
        params.put("sex", getRequestBody(mView.getSexValue()));
        params.put("birthday", getRequestBody(mView.getBirthdayValue()));
        params.put("weight", getRequestBody(mView.getWeightValue()));
        params.put("height", getRequestBody(mView.getHeightValue()));
        params.put("my_phone", getRequestBody(mView.getLocalPhoneValue()));
        params.put("relationship", getRequestBody(mView.getRelationshipValue()));
        params.put("relationshipId", getRequestBody(mView.getRelationshipId() + ""));
        String virtualFlag = mView.getVirtualFlag();
        params.put("virtualFlag", getRequestBody(virtualFlag));
        // Only the flag "1" adds the grade, class and school ids; any other value, null included,
        // sends the flag alone.
        if ("1".equals(virtualFlag)) {
            params.put("gradeId", getRequestBody(mView.getGradeId()));
            params.put("classId", getRequestBody(mView.getClassId()));
            params.put("schId", getRequestBody(mView.getSchId()));
        }

        if (authText()) {
            mView.showWaitDialog();
            // Validation runs again and is emitted as one boolean, and the filter drops false, so
            // the request is built only for true. Because observeOn(io) comes before flatMap,
            // getPart reads the image file and the upload starts off the main thread. The
            // subscriber then gets results back on the main thread.
            mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                    .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                    .observeOn(Schedulers.io())
                    .filter(new Predicate<Boolean>() {
                        @Override
                        public boolean test(Boolean aBoolean) throws Exception {
                            return aBoolean;
                        }
                    })
                    .flatMap(new Function<Boolean, Publisher<? extends AddDevicesResponse>>() {
                        @Override
                        public Publisher<? extends AddDevicesResponse> apply(Boolean aBoolean) throws Exception {
                            return mNetApi.addDevicesValue(mDataCache.getUser().getAccessToken(), params, getPart(mView.getHeadImagePath()));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse>() {

                        @Override
                        public void onSuccess(BaseResponse response) {
                            // A successful add is not reported to the view yet; the related-device
                            // list is refreshed first, and checkDeviceCount reports success or
                            // failure.
                            checkDeviceCount(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken());
                        }

                        // Upload errors and rejected responses both report addDevicesFailure
                        // before the base subscriber handles them.
                        @Override
                        public void onError(Throwable throwable) {
                            mView.addDevicesFailure();
                            super.onError(throwable);
                        }

                        @Override
                        public void onFailure(BaseResponse response) {
                            mView.addDevicesFailure();
                            super.onFailure(response);
                        }

                    });
        }
    }


    /**
     * Fetches every device related to the access token. On success, if a user is still cached,
     * MQTT is initialised from DataCache and the devices are stored, each tagged with openId.
     */
    public void checkDeviceCount(final String openId, String accessToken) {
        mRxHelper.getFlowable(mNetApi.queryRelatedDevices(accessToken), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponseBean>() {

                               @Override
                               public void onSuccess(RelatedDeviceResponseBean response) {
                                   LogUtil.i("checkDeviceCount", "onSuccess:" + response.toString());
                                   if (mDataCache.getUser() != null) {
                                       MqttConfig.getInstance().init(mDataCache);
                                       insertDeviceInfoToDAO(openId, response);
                                   }
                               }

                               // A failed or errored refresh is logged and reported to the view
                               // as an add failure.
                               @Override
                               public void onFailure(RelatedDeviceResponseBean response) {
                                   LogUtil.i("checkDeviceCount", "onFailure:" + response.toString());
                                   if (mView != null) {
                                       mView.addDevicesFailure();
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   LogUtil.i("checkDeviceCount", "onError:" + t.getMessage());
                                   t.printStackTrace();
                                   if (mView != null) {
                                       mView.addDevicesFailure();
                                   }
                               }
                           }

                );
    }

    /**
     * Stores the related devices and makes the newly added one the current device.
     */
    private void insertDeviceInfoToDAO(String openId, RelatedDeviceResponseBean response) {
        // A null or empty list stores nothing, but the lookup and success call below still run.
        if (response.getData() != null && !response.getData().isEmpty()) {
            for (DeviceInfo deviceItem : response.getData()) {
                deviceItem.setOpenid(openId);
                LogUtil.i("AddWatch", "add result DevicesInfo:" + mDaoSession.getDeviceInfoDao().insertOrReplace(deviceItem) + "-->" + deviceItem);
            }
        }
        // The current device is reloaded by the IMEI typed on the form, through a new session from
        // GreenDaoManager. Whatever that lookup returns becomes the cached device before the view
        // is told the add succeeded.
        DeviceInfo deviceInfo = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(mView.getImeiValue());
        mDataCache.setDevice(deviceInfo);
        mView.addDevicesSuccess();
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
