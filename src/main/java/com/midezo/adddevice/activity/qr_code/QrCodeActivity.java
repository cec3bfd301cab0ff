/*
 * Shows a live camera QR scanner and hands the scanned or typed device identifier, or a scanned
 * code string, back to the calling screen. onCreate reads the intent extras, injects the
 * presenter, attaches a CaptureFragment and then checks camera permission. Each decode goes
 * through analyzeCallback. In student-info mode the raw text is returned at once through
 * setResult. Otherwise the presenter handles it and answers through the IView methods (progress
 * dialog, rescan, getImeiSuccess, CloseActivity). Failed decodes and presenter retries post a
 * delayed handler message, and scanning restarts only once canScan is true.
 */
package com.midezo.adddevice.activity.qr_code;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.adddevice.R;
import com.midezo.adddevice.R2;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.utils.FileTool;
import com.midezo.adddevice.utils.LogUtils;
import com.midezo.adddevice.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrCodeActivity extends BasePresenterActivity<QrCodePresenter> implements QrCodeContract.IView, View.OnClickListener {


    @BindView(R2.id.qrcode_btn_input_imei)
    FilletButton btnInputImei;
    @BindView(R2.id.qrcode_btn_from_file)
    FilletButton btnScanFromFile;
    @BindView(R2.id.qrcode_ib_back)
    ImageButton ibBack;
    @BindView(R2.id.tv_qr_code_title)
    TextView tv_title;
    @BindView(R2.id.tv_qr_code_right)
    TextView tv_codeRight;
    @BindView(R2.id.rl_qr_titlebar)
    RelativeLayout rlQrTitle;
    @BindView(R2.id.tv_qr_tint)
    TextView tv_qrTint;
    @BindView(R2.id.tv_qr_code_content)
    TextView mContentTv;
    /**
     * Rebuilt on every showProgress call; dismissing it by any route cancels the presenter's work.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Built once on first use and shown again afterwards, so its listeners are set only once.
     */
    private MaterialDialog mInputDialog;
    private CaptureFragment captureFragment;
    /**
     * Request code for the gallery pick; onActivityResult ignores results carrying any other code.
     */
    private static final int SCAN_OPEN_PHONE = 100;
    private Myhandler myhandler;
    /**
     * Read from the "type" extra (default 0) and handed to the presenter in initView.
     */
    private int type;
    private boolean isFromLogin = false;
    boolean isFromStudentInfo = false;
    /**
     * Stays false until camera permission is confirmed, and Myhandler skips restarts while it is
     * false.
     */
    private boolean canScan = false;//是否可以扫描
    /**
     * When set, the presenter is told to stop at the identifier, and the manual input button is
     * hidden.
     */
    boolean onlyGetImei = false; //只获取imei

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A caller coming from login gets a white status bar with dark icons, matched by the white
        // title bar set after initView.
        isFromLogin = getIntent().getBooleanExtra("fromLogin", false);
        if (isFromLogin) {
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setGoogleNotch();
        type = getIntent().getIntExtra("type", 0);
        LogUtil.d("qrType", "" + type);
        // Injection must finish before initView, because initView calls mPresenter.setType.
        DaggerQrCodeComponent.builder()
                .activityModule(new ActivityModule(QrCodeActivity.this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        myhandler = new Myhandler();
        initView();
        if (isFromLogin) {
            rlQrTitle.setBackgroundResource(R.color.white);
            tv_title.setTextColor(getResources().getColor(R.color.c_131313));
            ibBack.setImageResource(R.drawable.icon_black_return);
            tv_codeRight.setTextColor(getResources().getColor(R.color.c_131313));
        }
        // Called after the scanner fragment is attached; until permission is settled, canScan
        // stays false and retries are ignored.
        requestPermission();
        onlyGetImei = getIntent().getBooleanExtra("GETIMEI", false);
        if (onlyGetImei) {
            btnInputImei.setVisibility(View.GONE);
            tv_title.setText(R.string.scan_imei);
        }
        isFromStudentInfo = getIntent().getBooleanExtra("FROM_STUDENT_INFO", false);
        // Student-info mode shows the gallery button, which initView always hides, and keeps the
        // input button's space with INVISIBLE.
        if(isFromStudentInfo){
            btnScanFromFile.setVisibility(View.VISIBLE);
            btnInputImei.setVisibility(View.INVISIBLE);
            tv_title.setText(R.string.scan_health_qrcode);
            tv_qrTint.setText(R.string.health_qrcode_scan_tip);
        }
    }

    private void setGoogleNotch() {
        // On API 28 and above, lets the window extend into a short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    private void requestPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The dialog explains that adding a device needs the camera; confirming requests the
            // permission, declining closes the screen.
            DialogUtils.showNormalDialog(this, "提示", "添加新设备扫描学生证二维码APP需要摄像头权限", (dialog, which) -> {
                doRequestCameraPermission();
            }, (dialog, which) -> {
                finish();
            });
        } else {
            canScan = true;
        }
    }

    private void doRequestCameraPermission() {
        RxPermissionUtils.requestCameraPermission(QrCodeActivity.this, granted -> {
            // canScan follows the grant result, so a denial leaves later restart messages ignored.
            canScan = granted;
            //没有权限，给权限提示
            if (!granted) {
                RxPermissionUtils.showInfoDialog(QrCodeActivity.this, null);
            }
        });
    }

    private void initView() {
        setNotitlbar();
        setContentView(R.layout.activity_qr_code);
        ibBack.setOnClickListener(this);
        // The fragment gets its custom layout arguments and the decode callback before the
        // transaction attaches it into frame_qr_code.
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_qr_code);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_qr_code, captureFragment).commit();
        mPresenter.setType(type, this);
        btnScanFromFile.setVisibility(View.GONE);
    }

    @Override
    public int getTitleText() {
        return R.string.title_qrcode;
    }

    // 手动输入IMEI
    @OnClick(R2.id.qrcode_btn_input_imei)
    void input() {
        // Blocks a second tap while the dialog is open; the dialog's dismiss listener makes the
        // button clickable again.
        btnInputImei.setClickable(false);
        showInputDialog();
    }

    // 打开帮助网页
    @OnClick(R2.id.tv_qr_code_right)
    void lostCode() {
        Intent intent = new Intent();
        // Opens the help page by class name, passing the login flag so that screen can match the
        // styling.
        intent.setClassName(this, "com.dorrelix.mine.function.web.WebActivity");
        intent.putExtra("isFromLogin", isFromLogin);
        intent.putExtra("WEBTYPE", 4);
        startActivity(intent);
    }

    @OnClick(R2.id.qrcode_btn_from_file)
    void scanFromFile() {
        openGallery();
    }

    private void openGallery() {
        // Picks one image from the gallery; the result comes back in onActivityResult under
        // SCAN_OPEN_PHONE.
        Intent intent = new Intent(Intent.ACTION_PICK);  //调用系统图库
        intent.setType("image/*");  //设置类型和选择条件
        startActivityForResult(intent, SCAN_OPEN_PHONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes fall through with nothing done.
        if (resultCode == RESULT_OK && requestCode == SCAN_OPEN_PHONE) {
            Log.e("TAG", "SCAN_OPEN_PHONE:" + data.getData().toString());
            this.cropPhoto(data.getData());
        }
    }

    private void cropPhoto(Uri uri) {
        // Turns the content Uri into a file path so CodeUtils can decode the QR code from the
        // file.
        String path = FileTool.getFileAbsolutePath(this, uri);
        Log.e("TAG", "=================" + path);

        CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                Log.e("TAG", "二维码识别结果:" + result);
                // Posted to the UI thread because setHealthQRCodeResult sets the result and
                // finishes the activity.
                runOnUiThread(()->setHealthQRCodeResult(result));
            }

            @Override
            public void onAnalyzeFailed() {
                // A picture with no readable code is only logged, and the screen stays open for
                // another try.
                Log.e("TAG", "二维码识别失败！！！");
            }
        });
    }

    // zxing二维码遇到扫描结果后的回调
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            // Student-info mode returns the decoded text as is; every other mode passes it to the
            // presenter with the onlyGetImei flag.
            if(isFromStudentInfo){
                runOnUiThread(()->setHealthQRCodeResult(result));
            }else {
                mPresenter.onAnalyzeSuccess(bitmap, result, onlyGetImei);
            }
            LogUtil.i("qrResult", "qr_result:" + result);
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode waits one second through reScan and then resumes scanning.
            reScan();
        }
    };

    final void setHealthQRCodeResult(String result){
        Intent intent = new Intent();
        result.replaceAll("\"", "\\\"");
        // The caller reads the decoded text from the "RESULT" extra.
        intent.putExtra("RESULT", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Created in onCreate, so it handles messages on the main thread, where restartScan can touch
     * the fragment.
     */
    private class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 triggers a restart, and only when camera permission is granted.
            if (msg.what == 1 && canScan) {
                captureFragment.restartScan();
            }
        }
    }

    @Override
    public void showProgress() {
        mProgressDialog = new MaterialDialog.Builder(this)
                .content(R.string.being_added)
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .build();
        mProgressDialog.setCanceledOnTouchOutside(false);
        // hideProgress dismisses through this same listener, so hiding the dialog also calls
        // mPresenter.cancel.
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPresenter.cancel();
            }
        });
        mProgressDialog.show();
    }

    @Override
    public void showInputDialog() {
        if (mInputDialog == null) {
            // Input is limited to 15 characters, and passing false for empty input keeps the
            // confirm button disabled while the field is empty.
            mInputDialog = new MaterialDialog.Builder(this)
                    .title(R.string.input_imei_meid)
                    .inputRange(0, 15)
                    .input(getString(R.string.please_input_imei_meid), null, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            LogUtils.e("url : " + input.toString());
                            // The typed text goes to the presenter unchanged; it decides whether
                            // the identifier is valid.
                            mPresenter.handleInputImei(input.toString());
                        }
                    })
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .positiveText(R.string.sure)
                    .negativeText(R.string.cancel)
                    .build();
            mInputDialog.setCanceledOnTouchOutside(true);
            mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    btnInputImei.setClickable(true);
                }
            });
            mInputDialog.show();
        } else {
            // Reuses the built dialog and avoids calling show on one that is already showing.
            if (!mInputDialog.isShowing()) {
                mInputDialog.show();
            }
        }
    }

    @Override
    public void reScan() {
        // Message 1 after 1000 ms is what Myhandler turns into restartScan.
        myhandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void getImeiSuccess(String imei) {
        Intent intent = new Intent();
        // The caller reads the identifier from the "imei" extra on this result intent.
        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.WXEntryActivity");
        intent.putExtra("imei", imei);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void CloseActivity() {
        finish();
        // Finishes and also removes the activity from the AppManager list.
        AppManager.removeActivity(this);
    }

    @Override
    public void hideProgress() {
        // Safe to call when no progress dialog was ever created or it is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void titlebarSetLeftFinish() {
        // The title bar's left button takes the same back path as the system back key.
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void JumpRelationShip() {

    }

    @Override
    protected void onDestroy() {
        // Removes the instance from AppManager before the base class tears down.
        finish();
        AppManager.removeActivity(this);
        super.onDestroy();
    }
}
