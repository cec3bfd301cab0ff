/*
 * Clickable text span that draws its text in the theme orange colour without an underline and
 * forwards taps to an optional callback.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;

public class MyClickSpan extends ClickableSpan {

    private Context context;

    private OnMySpanClickListener onMySpanClickListener;

    public MyClickSpan(Context context, OnMySpanClickListener onMySpanClickListener) {
        this.context = context;
        this.onMySpanClickListener = onMySpanClickListener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass sets the link colour and underline; the two lines after it override both.
        super.updateDrawState(ds);
        // The colour is resolved through the application context from MyApplication, not the
        // context passed to the constructor.
        ds.setColor(MyApplication.getContext().getResources().getColor(R.color.ThemeOrange2));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // A null callback makes the tap do nothing.
        if (onMySpanClickListener != null) {
            onMySpanClickListener.onMySpanClick();
        }
    }

    public interface OnMySpanClickListener {
        void onMySpanClick();
    }

}
