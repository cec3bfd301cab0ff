package com.lk.baselibrary.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.lk.baselibrary.R;

/**
 * A choice sheet along the bottom edge, full width; subclasses set their content in onCreate().
 */
public abstract class ChooseBottomDialog extends Dialog {

    public ChooseBottomDialog(@NonNull Context context) {
        super(context, R.style.SW_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass content is set before the window is placed, so the bottom gravity and full
        // width apply to that content.
        onCreate();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Called from onCreate(Bundle) before the window is placed. Subclasses set their content view
     * here.
     */
    protected abstract void onCreate();
}
