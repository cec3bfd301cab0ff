/*
 * Shows a web page under the activity's title bar and picks what to load from intent extras. A
 * WEBTYPE extra of 1 to 5 selects a fixed page built from BaseUrl, together with a matching title.
 * Any other value falls back to the "adUrl" and "adTitle" extras. Loading happens in onResume
 * after a 400 ms delay, so the page loads again on every resume. The register and login flags
 * switch the status bar and title bar to white with dark content. The loading dialog is dismissed
 * when the page finishes, and also on stop and on destroy.
 */
package com.dorrelix.mine.function.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.utils.StatusBarUtil;

public class WebActivity extends BaseActivity {

    @BindView(R2.id.mine_webview)
    WebView mWebView;

    /**
     * Extra key for the page selector that newIntent writes; when the extra is absent it reads as
     * 0, which takes the default branch.
     */
    private static final String WEBTYPE = "WEBTYPE";
    private String url = "";
    private String title;
    private boolean isFromRegister = false;//是否从注册页面传递过来
    private boolean isFromLogin = false;//是否从登录页面传递过来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two flags use differently shaped keys, "fromRegister" and "isFromLogin", so callers
        // must match each key exactly.
        isFromRegister = getIntent().getBooleanExtra("fromRegister", false);
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        if (isFromRegister || isFromLogin) {
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
            // LIGHT_STATUS_BAR gives the status bar dark icons so they stay visible on white;
            // setSystemUiVisibility replaces any other flags with this one.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.module_mine_activity_web);
        if (isFromRegister || isFromLogin) {
            titlebarView.setColor(R.color.white);
            titlebarView.setTitleColor(R.color.c_131313);
            titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        }
        // Read here, but used only by the default branch in onResume.
        url = getIntent().getStringExtra("adUrl");
        title = getIntent().getStringExtra("adTitle");
        titlebarSetLeftFinish();
        WebSettings settings = mWebView.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading(getString(R.string.loading));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes a dialog that was left open if the screen stops before onPageFinished runs.
        dismissLoadingDialog();
    }

    @Override
    protected void onResume() {
        // The Handler is created on the main thread, so the runnable later runs there and can
        // touch the title bar and WebView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, newIntent(context, 3) stores 3, so this branch sets the user
                // agreement title and loads BaseUrl.getWebUrl() plus "useragreement.html".
                switch (getIntent().getIntExtra(WEBTYPE, 0)) {
                    case 1:
                        titlebarView.setTitle(R.string.module_mine_about_question);
                        mWebView.loadUrl(BaseUrl.getUrl() + "getway/changjianwenti_tx");
                        break;
                    case 2:
                        titlebarView.setTitle(R.string.module_mine_about_use);
                        mWebView.loadUrl(BaseUrl.getUrl() + "getway/shiyongshuoming_tx");
                        break;
                    case 3:
                        titlebarView.setTitle(R.string.module_mine_user_agreement);
                        mWebView.loadUrl(BaseUrl.getWebUrl() + "useragreement.html");
                        break;
                    case 4:
                        titlebarView.setTitle(R.string.module_mine_qrcode_lose);
                        mWebView.loadUrl(BaseUrl.getUrl() + "getway/qrcode_tx");
                        break;
                    case 5:
                        titlebarView.setTitle(R.string.module_mine_privacy_policy);
                        mWebView.loadUrl(BaseUrl.getWebUrl() + "privacypolicy.html");
                        break;
                    default:
                        // With no adUrl extra and no selector from 1 to 5, url is null and neither
                        // the title nor the page changes.
                        if (url != null) {
                            titlebarView.setTitle(title);
                            mWebView.loadUrl(url);
                        }
                        break;
                }
            }
        }, 400);
        super.onResume();
    }

    /**
     * The int argument is stored as the WEBTYPE selector, not as an address, and no adUrl is sent.
     * So only values 1 to 5 lead to a page load.
     */
    public static void newIntent(Context context, int url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEBTYPE, url);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Same guard as in AdWebActivity: a dialog still showing is dismissed before the activity
        // is destroyed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
