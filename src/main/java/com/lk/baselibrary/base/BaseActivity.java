package com.lk.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Screen with the app's title bar above its layout: setContentView(int) puts the title bar on top
 * and binds the ButterKnife fields. setNotitlbar() before setContentView hides the bar.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Activity activity;
    protected TitlebarView titlebarView;
    private boolean showTitlebar = true;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Created here, so setContentView and titlebarSetLeftFinish work only after
        // super.onCreate.
        titlebarView = new TitlebarView(this);
        AppManager.addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated under the title bar in one vertical LinearLayout, so the layout's
        // root gets LinearLayout parameters.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titlebarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // This is where an earlier setNotitlbar() takes effect.
        titlebarView.setVisibility(showTitlebar ? View.VISIBLE : View.GONE);
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
        // Binding comes after the view tree is set, so @BindView fields find their views. The
        // setContentView(View) overloads skip both the title bar and binding.
        ButterKnife.bind(this);
    }

    public void setNotitlbar() {
        showTitlebar = false;
        if (titlebarView != null) {
            titlebarView.setVisibility(View.GONE);
        }
    }

    /**
     * The title bar's left button closes the screen.
     */
    protected void titlebarSetLeftFinish() {
        titlebarView.setBtnLeftClickListener(v -> finish());
    }

    public void Jump2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityNormal(Intent intent) {
        startActivity(intent);
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showLoading(@StringRes int text) {
        showLoading(getString(text));
    }

    public void showLoading(String text) {
        // One dialog per screen, made on first use. A second call only changes the text of the one
        // already showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setText(text);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so its window is not left attached to
        // a destroyed activity.
        dismissLoadingDialog();
        AppManager.removeActivity(this);
        super.onDestroy();
    }
}
