/*
 * Shows a square recharge image sized to 70% of the screen width and, once the user confirms a
 * dialog, saves that image view's drawing cache as a JPEG in an lksh folder on external storage.
 * It then asks the media scanner to index the file and tries to open the chat app's launcher
 * screen. On API 23 and above, the write happens only after RxPermissionUtils reports that
 * WRITE_EXTERNAL_STORAGE is granted. Below API 23 it writes straight away. The file name comes
 * from a string resource read in onCreate. A new scanner connection is opened only while the
 * mediaScanner field is null.
 */
package com.midezo.deviceinfo.activity.topup_center;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.TxHintDialog;
import com.lk.baselibrary.utils.ScreenUtil;
import com.lk.baselibrary.utils.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TopUpActivity extends BasePresenterActivity<TopUpActivityPresenter>
        implements TopUpActivityContract.IView {

    @BindView(R.id.fb_jump_topup)
    FilletButton fbJumpTopUp;
    @BindView(R.id.iv_rechage)
    ImageView ivRecharge;

    /**
     * File name for the saved image, read from a string resource in onCreate and reused for both
     * the write path and the scan path.
     */
    private String imageName;
    /**
     * Current media scanner connection, or null when none is open; the scan-complete callback sets
     * it back to null.
     */
    private MediaScannerConnection mediaScanner;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        // Injection runs before ButterKnife binding so that the presenter field is set before any
        // click can reach this activity.
        DaggerTopUpActivityComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        // Binding looks up views in the window, so it must follow setContentView.
        ButterKnife.bind(this);
        imageName=getString(R.string.default_image_name);
        int phoneWidth = ScreenUtil.getPhoneWidth(this);
        // Side length is 70% of the screen width, truncated: a 1080 px wide screen gives (int)
        // 756.0 = 756 px for both width and height.
        int imageSize= (int) (0.7*phoneWidth);
        ivRecharge.getLayoutParams().width=imageSize;
        ivRecharge.getLayoutParams().height=imageSize;
    }

    @Override
    public
    @StringRes
    int getTitleText() {
        return R.string.title_topup_recharge;
    }

    @OnClick(R.id.fb_jump_topup)
    void jumpTopupScreenCut() {
        showTxDialog();
    }

    private void showTxDialog() {
        TxHintDialog txHintDialog = new TxHintDialog(this);
        txHintDialog.setType(102);
        txHintDialog.setPostiveStr(getString(R.string.sure));
        txHintDialog.setCancelStr(getString(R.string.cancel));
        txHintDialog.setTitle("");
        txHintDialog.setMsgTint(getString(R.string.promt_bind_wechat));
        // Confirming the dialog saves the image first and only then dismisses the dialog;
        // cancelling does nothing.
        txHintDialog.setPostiveClick(new TxHintDialog.OnDialogPostiveClick() {
            @Override
            public void postiveClick(String editStr, TxHintDialog dialog) {
                cutQRCode();
                dialog.dismiss();
            }
        });
        txHintDialog.show();
    }

    private void cutQRCode() {
        Bitmap.createBitmap(ivRecharge.getWidth(), ivRecharge.getHeight(), Bitmap.Config.ARGB_8888);
        // Builds the folder path as the external storage root plus "/lksh/"; the trailing slash is
        // dropped by getAbsolutePath when the file path is built below.
        String app_path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/lksh/";
        File dirs = new File(app_path);
        // mkdirs also creates any missing parent folders.
        if (!dirs.exists())
            dirs.mkdirs();
        String filePath = dirs.getAbsolutePath() + "/" + imageName;
        final File imageFile = new File(filePath);
        try {
            // A false result only means the file already exists; FileOutputStream later truncates
            // and overwrites it, so an existing image is replaced.
            boolean newFile = imageFile.createNewFile();
            if (!newFile) {
                System.out.println("File already exists");
            }
        } catch (IOException e) {
            System.out.println(e);
        }
        // 创建缓存
        ivRecharge. setDrawingCacheEnabled(true);
        // The drawing cache holds what the view currently shows, so the saved JPEG matches the
        // on-screen image at its laid-out size.
        ivRecharge. buildDrawingCache();
        try {
            Bitmap finalBitmap = ivRecharge. getDrawingCache();
            if(Build.VERSION.SDK_INT>=23){
                // The listener receives the outcome of the permission request, and the returned
                // flag decides whether the write below runs immediately.
                boolean isAllGranted = RxPermissionUtils.requestPermissions(this, new RxPermissionUtils.OnPermisstionRejectListener() {
                    @Override
                    public void onPermissionReject(boolean granted) {
                        if (granted) {
                            try {
                                BufferedOutputStream stream =new BufferedOutputStream(new FileOutputStream(imageFile));
                                // Quality 100 is the highest JPEG setting; JPEG has no alpha
                                // channel, so any transparent pixels are not kept.
                                finalBitmap.compress(Bitmap.CompressFormat.JPEG,100, stream);
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Opens a connection only when none is pending, so a second save while
                            // a scan is in flight reuses the existing state instead of opening
                            // another.
                            if(mediaScanner==null){
                                mediaScanner = new MediaScannerConnection(TopUpActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                                    @Override
                                    public void onMediaScannerConnected() {
                                        // The scanned path is rebuilt the same way as in
                                        // onScanCompleted, so the equality check there matches
                                        // this exact file.
                                        mediaScanner.scanFile(Environment.getExternalStorageDirectory()+"/lksh/"+imageName,null);
                                    }

                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        // Disconnects only for this file's path; resetting the
                                        // field to null lets the next save open a fresh
                                        // connection.
                                        if (path.equals(Environment.getExternalStorageDirectory()+"/lksh/"+imageName)) {
                                            mediaScanner.disconnect();
                                            mediaScanner=null;

                                        }
                                    }
                                });
                                mediaScanner.connect();
                            }
                            // Launching the chat app does not wait for the scan, which finishes in
                            // the background through the callbacks above.
                            jumpToWx();
                        } else {
                            // When the permission is refused, nothing is written and only a toast
                            // asks the user to allow storage access.
                            ToastUtil.toastShort(R.string.agree_save_sdcard_permission);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if(isAllGranted){
                   //存图片到本地
                    BufferedOutputStream stream =null;
                    try {
                        stream = new BufferedOutputStream(new FileOutputStream(imageFile));
                        finalBitmap.compress(Bitmap.CompressFormat.JPEG,100, stream);
                        stream.flush();
                        stream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if(mediaScanner==null){
                        mediaScanner = new MediaScannerConnection(TopUpActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                                mediaScanner.scanFile(Environment.getExternalStorageDirectory()+"/lksh/"+imageName,null);
                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                if (path.equals(Environment.getExternalStorageDirectory()+"/lksh/"+imageName)) {
                                    mediaScanner.disconnect();
                                    mediaScanner=null;

                                }
                            }
                        });
                        mediaScanner.connect();
                    }
                    jumpToWx();
                }
            }else{
                //存图片到本地
                BufferedOutputStream stream =new BufferedOutputStream(new FileOutputStream(imageFile));
                finalBitmap.compress(Bitmap.CompressFormat.JPEG,100, stream);
                stream.flush();
                stream.close();
                if(mediaScanner==null){
                    mediaScanner = new MediaScannerConnection(TopUpActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {
                            mediaScanner.scanFile(Environment.getExternalStorageDirectory()+"/lksh/"+imageName,null);
                        }

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            if (path.equals(Environment.getExternalStorageDirectory()+"/lksh/"+imageName)) {
                                mediaScanner.disconnect();
                                mediaScanner=null;

                            }
                        }
                    });
                    mediaScanner.connect();
                }
                jumpToWx();
            }
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Targets the launcher activity of the package named below. resolveActivity returns null when
     * that app is not installed, and in that case a toast is shown instead of starting anything.
     * FLAG_ACTIVITY_NEW_TASK opens the app in its own task.
     */
    public void jumpToWx(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.toastShort(R.string.intall_wechat_first);
        }
    }
}
