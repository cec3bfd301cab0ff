package com.midezo.deviceinfo.base.mvp;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

/**
 * A screen of this module: the library's title-bar screen, the LifecycleProvider of its requests
 * and the IBaseView of its presenter. The title comes from getTitleText; the title bar's left
 * button closes the screen unless the screen sets its own listener.
 */
public abstract class BaseActivity extends RxBaseActivity implements IBaseView {

    @StringRes
    public abstract int getTitleText();

    /**
     * Does nothing by default; a screen that needs injection overrides it.
     */
    @Override
    public void daggerInit() {
    }

    @Override
    public void titleInit() {
        // The listener is set before the title, so the left button closes the screen even when no
        // title is given.
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        int title = getTitleText();
        // 0 means no title, and the bar keeps whatever title it already shows.
        if (title != 0) {
            titlebarView.setTitle(title);
        }
    }

    @Override
    public void dismissLoadingDialog(boolean dismiss) {
        // false leaves the dialog open.
        if (dismiss) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void jump2activity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class clazz) {
        // The receiving screen reads data back from its intent under the same key.
        startActivity(new Intent(this, clazz).putExtra(key, data));
    }
}
