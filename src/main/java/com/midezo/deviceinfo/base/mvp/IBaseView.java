package com.midezo.deviceinfo.base.mvp;

import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.StringRes;

/**
 * What every presenter may ask of its screen (an activity or a fragment).
 */
public interface IBaseView {

    void showLoading(@StringRes int resId);

    void dismissLoadingDialog();

    /**
     * The dialog closes only when dismiss is true.
     */
    void dismissLoadingDialog(boolean dismiss);

    void showShortToast(String message);

    void showLongToast(String message);

    void finishSelf();

    void jump2activity(Intent intent);

    void jump2activity(Class clazz);

    /**
     * The receiving screen reads data from its intent under key.
     */
    void jump2activityWithData(String key, Parcelable data, Class clazz);
}
