package com.dorrelix.location.base;

import androidx.annotation.StringRes;

/**
 * T is the presenter type handed over through setPresenter; showToast takes a string resource id.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);

    /**
     * Takes a resource id, not text, so messages come from string resources.
     */
    void showToast(@StringRes int msgId);
}
