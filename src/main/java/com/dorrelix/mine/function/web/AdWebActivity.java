/*
 * Shows a full-screen web page whose address comes from the "adUrl" intent extra, with a back
 * button that walks back through the WebView history before closing the screen. onCreate sets up
 * the window and the WebView. It then installs a client that shows the loading dialog when a page
 * starts and dismisses it when the page finishes, and finally loads the address. A touch that
 * begins on the activity makes the back button visible again. onDestroy dismisses any loading
 * dialog that is still showing.
 */
package com.dorrelix.mine.function.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.utils.StatusBarUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AdWebActivity extends BaseActivity {

    /**
     * Assigned by AdWebActivity_ViewBinding from the ad_webview view, and set back to null when
     * that binding is unbound.
     */
    @BindView(R2.id.ad_webview)
    WebView mWebView;
    @BindView(R2.id.btn_back)
    ImageView btnBack;

    private String url = "";
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_ad_web);
        StatusBarUtil.immersiveOnlyStatus(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // getStringExtra returns null when the extra is absent, which replaces the field's initial
        // value.
        url = getIntent().getStringExtra("adUrl");
        // All settings and the client are applied before loadUrl at the end of onCreate, so the
        // very first load already uses them.
        WebSettings settings = mWebView.getSettings();
        // Turns off password saving and turns on JavaScript and DOM storage. Overview mode with a
        // wide viewport scales the page to fit the screen width.
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //设置不显示水平滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        //设置不显示垂直滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        // Lets page script open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The button starts visible, and onTouchEvent makes it visible again on later touches.
        btnBack.setVisibility(View.VISIBLE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for each page start, so every navigation brings the dialog back until
                // onPageFinished dismisses it.
                showLoading(getString(R.string.loading));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }
        });
        // Removes JavaScript interfaces registered under these three names, so page script cannot
        // reach objects exposed under them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.loadUrl(url);
    }

    private void showBackBtn() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (btnBack.getVisibility() == View.VISIBLE) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnBack.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, 5000);
    }

    @OnClick(R2.id.btn_back)
    void back(View v) {
        // Steps back one history entry while there is one, so only a back press on the first page
        // finishes the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the start of a gesture re-shows the button; every event still passes to the
        // superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            btnBack.setVisibility(View.VISIBLE);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the inherited loading dialog before the window is torn down, in case a page
        // was still loading.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
