/*
 * Shows and edits a student profile tied to the cached watch device. onCreate injects dependencies
 * and fills the name, sex and portrait from the cached device. initView then requests the
 * remaining fields from the server, and doRefreshData writes them into the key-value rows. The
 * rows start gray and unclickable until edit() sets editMessage and makes the editable rows
 * clickable. Each click then opens a text dialog, or for the health QR code another activity whose
 * result returns through onActivityResult. Saving sends the trimmed row text plus the stored QR
 * code field in one request.
 */
package com.midezo.deviceinfo.activity.student_data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.equipment_data.DaggerAddWatchComponent;
import com.midezo.deviceinfo.activity.show_code.ShowCodeActivity;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.bean.StudentInfoResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

/**
 * @Describe 学生信息
 */

public class StudentDataActivity extends BaseActivity implements KeyValueView.OnValueClickListener {

    @BindView(R.id.child_header)
    RoundedImageView childHeader;
    @BindView(R.id.ll_right_control)
    LinearLayout llRightControl;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.kv_watch_student_no)
    KeyValueView kvWatchNO;
    @BindView(R.id.kv_watch_school)
    KeyValueView kvWatchSchool;
    @BindView(R.id.kv_watch_class)
    KeyValueView kvWatchClass;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.student_data_title)
    TextView studentDataTitle;
    @BindView(R.id.kv_watch_seX)
    KeyValueView kvWatchSeX;//性别
    @BindView(R.id.kv_watch_name)
    KeyValueView kvWatchName;//学生姓名
    @BindView(R.id.kv_watch_emergency_contact)
    KeyValueView kvWatchEmergencyContact;//紧急联系人
    @BindView(R.id.kv_student_name)
    KeyValueView kvStudentName;
    @BindView(R.id.kv_student_idcard)
    KeyValueView kvStudentIdcard;
    @BindView(R.id.kv_student_qrcode)
    KeyValueView kvStudentHealthQRCode;
    @Inject
    LifecycleProvider<ActivityEvent> mLifecycleProvider;
    @Inject
    JokeNetApi api;
    @Inject
    DataCache mDataCache;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    /**
     * Set true only by edit() and never reset here; onValueClick ignores every row click while it
     * is false.
     */
    private boolean editMessage;
    /**
     * Health QR code text sent on save. It is filled from the server response or from the activity
     * result, and is never read back from its row; it stays null if neither source supplied a
     * code.
     */
    private String studentHealthQRCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNotitlbar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_data);
        // Injection must come before initData, which reads mDataCache; the injector assigns all
        // five @Inject fields here.
        DaggerAddWatchComponent.builder().activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        // initData runs first so the rows get their listeners and read-only look before initView
        // starts the network load.
        initData();
        initView();
    }

    private void initData() {
        // A null device skips only the name, sex and portrait; the listeners and styling below
        // still apply.
        DeviceInfo device = mDataCache.getDevice();
        if (device != null) {
            kvWatchName.setValue(device.getName());
            // Sex "0" selects the girl text and portrait; any other value, such as "1", selects
            // the boy ones.
            kvWatchSeX.setValue(getString(device.getSex().equals("0") ? R.string.girl : R.string.boy));
            int defaultHeader = device.getSex().equals("0") ? R.drawable.icon_girl_head_portrait : R.drawable.icon_boy_head_portrait;
            if (!TextUtils.isEmpty(device.getImage())) {
                // The default portrait is both the placeholder and the error image, so a failed
                // load still shows the matching picture; fit() scales the image to the view.
                Picasso.with(this).load(device.getImage()).error(defaultHeader).placeholder(defaultHeader).noFade().fit().into(childHeader);
            } else {
                childHeader.setImageResource(defaultHeader);
            }
            Log.e("TAG", "===========" + device.getImage());
        }
        // The name and sex rows get no listener, so they stay display-only even in edit mode.
        kvWatchSchool.setOnValueClickListener(this);
        kvWatchClass.setOnValueClickListener(this);
        kvWatchNO.setOnValueClickListener(this);
        kvWatchEmergencyContact.setOnValueClickListener(this);
        kvStudentName.setOnValueClickListener(this);
        kvStudentIdcard.setOnValueClickListener(this);
        kvStudentHealthQRCode.setOnValueClickListener(this);
        // Starts read-only, with gray values and unclickable rows, until edit() is pressed.
        setValueStatus(R.color.light_gray, false);
    }

    private void initView() {
        // Only the edit button shows at first; edit() later swaps it for the save button.
        llEdit.setVisibility(View.VISIBLE);
        llSave.setVisibility(View.GONE);
        getStudentInfoFromServer();
    }

    @Override
    public int getTitleText() {
        return R.string.student_data;
    }

    private void getStudentInfoFromServer() {
        // Reads identifiers from the cached device and user, so both must be present when this
        // runs.
        String imei = mDataCache.getDevice().getImei();
        String accessToken = mDataCache.getUser().getAccessToken();
        String openid = mDataCache.getUser().getOpenid();
        // The request runs on an io thread and results arrive on the main thread, which
        // doRefreshData needs because it updates views; the lifecycle provider is handed to the
        // helper together with the request.
        mRxHelper.getFlowable(api.getStudentInfo(imei, accessToken, openid), mLifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResourceSubscriber<StudentInfoResponse>() {
                    @Override
                    public void onNext(StudentInfoResponse studentInfoResponse) {
                        // Each emitted response rewrites all seven server-backed rows.
                        doRefreshData(studentInfoResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * For each field, a non-empty value goes into its row, while a null or empty one shows the
     * no_data hint instead; TextUtils.isEmpty treats null and "" alike.
     */
    private void doRefreshData(StudentInfoResponse studentInfoResponse) {
        if (!TextUtils.isEmpty(studentInfoResponse.getSchoolName())) {
            kvWatchSchool.setValue(studentInfoResponse.getSchoolName());
        } else {
            kvWatchSchool.setHint(getString(R.string.no_data));
        }
        if (!TextUtils.isEmpty(studentInfoResponse.getClassName())) {
            kvWatchClass.setValue(studentInfoResponse.getClassName());
        } else {
            kvWatchClass.setHint(getString(R.string.no_data));
        }
        if (!TextUtils.isEmpty(studentInfoResponse.getSno())) {
            kvWatchNO.setValue(studentInfoResponse.getSno());
        } else {
            kvWatchNO.setHint(getString(R.string.no_data));
        }
        if (!TextUtils.isEmpty(studentInfoResponse.getContactPhone())) {
            kvWatchEmergencyContact.setValue(studentInfoResponse.getContactPhone());
        } else {
            kvWatchEmergencyContact.setHint(getString(R.string.no_data));
        }
        if (!TextUtils.isEmpty(studentInfoResponse.getStudentName())) {
            kvStudentName.setValue(studentInfoResponse.getStudentName());
        } else {
            kvStudentName.setHint(getString(R.string.no_data));
        }
        if (!TextUtils.isEmpty(studentInfoResponse.getStudentIdCard())) {
            kvStudentIdcard.setValue(studentInfoResponse.getStudentIdCard());
        } else {
            kvStudentIdcard.setHint(getString(R.string.no_data));
        }
        if (!TextUtils.isEmpty(studentInfoResponse.getStudentHealthQRCode())) {
            // Only the QR code is also kept in a field, because saveData sends the field rather
            // than the row text; an empty code leaves the previous field value untouched.
            studentHealthQRCode = studentInfoResponse.getStudentHealthQRCode();
            kvStudentHealthQRCode.setValue(studentInfoResponse.getStudentHealthQRCode());
        } else {
            kvStudentHealthQRCode.setHint(getString(R.string.no_data));
        }
    }

    @OnClick(R.id.ll_edit)
    public void edit(View view) {
        // Unlocks onValueClick; nothing on this screen switches back to read-only.
        editMessage = true;
        // Black values and clickable rows mark edit mode.
        setValueStatus(R.color.black, true);
        llEdit.setVisibility(View.GONE);
        llSave.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the value color to all rows and toggles whether the editable rows can be clicked.
     */
    private void setValueStatus(int color, boolean clickable) {
        // Name and sex only change color here; they are never made clickable.
        kvWatchName.setValueColor(getResources().getColor(color));

        kvWatchSeX.setValueColor(getResources().getColor(color));

        kvWatchSchool.setValueColor(getResources().getColor(color));
        // Each editable row gets the clickable flag on both its value field and the row itself.
        kvWatchSchool.setEtValueClickable(clickable);
        kvWatchSchool.setClickable(clickable);

        kvWatchClass.setValueColor(getResources().getColor(color));
        kvWatchClass.setEtValueClickable(clickable);
        kvWatchClass.setClickable(clickable);

        kvWatchNO.setValueColor(getResources().getColor(color));
        kvWatchNO.setEtValueClickable(clickable);
        kvWatchNO.setClickable(clickable);

        kvWatchEmergencyContact.setValueColor(getResources().getColor(color));
        kvWatchEmergencyContact.setEtValueClickable(clickable);
        kvWatchEmergencyContact.setClickable(clickable);

        kvStudentName.setValueColor(getResources().getColor(color));
        kvStudentName.setEtValueClickable(clickable);
        kvStudentName.setClickable(clickable);

        kvStudentIdcard.setValueColor(getResources().getColor(color));
        kvStudentIdcard.setEtValueClickable(clickable);
        kvStudentIdcard.setClickable(clickable);

        kvStudentHealthQRCode.setValueColor(getResources().getColor(color));
        kvStudentHealthQRCode.setEtValueClickable(clickable);
        kvStudentHealthQRCode.setClickable(clickable);
    }


    @OnClick(R.id.ll_qr_code)
    public void qrcode(View view) {
        jump2activity(new Intent(this, ShowCodeActivity.class));
    }

    @OnClick(2131427909)
    public void back(View view) {
        // Leaves without saving; edits made in the dialogs live only in the row views and are
        // lost.
        finish();
    }

    /**
     * 设置学生信息
     */
    @OnClick(R.id.ll_save)
    public void saveData(View view) {
        // The dialog stays up until onComplete or onError dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setText(R.string.saving);
        loadingDialog.show();
        // Sends imei, openid, then access token, which is a different order from the fetch call's
        // token-then-openid. The remaining values are trimmed row text, plus the QR code field,
        // which is null if no code was ever loaded or scanned.
        mRxHelper.getFlowable(api.saveStudentInfo(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccessToken(),
                getSchoolValue(), getClassValue(),
                getStudentNoValue(), getEmergencyContactValue(), getName(), getIdcard(), studentHealthQRCode), mLifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResourceSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The success text is shown only on success (code 200); otherwise the
                        // server message is shown, or a generic retry text if it is empty.
                        String hint = getString(R.string.save_success);
                        if (baseResponse.getCode() == 200) {
                            // On success the screen closes, and the success toast below still
                            // shows.
                            finish();
                        } else {
                            hint = TextUtils.isEmpty(baseResponse.getMsg()) ? getString(R.string.save_fail_retry) : baseResponse.getMsg();
                        }
                        ToastUtil.showLongToast(hint);
                    }

                    // onComplete never runs after an error, so the loading dialog is closed here
                    // and a retry message is shown.
                    @Override
                    public void onError(Throwable t) {
                        loadingDialog.dismiss();
                        ToastUtil.showLongToast(getString(R.string.save_fail_retry));
                    }

                    @Override
                    public void onComplete() {
                        // Normal end of the stream after onNext, so the dialog is closed on both
                        // success and a non-200 code.
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onValueClick(KeyValueView keyValueView) {
        // Drops any click that arrives before edit() has been pressed, whatever the row's
        // clickable state.
        if (!editMessage) {
            return;
        }
        // The branch is chosen by the clicked row's view id.
        int id = keyValueView.getId();
        if (id == R.id.kv_watch_school) {
            school(keyValueView);
        } else if (id == R.id.kv_watch_class) {
            clszz(keyValueView);
        } else if (id == R.id.kv_watch_student_no) {
            studentNo(keyValueView);
        } else if (id == R.id.kv_watch_emergency_contact) {
            emergencyContact(keyValueView);
        } else if (id == R.id.kv_student_name) {
            name(keyValueView);
        } else if (id == R.id.kv_student_idcard) {
            idcard(keyValueView);
        } else if (id == R.id.kv_student_qrcode) {
            Intent intent = new Intent();
            // The target activity is named by a class string in this package rather than by a
            // class reference. FROM_STUDENT_INFO is passed as true, and request code 666 must
            // match the check in onActivityResult.
            intent.setClassName(getPackageName(), "com.midezo.adddevice.activity.qr_code.QrCodeActivity");
            intent.putExtra("FROM_STUDENT_INFO", true);
            startActivityForResult(intent, 666);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            String result = data.getStringExtra("RESULT");
            LogUtil.e("===============" + result);
            // An empty RESULT keeps the previous QR code in both the field and the row.
            if (!TextUtils.isEmpty(result)) {
                studentHealthQRCode = result;
                kvStudentHealthQRCode.setValue(studentHealthQRCode);
            }
        }
    }

    private void idcard(View view) {
        // Opens prefilled with the trimmed current value, allows up to 32 characters and uses
        // plain text input. Returning without dismiss on empty input keeps the dialog open for
        // another try.
        showDialog(getString(R.string.student_idcard), getIdcard(), getString(R.string.please_input_idcard), 101, 0, 32, 0, InputType.TYPE_CLASS_TEXT, (value, dialog) -> {
            // Only the exact empty string is rejected; a value made only of spaces passes and is
            // trimmed to empty when saved.
            if (value.equals("")) {
                ToastUtil.showShortToast(R.string.please_input_idcard);
                return;
            }
            kvStudentIdcard.setValue(value);
            dialog.dismiss();
        }, null);
    }


    private void name(View view) {
        // Same pattern as idcard, limited to 10 characters.
        showDialog(getString(R.string.student_name), getName(), getString(R.string.please_input_name), 101, 0, 10, 0, InputType.TYPE_CLASS_TEXT, (value, dialog) -> {
            if (value.equals("")) {
                ToastUtil.showShortToast(R.string.please_input_name);
                return;
            }
            kvStudentName.setValue(value);
            dialog.dismiss();
        }, null);
    }

    /**
     * 学校
     */
    public void school(View view) {
        // Same pattern, limited to 32 characters.
        showDialog(getString(R.string.school), getSchoolValue(), getString(R.string.input_school_name), 101, 0, 32, 0, InputType.TYPE_CLASS_TEXT, (value, dialog) -> {
            if (value.equals("")) {
                ToastUtil.showShortToast(R.string.input_school_name);
                return;
            }
            kvWatchSchool.setValue(value);
            dialog.dismiss();
        }, null);
    }

    /**
     * 班级
     */
    public void clszz(View view) {

        // Same pattern, limited to 18 characters.
        showDialog(getString(R.string.clazz), getClassValue(), getString(R.string.input_class_name), 101, 0, 18, 0, InputType.TYPE_CLASS_TEXT, (value, dialog) -> {
            if (value.equals("")) {
                ToastUtil.showShortToast(R.string.input_class_name);
                return;
            }
            kvWatchClass.setValue(value);
            dialog.dismiss();
        }, null);
    }

    /**
     * 学号
     */
    public void studentNo(View view) {
        // Same pattern, limited to 18 characters.
        showDialog(getString(R.string.student_no), getStudentNoValue(), getString(R.string.input_student_no), 101, 0, 18, 0, InputType.TYPE_CLASS_TEXT, (value, dialog) -> {
            if (value.equals("")) {
                ToastUtil.showShortToast(R.string.input_student_no);
                return;
            }
            kvWatchNO.setValue(value);
            dialog.dismiss();
        }, null);

    }

    /**
     * 紧急联系人
     */
    public void emergencyContact(View view) {
        // Same pattern, limited to 11 characters with plain text input.
        showDialog(getString(R.string.emergency_contact), getEmergencyContactValue(),
                getString(R.string.input_emergency_contact), 101, 0, 11, 0, InputType.TYPE_CLASS_TEXT, (value, dialog) -> {
                    if (value.equals("")) {
                        ToastUtil.showShortToast(R.string.input_emergency_contact);
                        return;
                    }
                    kvWatchEmergencyContact.setValue(value);
                    dialog.dismiss();
                }, null);
    }

    /**
     * Each getter trims its row's text; the getters both prefill the edit dialogs and supply the
     * save request.
     */
    private String getIdcard() {
        return kvStudentIdcard.getValue().trim();
    }

    private String getName() {
        return kvStudentName.getValue().trim();
    }

    private String getSchoolValue() {
        return kvWatchSchool.getValue().trim();
    }

    private String getClassValue() {
        return kvWatchClass.getValue().trim();
    }

    private String getStudentNoValue() {
        return kvWatchNO.getValue().trim();
    }

    private String getEmergencyContactValue() {
        return kvWatchEmergencyContact.getValue().trim();
    }

    /**
     * Every caller here passes type 101, minimum 0, current value 0 and a null cancel callback.
     * maxLength feeds both setMaxValue and setMaxNumber, and the setters are chained before
     * show().
     */
    public void showDialog(String title, String value, String editHint, int id, int minLength, int maxLength, int currValue, int inputType, TxDialog.OnDialogPostiveClick onDialogPostiveClick, TxDialog.OnDialogCancelClick onDialogCancelClick) {
        TxDialog dialog = new TxDialog(this);
        dialog.setType(id).setTitle(title).setEdContent(value).setHint(editHint)
                .setMaxValue(maxLength).setMaxNumber(maxLength).setMinValue(minLength)
                .setCurrentValue(currValue).setKeyBoradType(inputType)
                .setPostiveClick(onDialogPostiveClick)
                .setCancelClick(onDialogCancelClick);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
