/*
 * Shows the current device's name and avatar and lets the user turn on account notifications,
 * branching on a UserInfo status that onCreate takes from DataCache and refresh reloads from the
 * GreenDao session. Both the settings icon and the main button handle status 2 the same way, with
 * a dialog. Depending on accountStatus and wxStatus, that dialog either opens UserDataActivity
 * with a bind_wx extra or captures the screen through cutScreen. cutScreen then saves the capture
 * as a JPEG, asks the media scanner to index it and offers jumpToWx. For status 0 the button asks
 * the presenter to change the option. refresh and changeStatus are the view callbacks that update
 * the label, shake the button and show result toasts.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.user_data.UserDataActivity;
import com.midezo.deviceinfo.activity.wx_notify_set.WxNotifySetActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Views are bound by OpenWxNotificationActivity_ViewBinding, and dataCache, greenDaoManager and
 * mPresenter are set by the members injector. userInfo is the state that every click handler and
 * changeStatus branch on.
 */
public class OpenWxNotificationActivity extends BasePresenterActivity<OpenNotificationWxPresenter> implements OpenNotificationWxContract.IView {
    @BindView(R.id.iv_open_notify_back)
    ImageView ivOpenNotifyBack;
    @BindView(R.id.iv_open_notify_set)
    ImageView ivOpenNotifySet;
    @BindView(R.id.civ_baby_header)
    CircleImageView civBabyHeader;
    @BindView(R.id.tv_open_notify_baby_name)
    TextView tvOpenNotifyBabyName;
    @BindView(R.id.btn_open_notify)
    LinearLayout btnOpenNotify;
    @BindView(R.id.tv_btn_open_notify)
    TextView tvBtnOpenNotify;
    /**
     * Supplies the device (name, image, sex) and the user; it stays null until inject runs in
     * onCreate, so nothing may read it before that call.
     */
    @Inject
    DataCache dataCache;

    /**
     * Read only in refresh, to reload the user row by openid.
     */
    @Inject
    GreenDaoManager greenDaoManager;
    /**
     * Replaced wholesale in refresh; setUp, openNotify and changeStatus read whichever copy was
     * stored last, without reloading it.
     */
    private UserInfo userInfo;

    @Override
    public int getTitleText() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_open_wx_notification);
        // A translucent status bar together with LAYOUT_FULLSCREEN lets the layout draw under the
        // status bar, and LIGHT_STATUS_BAR asks for dark status bar icons over it.
        StatusBarUtil.setTranslucent(this, 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Injection has to come before the Picasso call below, because that call is the first to
        // read dataCache. The activity is passed as both ActivityModule arguments.
        DaggerOpenNotificationComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build()
                .inject(this);
        // An empty image string becomes null, so Picasso shows the placeholder instead of
        // rejecting an empty path. A sex of "0" picks the girl portrait for both placeholder and
        // error; any other value picks the boy portrait. fit() defers the load until civBabyHeader
        // has a measured size.
        Picasso.with(this).load(TextUtils.isEmpty(dataCache.getDevice().getImage()) ? null : dataCache.getDevice().getImage())
                .error(dataCache.getDevice().getSex().equals("0") ? R.drawable.icon_girl_head_portrait : R.drawable.icon_boy_head_portrait)
                .placeholder(dataCache.getDevice().getSex().equals("0") ? R.drawable.icon_girl_head_portrait : R.drawable.icon_boy_head_portrait).fit().into(civBabyHeader);
        // This is the initial copy of the user; refresh later swaps it for the database row.
        userInfo = dataCache.getUser();
        tvOpenNotifyBabyName.setText(dataCache.getDevice().getName());
    }

    @OnClick(R.id.iv_open_notify_back)
    public void back() {
        finish();
    }

    /**
     * Uses the same status 2 dialogs as openNotify, but every other status opens
     * WxNotifySetActivity. The catch only covers that direct startActivity, since the dialog
     * callbacks run later and outside this try.
     */
    @OnClick(R.id.iv_open_notify_set)
    public void setUp() {
        try {

            if (userInfo.getStatus() == 2) {
                // With accountStatus 1 and wxStatus 0, the prompt_wechat_bind dialog's confirm
                // opens UserDataActivity with bind_wx set to true.
                if (userInfo.getAccountStatus()==1 && userInfo.getWxStatus()==0) {
                    DialogUtils.showNormalDialog(context, R.string.str_tint,
                            getString(R.string.prompt_wechat_bind), new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent intent = new Intent(OpenWxNotificationActivity.this, UserDataActivity.class);
                                    intent.putExtra("bind_wx", true);
                                    startActivity(intent);
                                }
                            }, null,
                            false, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
                } else {
                    // In every other status 2 case, confirming prompt_attention_wechat runs
                    // cutScreen.
                    DialogUtils.showNormalDialog(context, R.string.str_tint,
                            getString(R.string.prompt_attention_wechat), new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    cutScreen();
                                }
                            }, null,
                            false, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
                }
            } else {
                Intent mIntent = new Intent(this, WxNotifySetActivity.class);
                startActivity(mIntent);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastShort(R.string.not_intall_wechat);
        }
    }

    /**
     * Differs from setUp after status 2: status 0 sends a presenter request, status 1 only shows
     * notification_had_open, and any other status does nothing.
     */
    @OnClick(R.id.btn_open_notify)
    public void openNotify() {
        try {

            if (userInfo.getStatus() == 2) {
                if (userInfo.getAccountStatus()==1&& userInfo.getWxStatus()==0) {
                    DialogUtils.showNormalDialog(context, R.string.str_tint,
                            getString(R.string.prompt_wechat_bind), new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent intent = new Intent(OpenWxNotificationActivity.this, UserDataActivity.class);
                                    intent.putExtra("bind_wx", true);
                                    startActivity(intent);
                                }
                            }, null,
                            false, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
                } else {
                    DialogUtils.showNormalDialog(context, R.string.str_tint,
                            getString(R.string.prompt_attention_wechat), new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    cutScreen();
                                }
                            }, null,
                            false, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
                }
            } else if (userInfo.getStatus() == 0){
                // This branch is only reached when the status is 0, so the argument passed is 1.
                mPresenter.setWxOption(userInfo.getStatus() == 0 ? 1 : 0);
            } else if (userInfo.getStatus() == 1) {
                ToastUtil.toastShort(R.string.notification_had_open);
                return;
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastShort(R.string.not_intall_wechat);
        }
    }

    /**
     * Kept in fields rather than locals so that the permission listener, which may run after
     * cutScreen has returned, can still compress this bitmap into this file.
     */
    private Bitmap bitmap;
    private File file;
    /**
     * Non-null while a scan connection is open. Each creation point checks it, so a capture made
     * while a scan is pending starts no new connection. onScanCompleted resets it once pbCode.jpg
     * is reported.
     */
    private MediaScannerConnection mediaScanner;

    /**
     * Captures the window, writes it to lksh/pbCode.jpg under external storage, requests a media
     * scan and shows the how-to dialog. On API 23 and above, RxPermissionUtils is asked for
     * WRITE_EXTERNAL_STORAGE. The save sequence runs in its listener, and it also runs directly
     * when requestPermissions returns true. The file name is fixed, so each capture truncates and
     * overwrites the previous one.
     */
    private void cutScreen() {
        bitmap = Bitmap.createBitmap(getWindow().getDecorView().getRootView().getWidth(), getWindow().getDecorView().getRootView().getHeight(), Bitmap.Config.ARGB_8888);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lksh/";
        File dir = new File(path);
        // The result of mkdirs is ignored; if the directory cannot be made, createNewFile throws
        // an IOException that is only printed, and opening the stream later fails with
        // FileNotFoundException.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        path = dir.getAbsolutePath() + "/" + "pbCode.jpg";
        file = new File(path);
        try {
            // false just means the file is already there; the later FileOutputStream truncates it
            // before writing.
            if (!file.createNewFile()) {
                System.out.println("File already exists");
            }
        } catch (IOException e) {
            System.out.println(e);
        }
        View rootView = getWindow().getDecorView().getRootView();
        // The cache is enabled before buildDrawingCache, so the root view tree is rendered into a
        // bitmap that getDrawingCache then returns.
        rootView.setDrawingCacheEnabled(true);
        // 通过根视图的绘图缓存获取截图
        rootView.buildDrawingCache();
        try {
            bitmap = rootView.getDrawingCache();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The listener's boolean decides the outcome: true writes the file, starts the
                // scan and shows the dialog, while false only shows the
                // agree_save_sdcard_permission toast.
                if (RxPermissionUtils.requestPermissions(OpenWxNotificationActivity.this, new RxPermissionUtils.OnPermisstionRejectListener() {
                    @Override
                    public void onPermissionReject(boolean smth) {
                        if (smth) {
                            try {
                                // Recreates lksh in case it was missing when cutScreen ran, since
                                // a write can come later through the listener.
                                file.getParentFile().mkdirs();
                                FileOutputStream fos = new FileOutputStream(file);
                                BufferedOutputStream bos = new BufferedOutputStream(fos);
                                // 100 is the highest JPEG quality. compress fills the buffer, and
                                // flush followed by close pushes the bytes into the file. An
                                // IOException here is printed, yet the scan and dialog still
                                // follow.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                bos.flush();
                                bos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (mediaScanner == null) {
                                // Once connected, the client scans the fixed path. It disconnects
                                // only when onScanCompleted reports that same string, then nulls
                                // the field so the next capture opens a fresh connection.
                                mediaScanner = new MediaScannerConnection(OpenWxNotificationActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                                    @Override
                                    public void onMediaScannerConnected() {
                                        mediaScanner.scanFile(Environment.getExternalStorageDirectory() + "/lksh/pbCode.jpg", null);

                                    }

                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        // The path is built the same way as the string given to
                                        // scanFile, so equals matches the report for this file.
                                        if (path.equals(Environment.getExternalStorageDirectory() + "/lksh/pbCode.jpg")) {
                                            mediaScanner.disconnect();
                                            mediaScanner = null;
                                        }
                                    }
                                });
                                mediaScanner.connect();
                            }
                            // The dialog appears as soon as the scan is requested, not when it
                            // finishes; its OK launches the external app through jumpToWx and then
                            // dismisses.
                            DialogUtils.showTextDialog(OpenWxNotificationActivity.this, getString(R.string.tip_how_to_attention_wechat_official_accounts), new DialogUtils.OnDialogOkListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    jumpToWx();
                                    dialog.dismiss();
                                }
                            });
                        } else
                            ToastUtil.toastShort(R.string.agree_save_sdcard_permission);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Same write, scan and dialog sequence as in the listener, run immediately
                    // when requestPermissions returns true.
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (mediaScanner == null) {
                        mediaScanner = new MediaScannerConnection(OpenWxNotificationActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                                mediaScanner.scanFile(Environment.getExternalStorageDirectory() + "/lksh/pbCode.jpg", null);

                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                if (path.equals(Environment.getExternalStorageDirectory() + "/lksh/pbCode.jpg")) {
                                    mediaScanner.disconnect();
                                    mediaScanner = null;
                                }
                            }
                        });
                        mediaScanner.connect();
                    }
                    DialogUtils.showTextDialog(OpenWxNotificationActivity.this, getString(R.string.tip_how_to_attention_wechat_official_accounts), new DialogUtils.OnDialogOkListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            jumpToWx();
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // Below API 23 the storage permission comes with install, so the write happens
                // without asking. Here a stream error jumps to the outer catches and skips both
                // the scan and the dialog.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                if (mediaScanner == null) {
                    mediaScanner = new MediaScannerConnection(OpenWxNotificationActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {
                            mediaScanner.scanFile(Environment.getExternalStorageDirectory() + "/lksh/pbCode.jpg", null);

                        }

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            if (path.equals(Environment.getExternalStorageDirectory() + "/lksh/pbCode.jpg")) {
                                mediaScanner.disconnect();
                                mediaScanner = null;
                            }
                        }
                    });
                    mediaScanner.connect();
                }
                DialogUtils.showTextDialog(OpenWxNotificationActivity.this, getString(R.string.tip_how_to_attention_wechat_official_accounts), new DialogUtils.OnDialogOkListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        jumpToWx();
                        dialog.dismiss();
                    }
                });
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rotates the view in degrees through eleven keyframes: 0 at the start, then alternating
     * -sharkRange and +sharkRange at each tenth of the duration, and back to 0 at the end. With
     * refresh's 4 and 3000 that gives nine peaks of ±4 degrees, 300 ms apart. The end listener
     * always re-enables btnOpenNotify, whichever view was animated.
     */
    private void startShakeByProperty(View view, float sharkRange, long duration) {
        Property<View, Float> sharkProperty = View.ROTATION;
        ObjectAnimator shark = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(sharkProperty,
                        Keyframe.ofFloat(0, 0),
                        Keyframe.ofFloat(0.1f, -sharkRange),
                        Keyframe.ofFloat(0.2f, sharkRange),
                        Keyframe.ofFloat(0.3f, -sharkRange),
                        Keyframe.ofFloat(0.4f, sharkRange),
                        Keyframe.ofFloat(0.5f, -sharkRange),
                        Keyframe.ofFloat(0.6f, sharkRange),
                        Keyframe.ofFloat(0.7f, -sharkRange),
                        Keyframe.ofFloat(0.8f, sharkRange),
                        Keyframe.ofFloat(0.9f, -sharkRange),
                        Keyframe.ofFloat(1f, 0)
                ));
        shark.setDuration(duration);
        shark.start();
        shark.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                btnOpenNotify.setEnabled(true);
            }
        });
    }


    /**
     * Reloads the user by the cached user's openid, so a status changed on the server side is
     * picked up through the stored row. GreenDao load returns null when no row matches. Both
     * branches set the same open_notification label; only status 2 adds the 4 degree, 3000 ms
     * shake.
     */
    @Override
    public void refresh() {
        tvOpenNotifyBabyName.setText(dataCache.getDevice().getName());
        userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
        if (userInfo.getStatus() == 2) {
            tvBtnOpenNotify.setText(R.string.open_notification);
            startShakeByProperty(btnOpenNotify, 4, 3000);
        } else {
            tvBtnOpenNotify.setText(R.string.open_notification);
        }
    }

    /**
     * Picks the toast from the stored status: 1 gives close_success and any other value gives
     * open_success. Because it does not reload, the message depends on whether refresh ran first.
     */
    @Override
    public void changeStatus() {
        if (userInfo.getStatus() == 1)
            ToastUtil.toastShort(R.string.close_success);
        else
            ToastUtil.toastShort(R.string.open_success);

    }

    /**
     * Builds an explicit launcher intent for the fixed package and class in cmp, with NEW_TASK so
     * it starts in its own task. resolveActivity returns null when that component is not
     * installed; in that case a toast asks for installation instead of letting startActivity
     * throw.
     */
    public void jumpToWx() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaScanner != null) {
            mPresenter = null;
        }
    }
}
