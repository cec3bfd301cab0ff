/*
 * About screen that shows the app name and version, opens feedback and web pages, and checks for a
 * newer app version. onCreate injects dataCache and netApi, then initUpdateNew asks the server for
 * the latest version number. The reply sets hasNewVersion and download_update_url and shows or
 * hides the red dot. Tapping the update row reads those fields: with a newer version it offers to
 * open the app-store page, falling back to the server URL; otherwise it shows a no-update toast.
 * onResume installs a downloaded package when hasNewVersion and update_url are both set and the
 * system allows this app to install packages.
 */
package com.dorrelix.mine.function.about_us;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.UpdateBean;
import com.dorrelix.mine.function.feedback_list.FeedbackListActivity;
import com.dorrelix.mine.function.web.WebActivity;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.response.VersionNumberResponse;
import com.dorrelix.mine.retrofit.response.VersionResponse;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.DownloadUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.baselibrary.utils.dialog.SimpleNewDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AboutActivity extends RxBaseActivity {
    private static final String TAG = "AboutActivity";
    @BindView(R2.id.dot)
    ImageView dot;
    @BindView(R2.id.tv_about)
    TextView tv_about;
    @BindView(R2.id.tv_version)
    TextView tv_version;

    /**
     * These injected fields are package-private because AboutActivity_MembersInjector assigns them
     * directly.
     */
    @Inject
    DataCache dataCache;
    @Inject
    MineNetApi netApi;

    private String update_url;
    private SimpleDialog dialog;
    private DownloadUtils mDownloadUtils;
    private SimpleNewDialog updateDialog;

    /**
     * Starts as an empty string so update() can call isEmpty without a null check. It changes only
     * when a newer version is reported.
     */
    private String download_update_url = "";
    /**
     * Stays false until the version reply arrives, so tapping the update row before then shows the
     * no-update toast.
     */
    private boolean hasNewVersion = false;
    private UpdateBean updateBean;

    /**
     * Stays empty unless READ_PHONE_STATE has already been granted when initUpdateNew runs.
     */
    private String phoneImei = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_about);
        // Injection has to come before initUpdateNew, which reads dataCache and netApi.
        DaggerAboutUsComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .mineNetModule(new MineNetModule())
                .build().inject(this);

        // Produces the app name followed by the version name in brackets, for example version name
        // 2.1.0 gives "(V2.1.0)" after the name.
        tv_version.setText(getResources().getString(R.string.app_name2) + "(V" + ApkUtils.getAppInfo(this).getVersionName() + ")");
        // Created here because the download dialogs and onResume all use it, and onCreate runs
        // before any of them.
        mDownloadUtils = new DownloadUtils(this);
        initUpdateNew();

    }

    @Override
    public void daggerInit() {
    }

    @Override
    public void titleInit() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_about);
    }

    @OnClick(R2.id.ll_feedback)
    void feedBack() {
        Uri uri = Uri.parse("mailto:support@mail.example");
        String[] email = {"support@mail.example"};
        Intent intent = new Intent(Intent.ACTION_SENDTO,uri);
        Jump2Activity(FeedbackListActivity.class);
    }

    @OnClick(R2.id.ll_userServer)
    void userServer() {
        WebActivity.newIntent(activity, 3);
    }

    @OnClick(R2.id.tv_privacy)
    void priacyPolicy() {
        WebActivity.newIntent(activity, 5);
    }

    @OnClick(R2.id.ll_update)
    void update() {
        if (hasNewVersion) {
            DialogUtils.showNormalDialog(this, R.string.module_mine_new_version, R.string.module_mine_have_new_version_go_upgrade, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // With no URL nothing is opened, but the dialog is still dismissed.
                    if (!download_update_url.isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Tries the market URI first. If no installed app resolves it, the same
                        // intent is retried with the server URL; if that also fails to resolve,
                        // nothing starts.
                        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            intent.setData(Uri.parse(download_update_url));
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        }
                    }
                    dialog.dismiss();
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
        } else {
            ToastUtil.toastShort(context, R.string.module_mine_has_no_update);
        }
    }

    /**
     * 初始化升级接口
     */
    @SuppressLint("CheckResult")
    private void initUpdateNew() {
        final ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(this);
        String os_type = appInfo.getPkName();
        // Uses the package name as the OS type and the version code as a string. A timed-out call
        // is resubscribed up to twice, and the result comes back on the main thread.
        netApi.getVersionNumber(dataCache.getUser().getAccessToken(), os_type, String.valueOf(appInfo.getVersionCode()))
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<VersionNumberResponse>() {
                    @Override
                    public void onNormal(VersionNumberResponse response) {
                        try {
                            // The server version number is compared with appInfo's version code.
                            // A non-numeric value leaves hasNewVersion false.
                            int last_num = Integer.parseInt(response.getData().getVersionNum());
                            // For example, a server value of 35 against version code 34 gives
                            // true, and 34 gives false. A missing data object throws inside the
                            // try block and also leaves the flag false.
                            hasNewVersion = last_num > appInfo.getVersionCode();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (hasNewVersion) {
                            download_update_url = response.getData().getAppUrl();
                        }
                        /*有新版本时显示红点*/
                        if (dot != null) {
                            dot.setVisibility(hasNewVersion ? View.VISIBLE : View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the RxSubscriber default handling runs, so hasNewVersion
                        // and the red dot keep their current state.
                        super.onError(e);
                    }
                });
        //已授予读取手机状态权限时获取设备标识
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            phoneImei = DeviceUtils.getDeviceId(this);
        }
    }


    /**
     * Builds its own Retrofit client from the base URL with a Gson converter instead of using the
     * injected netApi, which the local variable hides.
     */
    private void getUpdate() {
        final ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(this);
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BaseUrl.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create());
        MineNetApi netApi = builder.build().create(MineNetApi.class);
        netApi.update(appInfo.getPkName(), appInfo.getVersionName())
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .subscribe(new RxSubscriber<UpdateBean>() {
                    @Override
                    public void onNormal(UpdateBean bean) {
                        // Compares version names as strings, so any mismatch counts as an update,
                        // not only a higher version. For example, 1.2.0 against 1.10.0 triggers
                        // it.
                        if (!TextUtils.isEmpty(bean.getPackageVersion()) && !appInfo.getVersionName().equals(bean.getPackageVersion())) {
                            update_url = bean.getApkURL();
                            dot.setVisibility(View.VISIBLE);
                            updateDialog = new SimpleNewDialog(context);
                            updateDialog.setTitleText(getString(R.string.module_mine_version_upgrade));
                            updateDialog.setSureText(getString(R.string.module_mine_upgrade_now));
                            updateDialog.setText(getString(R.string.module_mine_download_or_not, bean.getPackageVersion()));
                            updateDialog.setmCallback(new SimpleNewDialog.Callback() {


                                @Override
                                @SuppressLint("CheckResult")
                                public void sure() {
                                    RxPermissions rxPermissions = new RxPermissions(activity);
                                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                // Downloads only after WRITE_EXTERNAL_STORAGE is
                                                // granted, saving under the file name taken from the
                                                // apk_name string resource.
                                                mDownloadUtils.downloadAPK(update_url, getResources().getString(com.lk.baselibrary.R.string.apk_name));
                                                ToastUtil.toastShort(context, R.string.module_mine_downloading);
                                            }

                                        }
                                    });

                                }

                                @Override
                                public void cancel(int type) {
                                    // Dismisses the field dialog, not updateDialog, and dialog is
                                    // never assigned.
                                    if (type == 1) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onAbnormal(UpdateBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0 及以上，允许安装未知来源应用时安装新版本
            // canRequestPackageInstalls reflects the user's install-unknown-apps setting for this
            // app, so coming back from that settings screen re-runs this check.
            if (hasNewVersion && update_url != null && getPackageManager().canRequestPackageInstalls()) {
                mDownloadUtils.install26(this, update_url, getResources().getString(com.lk.baselibrary.R.string.apk_name));
            }
        }
    }


    /**
     * Builds a dialog titled with the upgrade text plus the Android version from the response. It
     * cannot be dismissed by touching outside it; cancel dismisses it, and confirm downloads from
     * android_url after the storage permission is granted.
     */
    public void showUpdateVersion(final VersionResponse versionResponse) {
        updateDialog = new SimpleNewDialog(context);
        updateDialog.setTitleText(getString(R.string.module_mine_version_upgrade) + versionResponse.getAndroid_version());
        updateDialog.setText(versionResponse.getContent());
        updateDialog.setSureText(getString(R.string.module_mine_upgrade_now));
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setmCallback(new SimpleNewDialog.Callback() {
            @SuppressLint("CheckResult")
            @Override
            public void sure() {
                RxPermissions rxPermissions = new RxPermissions(AboutActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            mDownloadUtils.downloadAPK(versionResponse.getAndroid_url(), getResources().getString(com.lk.baselibrary.R.string.apk_name));
                            ToastUtil.toastShort(context, R.string.module_mine_downloading);
                        }

                    }
                });
            }

            @SuppressLint("WrongConstant")
            @Override
            public void cancel(int type) {
                updateDialog.dismiss();

            }
        });
    }


    /**
     * 获取应用程序版本名
     */
    public static String getVerName(Context context) {
        // Returns null when the package lookup throws NameNotFoundException.
        String verName = null;
        try {
            String packageName = context.getPackageName();
            verName = context.getPackageManager()
                    .getPackageInfo(packageName, 0).versionName;
            LogUtil.i("getVerCode",verName );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    public String getChannelName() {
        ApplicationInfo info = null;
        String resultData = null;
        try {
            PackageManager pm = getPackageManager();
            if (pm != null) {
                info = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (info != null) {
                    if (info.metaData != null) {
                        // If metaData exists but has no such key, String.valueOf(null) returns the
                        // text "null", not a null reference. The method returns a real null only
                        // when there is no metaData or the lookup fails.
                        resultData = String.valueOf(info.metaData.get("BaiduMobAd_CHANNEL"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

}
