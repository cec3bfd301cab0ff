package com.midezo.adddevice.base.mvp;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lk.baselibrary.base.RxBaseActivity;

import javax.inject.Inject;

/**
 * A screen of this module with an injected presenter that starts and stops with it: the
 * library's title-bar screen, the LifecycleProvider of its requests and the IBaseView of its
 * presenter. The title comes from getTitleText; titlebarSetLeftFinish sets the left button.
 */
public abstract class BasePresenterActivity<P extends IBasePresenter> extends RxBaseActivity implements IBaseView {

    @Inject
    protected P mPresenter;

    @StringRes
    public abstract int getTitleText();

    /**
     * Left empty because subclasses inject themselves in onCreate through their own component.
     */
    @Override
    public void daggerInit() {
    }

    @Override
    public void titleInit() {
        titlebarSetLeftFinish();
        // A title of 0 leaves the title bar text unchanged.
        if (getTitleText() != 0) {
            titlebarView.setTitle(getTitleText());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mPresenter stays null until a subclass injects it, so lifecycle calls are skipped rather
        // than crashing.
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        // The presenter stops before the activity does, mirroring onStart where it starts after.
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Only an RxBasePresenter gets a destroy call; other presenters do not.
        if (mPresenter instanceof RxBasePresenter) {
            ((RxBasePresenter) mPresenter).onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Long toast from a string resource; short toasts take the text itself.
     */
    public void showLongToast(@StringRes int resId) {
        showLongToast(getString(resId));
    }

    @Override
    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
        startActivity(new Intent(this, clazz).putExtra(key, data));
    }
}
