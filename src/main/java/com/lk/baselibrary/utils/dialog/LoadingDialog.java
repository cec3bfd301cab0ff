package com.lk.baselibrary.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.lk.baselibrary.R;

/**
 * A spinner with a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView tvLoading;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.SW_Dialog);
        setContentView(R.layout.dialog_loading);
        tvLoading = findViewById(R.id.tv_loading);
    }

    public void setText(String text) {
        tvLoading.setText(text);
    }

    public void setText(@StringRes int text) {
        tvLoading.setText(text);
    }
}
