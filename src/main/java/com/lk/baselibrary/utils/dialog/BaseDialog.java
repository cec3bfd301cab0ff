package com.lk.baselibrary.utils.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lk.baselibrary.R;

import butterknife.ButterKnife;

/**
 * A dialog whose layout (getResID) is set and bound in the constructor, so subclasses can use
 * their views right after super(context).
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.SW_Dialog);
        mContext = context;
        setContentView(getResID());
        ButterKnife.bind(this);
    }

    protected abstract int getResID();
}
