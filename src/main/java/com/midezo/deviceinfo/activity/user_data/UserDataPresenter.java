/*
 * Drives a profile screen that shows the signed-in user, another group member or a white-list
 * contact, and lets the user edit their own name, phone and avatar. onStart resolves the contact
 * once, classifies it with getContactType, configures the view and snapshots the starting name and
 * phone. setHead compresses a picked image off the main thread and records it in mUri.
 * checkTextChange compares the view against the snapshot and folds the result into the type_change
 * bit flags, which authText, onBackPressed and save then read. save uploads the edits and writes
 * them to the cache and database, while the leave, dissolve and delete calls hit the server and
 * then clean local storage before updating the view.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.BaseTarget;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxbus.RxBus;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.midezo.deviceinfo.utils.DBUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.BindPhoneEvent;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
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

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UserDataPresenter extends RxBasePresenter<UserDataContract.IView, ActivityEvent>
        implements UserDataContract.IPresenter {

    /**
     * Values returned by getContactType and switched on by onStart, deleteContact and save.
     */
    public static final int SELF = 0;
    public static final int OTHERS = 1;
    public static final int WHITECONTACT = 2;

    private JokeNetApi mNetApi;
    private Picasso mPicasso;
    /**
     * Source of the signed-in user, the bound device and the group id that the requests below
     * send.
     */
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    // 存储用户传入数据，来判断是哪个界面
    private Parcelable mContact;
    /**
     * Bit set built from TEXT_CHANGE and AVATOR_CHANGE; for example an edited name plus a new
     * avatar gives 0x1 | 0x2 = 3. save clears it to 0 once a response reaches its doOnNext step,
     * and setTypeChange can overwrite it from outside.
     */
    public int type_change = 0;  // 标志用户修改了什么

    // 辨别修改项的标识符
    private static final int NO_CHANGE = 0x00000000;
    /**
     * Flags are combined with |= and tested with a mask, so each kind of change is tracked
     * independently of the other.
     */
    private static final int TEXT_CHANGE = 0x00000001;
    private static final int AVATOR_CHANGE = 0x00000002;

    /**
     * Baseline that checkTextChange compares the view against; set from the view in onStart and
     * replaced by server values in getUserInfo.
     */
    private String name = null;
    private String phone = null;
    /**
     * Path of the compressed avatar file; non-null means a new avatar was picked, and save reads
     * its bytes for the upload.
     */
    private Uri mUri;

    @Inject
    public UserDataPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                             RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi,
                             Picasso picasso, DataCache cache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.mNetApi = netApi;
        this.mPicasso = picasso;
        this.mDataCache = cache;
        this.mDaoSession = daoSession;
    }

    @Override
    public void onStart() {
        // The null check makes setup run once per presenter, so later onStart calls do not re-read
        // the baseline from a view the user may already have edited.
        if (mContact == null) {
            mContact = mView.getContact();

            // 进入个人信息界面时，首先判断传入的contact是否为null，为null的话就是自己
            if (mContact == null) {
                // With no contact passed in, a self contact is built from the cached user and
                // group id with type 1.
                ChatGroupContactInfo contact = new ChatGroupContactInfo();
                contact.setAvator(mDataCache.getUser().getAvator());
                contact.setName(mDataCache.getUser().getName());
                contact.setPhone(mDataCache.getUser().getPhone());
                contact.setOpenid(mDataCache.getUser().getOpenid());
                contact.setGroupid(mDataCache.getGroupid());
                contact.setType(1);
                mContact = contact;
            }
            // Published on RxBus code 1, the same code getAvatorFromServer uses for the rounded
            // avatar drawable.
            RxBus.getInstance().send(1, mContact);
            int type = getContactType();

            switch (type) {
                case SELF:
                    mView.setKvvEnable(true);
                    mView.setButtonText(R.string.user_data_quick_group);
                    // The cast holds because getContactType returns SELF or OTHERS only for a
                    // ChatGroupContactInfo.
                    getAvatorFromServer(((ChatGroupContactInfo) mContact).getAvator());
                    break;
                case OTHERS:
                    mView.setKvvEnable(false);  // 用户不允许修改别人
                    mView.hideSaveBtn();
                    getAvatorFromServer(((ChatGroupContactInfo) mContact).getAvator());
                    // Only an admin viewing another member gets the kick-out button; for everyone
                    // else the bottom button is hidden.
                    if (mDataCache.getUser().getIsAdmin()) {
                        mView.setButtonText(R.string.user_data_kick_out_group);
                    } else {
                        mView.hideBottomBtn();
                    }
                    break;
                case WHITECONTACT:
            }

            //把修改前的值拿出来，方便比较，用户是否修改了
            name = mView.getName();
            phone = mView.getPhone();
        }
    }

    @Override
    public void onStop() {

    }

    /**
     * 获取用户点击的是谁
     */
    private int getContactType() {
        // Any ChatGroupContactInfo whose openid equals the cached user's openid is SELF and any
        // other one is OTHERS; every other Parcelable, such as a WhiteContactInfo, is
        // WHITECONTACT. The contact's openid must be non-null, since equals is called on it.
        if (mContact instanceof ChatGroupContactInfo) {
            if (((ChatGroupContactInfo) mContact).getOpenid()
                    .equals(mDataCache.getUser().getOpenid())) {
                return SELF;
            } else
                return OTHERS;
        } else return WHITECONTACT;
    }

    /**
     * 头像
     */
    private void getAvatorFromServer(String url) {
        // A null or empty URL loads nothing, leaving whatever avatar the view already shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Picasso loads asynchronously; the decoded bitmap is cut to an oval and sent over RxBus
        // code 1 instead of being set on the view directly.
        mPicasso.load(url).into(new BaseTarget() {
            @Override
            public void onBitmapLoadedSuccess(Bitmap bitmap) {
                Drawable drawable = RoundedDrawable.fromBitmap(bitmap).setOval(true);
                RxBus.getInstance().send(1, drawable);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setHead(Uri uri) {
        // Wraps the picked Uri, compresses it on the io scheduler, drops a null result, builds the
        // oval bitmap and hands it to the view on the main thread.
        mRxHelper.getFlowable(Flowable.just(uri), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .map(new Function<Uri, Uri>() {
                    @Override
                    public Uri apply(Uri uri) throws Exception {
                        // Decodes the picked file and passes it to BitmapUtils.compressBitmap with
                        // 30; the Uri it returns replaces the picked one for the rest of the
                        // chain.
                        return BitmapUtils.compressBitmap(BitmapFactory.decodeFile(uri.getPath()), 30);
                    }
                })
                .filter(new Predicate<Uri>() {
                    @Override
                    public boolean test(Uri uri) throws Exception {
                        // A null Uri from compression ends the chain: no avatar is shown and no
                        // change flag is set.
                        return uri != null;
                    }
                })
                .map(new Function<Uri, Bitmap>() {
                    @Override
                    public Bitmap apply(Uri uri) throws Exception {
                        // mUri is recorded on the io thread, before the flag is set on the main
                        // thread, so any set AVATOR_CHANGE bit has a file to upload.
                        mUri = uri;
                        Drawable drawable =
                                RoundedDrawable.fromBitmap(BitmapFactory.decodeFile(uri.getPath())).
                                        setOval(true);
                        return ((RoundedDrawable) drawable).toBitmap();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // uri here is setHead's own argument, the picked file, not the compressed
                        // mUri.
                        mView.setHead(bitmap);
                        mView.setHead(uri);
                        // The avatar bit is set only after the new image has reached the view.
                        type_change |= AVATOR_CHANGE;
                    }
                });
    }


    /**
     * 根据不同的contact设置不同的dialog弹出框
     */
    @Override
    public void deleteContact() {

        // SELF opens the leave-group dialog; OTHERS and WHITECONTACT open the delete dialog with 1
        // or 2 respectively.
        int type = getContactType();
        switch (type) {
            case SELF:
                mView.showQuickGroupDialog(R.string.user_data_quick_description, false);
                break;
            case OTHERS:
                mView.showDeleteDialog(1);
                break;
            case WHITECONTACT:
                mView.showDeleteDialog(2);
                break;
        }
    }

    /**
     * Fetches the account with the cached token and device IMEI; on success it fills the view,
     * replaces the name and phone baseline with the server's values, and refreshes the stored user
     * row.
     */
    public void getUserInfo() {
        mRxHelper.getFlowable(mNetApi.getUserInfo(
                mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse userInfoResponse) {
                        mView.getUserInfoSuccess(userInfoResponse);
                        name = userInfoResponse.getData().getName();
                        phone = userInfoResponse.getData().getPhone();
                        checkDeviceCount(userInfoResponse,
                                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken());
                    }
                });
    }

    /**
     * 保存用户信息到数据库
     */
    private void checkDeviceCount(UserInfoResponse response,
                                  String openId, String accessToken) {
        // Loads the row keyed by openid; it only updates an existing row and never inserts one,
        // and a response without data leaves the row unchanged.
        UserInfo user = mDaoSession.getUserInfoDao().load(openId);
        if (user != null) {
            if (response.getData() == null) {
                return;
            }
            user.setOpenid(openId);
            user.setAccessToken(accessToken);

            user.setName(response.getData().getName());
            user.setPhone(response.getData().getPhone());
            user.setAvator(response.getData().getImage());
            // A null WeChat name is stored as an empty string.
            String wxName = response.getWx_name() == null ? "" : response.getWx_name();
            user.setWxName(wxName);
            user.setWxStatus(response.getWx_status());
            user.setStatus(response.getStatus());
            user.setAccountStatus(user.getAccountStatus());
            // Writes the changed row back under the same openid key.
            mDaoSession.getUserInfoDao().insertOrReplace(user);
        }
    }

    /**
     * 保存用户的修改信息，到服务器上
     */
    @SuppressLint("CheckResult")
    @Override
    public void save() {
        //需判断是否有数据改变
        if (mDataCache.getDevice().getImei() == null) {
            // Without a bound device there is no IMEI to send, so saving stops here.
            ToastUtil.showLongToast(R.string.bind_device_first);
            return;
        }
        // Flowable.just evaluates authText() right away on the calling thread, so its validation
        // toasts appear before any thread switch; a false result is dropped by the filter and
        // nothing is sent.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, Flowable<UserInfoResponse>>() {
                    @Override
                    public Flowable<UserInfoResponse> apply(Boolean aBoolean) throws Exception {
                        MultipartBody.Part part = null;
                        // The multipart file part is built only when an avatar was picked; it
                        // carries the mUri file bytes under form field "file" as avator.jpg, and
                        // stays null otherwise.
                        if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                            byte[] bytes = BitmapUtils.getByteArrayFromBitmap(mUri.getPath());
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), bytes);
                            part = MultipartBody.Part.createFormData("file", "avator.jpg", requestFile);
                        }

                        RequestBody body1 = null;
                        RequestBody body2 = null;
                        int type = getContactType();
                        if (type == SELF) {
                            body1 = RequestBody.create(null, ((ChatGroupContactInfo) mContact).getOpenid());
                            body2 = RequestBody.create(null, ((ChatGroupContactInfo) mContact).getType() + "");
                        } else if (type == OTHERS) {

                        }
                        // Name and phone are read from the view at request time on the io thread,
                        // so the text on screen at that moment is what gets uploaded.
                        return mNetApi.updateAccounts(
                                mDataCache.getUser().getAccessToken(),
                                RequestBody.create(null, mDataCache.getDevice().getImei()),
                                RequestBody.create(null, mView.getName()),
                                RequestBody.create(null, mView.getPhone()),
                                part);
                    }
                })
                .doOnNext(new Consumer<UserInfoResponse>() {
                    @Override
                    public void accept(UserInfoResponse response) throws Exception {
                        // Runs on the io thread before the main-thread callback; for SELF it
                        // copies the saved values into the contact and the cached user and
                        // persists both, while other contact types change nothing locally.
                        int type = getContactType();
                        if (type == SELF) {
                            ChatGroupContactInfo info = (ChatGroupContactInfo) mContact;
                            UserInfo user = mDataCache.getUser();
                            if ((type_change & TEXT_CHANGE) == TEXT_CHANGE) {
                                info.setName(mView.getName());
                                info.setPhone(mView.getPhone());
                                user.setName(mView.getName());
                                user.setPhone(mView.getPhone());
                            }
                            if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                                // The contact's avatar comes from response.getAvator(), while the
                                // user's avatar comes from response.getData().getImage().
                                info.setAvator(response.getAvator());
                                user.setAvator(response.getData().getImage());
                            }
                            // update writes rows that already exist.
                            mDaoSession.getChatGroupContactInfoDao().update(info);
                            mDaoSession.getUserInfoDao().update(user);
                            mDataCache.setUser(user);
                        } else if (type == OTHERS) {

                        }
                        // Flags are cleared only after a response reaches this step; a failed
                        // request leaves them set.
                        type_change = 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse userInfoResponse) {
                        if (mView != null) {
                            ToastUtil.showShortToast(R.string.alter_success);
                            // BindPhoneEvent is posted whenever the saved phone is non-empty,
                            // whether or not the phone itself was edited.
                            if (mView.getPhone() != null && !mView.getPhone().equals("")) {
                                EventBus.getDefault().post(new BindPhoneEvent());
                            }
                            mView.finishSelf();
                        }
                    }
                });
    }

    /**
     * 检查所填信息是否合法
     */
    private boolean authText() {
        // Recomputes the flags first; with no change it shows a toast and returns false. Otherwise
        // the name must be non-empty and the phone at least 11 characters long, so "1380013800"
        // (10 characters) is rejected. Only the length is checked, not the characters themselves.
        checkTextChange();
        if (type_change != 0) {
            if (TextUtils.isEmpty(mView.getName())) {
                ToastUtil.showShortToast(R.string.user_msg_name_null);
                return false;
            } else if (mView.getPhone().length() < 11) {
                ToastUtil.showShortToast(R.string.user_data_not_eleven_phone);
                return false;
            } else
                return true;
        } else {
            ToastUtil.showShortToast(R.string.user_data_no_change);
            return false;
        }
    }

    private void checkTextChange() {
        // When name, phone and avatar all match the baseline, the flags reset to NO_CHANGE.
        // Otherwise bits are only ever added, so an earlier bit stays set until this reset or a
        // completed save clears it.
        boolean nameEquals = mView.getName().equals(name);
        boolean phoneEquals = mView.getPhone().equals(phone);
        if (nameEquals && phoneEquals && (mUri == null || mUri.equals("")))
            type_change = NO_CHANGE;
        else {
            if (!equals(nameEquals || phoneEquals))
                type_change |= TEXT_CHANGE;
            if (mUri != null && !mUri.equals(""))
                type_change |= AVATOR_CHANGE;
        }

    }


    /**
     * Returns false after showing the save dialog when anything changed, and true when nothing
     * changed.
     */
    @Override
    public boolean onBackPressed() {
        checkTextChange();
        if (type_change != NO_CHANGE) {
            mView.showIsSaveDialog();
            return false;
        } else return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void quickGroup() {
        // Leaves the group on the server; the response first triggers deletion of the local device
        // data on the io thread, then the success toast and the jump to the first screen on the
        // main thread.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.quickGroup(
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccessToken(),
                        mDataCache.getGroupid()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // Runs on the io thread before onSuccess is called.
                        DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.user_data_quick_group_success);
                        mView.jump2First();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void dissolveGroup() {
        // Same shape as quickGroup, but the group id goes first in the request arguments.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.dissolveGroup(
                        mDataCache.getGroupid(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccessToken()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.user_data_dissolve_group_success);
                        mView.jump2First();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteOthers() {
        // Precondition: only reached for an OTHERS contact; a WhiteContactInfo would throw
        // ClassCastException here.
        ChatGroupContactInfo contact = (ChatGroupContactInfo) mContact;
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteOthers(mDataCache.getGroupid(),
                        contact.getOpenid(), mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccessToken()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // The member's local row is deleted on the io thread before the view
                        // reacts.
                        mDaoSession.getChatGroupContactInfoDao().delete(contact);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.delete_success);
                        // RxBus code 2 carries the removed contact; deleteWhiteContact sends the
                        // same code.
                        RxBus.getInstance().send(2, contact);
                        mView.finishSelf();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteWhiteContact() {
        // Precondition: only reached for a WHITECONTACT; a ChatGroupContactInfo would throw
        // ClassCastException here.
        WhiteContactInfo contact = (WhiteContactInfo) mContact;
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteWhiteContact(mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(),
                        contact.getId()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        mDaoSession.getWhiteContactInfoDao().delete(contact);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.delete_success);
                        RxBus.getInstance().send(2, contact);
                        mView.finishSelf();
                    }
                });
    }


    @Override
    public void bindWx(WxUserinfoResponse response) {
        // Sends the cached openid twice, then the access token and the WeChat openid, nickname and
        // unionid. The request runs on io and the callbacks run on the main thread.
        mRxHelper.getFlowable(mNetApi.bindWx(
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(),
                response.getOpenid(), response.getNickname(), response.getUnionid()
        ), mLifecycleProvider).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.bindWxSuccess();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Only a socket timeout calls the message-less bindWxFail; other errors get just
                // the base handling, and a server failure passes its message through onFailure.
                if (t instanceof SocketTimeoutException) {
                    mView.bindWxFail();
                }
            }

            @Override
            public void onFailure(BaseResponse baseResponse) {
                mView.bindWxFail(baseResponse.getMsg());
            }
        });

    }

    @Override
    public void unBindWx() {

    }

    @Override
    public void setTypeChange(int data) {
        // Replaces the whole bit set instead of OR-ing into it; the next checkTextChange call may
        // set bits again.
        this.type_change = data;
    }
}
