package com.midezo.adddevice.base.mvp;

import android.content.Intent;
import android.os.Parcelable;

/**
 * What every presenter may ask of its screen.
 */
public interface IBaseView {

    void showShortToast(String message);

    void showLongToast(String message);

    void jump2activity(Intent intent);

    void jump2activity(Class clazz);

    /**
     * Starts clazz with data in its intent under key. The target must read it back with the same
     * key.
     */
    void jump2activityWithData(String key, Parcelable data, Class clazz);
}
