/*
 * Screen for submitting a real-name check: a name, an 18-character ID number, and photos of the
 * front and back of an ID card. onCreate injects dataCache and netApi and then asks the server for
 * any existing record. If that record has an ID number, the form is filled in and the submit
 * button is disabled. Tapping either photo sets isUpPhoto, offers camera or album behind a
 * permission check, and lets AvatarUtil start the pick. onActivityResult then files the returned
 * Uri under the slot that isUpPhoto names. save validates the form, reads both image files and
 * posts everything as one multipart request.
 */
package com.dorrelix.mine.function.real_name_auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.response.RealNameAuthResponse;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.lk.baselibrary.utils.RxSubscriber;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.ToastUtil;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RealNameActivity extends RxBaseActivity {

    @BindView(R2.id.iv_idcard_up)
    ImageView upPhoto;
    @BindView(R2.id.iv_idcard_down)
    ImageView downPhoto;
    @BindView(R2.id.tv_real_name)
    EditText realName;
    @BindView(R2.id.tv_real_idcard)
    EditText idCard;

    @Inject
    DataCache dataCache;
    @Inject
    MineNetApi netApi;
    @BindView(R2.id.btn_real_name_submit)
    Button submitBtn;

    private AvatarUtil mAvatarUtil;

    /**
     * Both stay null until a picked photo returns, and save will not submit while either is still
     * null.
     */
    private Uri upUri;
    private Uri downUri;
    /**
     * Shared between the two tap handlers and onActivityResult: it is set before the picker opens
     * and read when the result arrives, so it decides which slot a returned photo fills.
     */
    boolean isUpPhoto;

    @Override
    public void daggerInit() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_real_name);

        // Injection has to finish before initFormData, which reads netApi and dataCache at once.
        // daggerInit is empty, so this line is the only place they are set.
        DaggerRealNameComponent.builder().appComponent(MyApplication.getAppComponent())
                .mineNetModule(new MineNetModule()).build().inject(this);

        // Must exist before any photo tap and before onActivityResult runs, since both call into
        // it.
        mAvatarUtil = new AvatarUtil(this);
        initFormData();
    }

    @Override
    public void titleInit() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_real_name_auth);
    }

    /**
     * 选择身份证正面照片的来源（相机或相册）
     */
    @OnClick(R2.id.iv_idcard_up)
    public void getUpIdcardPhoto() {
        final String[] items = getResources().getStringArray(R.array.pop_item);

        // Set even if the dialog is dismissed without a choice; that is harmless because no result
        // then arrives to be routed.
        isUpPhoto = true;
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The index follows the order of R.array.pop_item: position 0 opens the
                        // camera and 1 opens the album. Any other index does nothing.
                        switch (which) {
                            case 0:
                                getPhotoFromCamera();
                                break;
                            case 1:
                                getPhotoFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        materialDialog.show();
    }

    @OnClick(R2.id.iv_idcard_down)
    public void getDownIdcardPhoto() {
        final String[] items = getResources().getStringArray(R.array.pop_item);

        // Mirrors getUpIdcardPhoto, except that the flag routes the result to the back-of-card
        // slot.
        isUpPhoto = false;
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                getPhotoFromCamera();
                                break;
                            case 1:
                                getPhotoFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        materialDialog.show();
    }

    @SuppressLint("CheckResult")
    private void getPhotoFromCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when both permissions are granted; one denial is
        // enough to show the warning toast.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            mAvatarUtil.Camera();
                        } else {
                            ToastUtil.toastLong(RealNameActivity.this, R.string.module_mine_grant_camera_permission_warn);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getPhotoFromAlbum() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            mAvatarUtil.Album();
                        } else {
                            ToastUtil.toastLong(RealNameActivity.this, R.string.module_mine_grant_sdcard_permission_warn);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When this returns null, neither slot nor preview is touched.
        Uri uri = mAvatarUtil.resultWithCropper2(requestCode, resultCode, data);
        if (uri != null) {
            if (isUpPhoto) {
                upUri = uri;
                // The Uri's path is decoded as a local file path for the preview, and save reads
                // the same path again later.
                upPhoto.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
            } else {
                downUri = uri;
                downPhoto.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
            }
            Log.e("TAG", "uri = " + uri.getPath());
        }
    }


    public void initFormData() {
        // timeout sits before retry, so each resubscription gets its own 10-second limit: up to 3
        // attempts in all, roughly 30 seconds at worst.
        netApi.realNameAuth(dataCache.getUser().getOpenid(), dataCache.getUser().getAccessToken())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.<RealNameAuthResponse>io_main())
                .subscribe(new RxSubscriber<RealNameAuthResponse>() {

                    @Override
                    public void onNormal(RealNameAuthResponse response) {
                        // Any other code leaves the form empty and editable.
                        if (response.getCode() == 200) {
                            fillForm(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs, so the form stays empty and editable.
                        super.onError(e);
                    }
                });
    }

    private void fillForm(RealNameAuthResponse response) {
        // A response without an ID number leaves the form blank and the submit button enabled.
        if (response.IDCard == null) {
            return;
        }

        realName.setText(response.realName);
        idCard.setText(response.IDCard);
        Picasso.with(context).load(response.image1).error(R.drawable.icon_adult_head).fit().into(upPhoto);
        Picasso.with(context).load(response.image2).error(R.drawable.icon_adult_head).fit().into(downPhoto);

        // Status 0 and 1 swap in their own button labels; status 2 or any other value keeps the
        // default label.
        if (response.status == 0) {
            submitBtn.setText(R.string.module_mine_have_submit_waiting_audit);
        } else if (response.status == 1) {
            submitBtn.setText(R.string.module_mine_have_real_name_auth);
        } else if (response.status == 2) {
        }

        // Reached for every response carrying an ID number, whatever its status, so resubmission
        // is blocked once a record exists.
        submitBtn.setEnabled(false);
    }

    @OnClick(R2.id.btn_real_name_submit)
    public void save() {
        if (TextUtils.isEmpty(realName.getText().toString())) {
            ToastUtil.toastLong(this, R.string.module_mine_name_cannot_be_empty_input_name);
            return;
        }

        // Only the length is checked: 17 or 19 characters are rejected, but any 18 characters
        // pass, with no checks on digits or checksum.
        if (TextUtils.isEmpty(idCard.getText().toString()) ||
                idCard.getText().toString().length() != 18) {
            ToastUtil.toastLong(this, R.string.module_mine_id_card_invalid_input_correct_id_card);
            return;
        }

        if (upUri == null) {
            ToastUtil.toastLong(this, R.string.module_mine_please_add_front_photo_id_card_first);
            return;
        }

        if (downUri == null) {
            ToastUtil.toastLong(this, R.string.module_mine_please_add_reverse_photo_id_card_first);
            return;
        }

        showLoading(R.string.module_mine_real_name_submit_ing);
        // The picked files are read again here, so they must still exist on disk at submit time.
        byte[] upPicture = BitmapUtils.getByteArrayFromBitmap(upUri.getPath());
        // The front photo goes in part "image1" and the back in "image2", the same names fillForm
        // reads back from the response.
        MultipartBody.Part upImage = MultipartBody.Part.createFormData("image1", "idcard",
                RequestBody.create(MediaType.parse("image/*"), upPicture));

        byte[] downPicture = BitmapUtils.getByteArrayFromBitmap(downUri.getPath());
        MultipartBody.Part downImage = MultipartBody.Part.createFormData("image2", "idcard2",
                RequestBody.create(MediaType.parse("image/*"), downPicture));

        // openid goes as a plain String, while the token, name and ID number are text parts with
        // no media type. Each retry sends the whole upload again, up to 3 times.
        netApi.realNameAuth(dataCache.getUser().getOpenid(),
                RequestBody.create(null, dataCache.getUser().getAccessToken()),
                RequestBody.create(null, realName.getText().toString()),
                RequestBody.create(null, idCard.getText().toString()),
                upImage, downImage)
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.<BaseResponse>io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onNormal(BaseResponse response) {
                        if (response.getCode() == 200) {
                            // Only code 200 reaches onNormal; other codes go to onAbnormal, which
                            // also dismisses the loading dialog.
                            dismissLoadingDialog();
                            ToastUtil.toastLong(RealNameActivity.this, response.getMsg());
                        } else {
                            ToastUtil.toastLong(RealNameActivity.this, R.string.module_mine_real_name_auth_fail_try_again);
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse response) {
                        super.onAbnormal(response);
                        // Keeps the loading dialog from staying up after a non-success reply.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismissed before the toast so a failed or timed-out upload does not
                        // leave the screen blocked.
                        dismissLoadingDialog();
                        ToastUtil.toastLong(RealNameActivity.this, R.string.module_mine_real_name_auth_fail_try_again);
                    }
                });
    }
}
