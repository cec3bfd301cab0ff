/*
 * Animates trailing dots on a text by redrawing it with zero to three of its last characters cut
 * off every 300 ms on a main-thread handler. setTextWithAnim stores the full text and starts the
 * cycle, and any ordinary setText cancels the pending step.
 */
package com.welmelin.video.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

public class MoonTextView extends AppCompatTextView {

    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable dotAnimRunnable = new Runnable() {
        @Override
        public void run() {
            advanceDots();
        }
    };
    public String text = "";
    public int dotCount = 3;

    public MoonTextView(@NonNull Context context) {
        super(context);
    }

    public MoonTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoonTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void advanceDots() {
        // Example with "Loading...": counts 3, 2, 1, 0 show "Loading", "Loading.", "Loading..",
        // "Loading...", then the count wraps to 3. Texts of three or fewer characters are never
        // redrawn, though the timer keeps running.
        if (text.length() > 3) {
            // This setText removes pending callbacks, but the repost comes after it, so the loop
            // survives.
            setText(text.substring(0, text.length() - dotCount));
        }
        dotCount--;
        if (dotCount < 0) {
            dotCount = 3;
        }
        if (handler != null) {
            // Reschedules itself every 300 ms until setText or detaching the view cancels it.
            handler.postDelayed(dotAnimRunnable, 300L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(dotAnimRunnable);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // The handler is still null while the super constructor sets the initial text
        if (handler != null) {
            handler.removeCallbacks(dotAnimRunnable);
        }
    }

    public void setTextWithAnim(@StringRes int resid) {
        setTextWithAnim(getResources().getString(resid));
    }

    public void setTextWithAnim(String text) {
        this.text = text;
        advanceDots();
    }
}
