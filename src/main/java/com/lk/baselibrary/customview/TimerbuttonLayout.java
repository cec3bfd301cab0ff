/*
 * Blocks repeated taps on this layout: disButton starts a 500 ms countdown that makes the layout
 * unclickable on each 100 ms tick and clickable again when it finishes.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class TimerbuttonLayout extends LinearLayout {


    public TimerbuttonLayout(Context context) {
        super(context);
    }

    public TimerbuttonLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerbuttonLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void disButton(){
        if(timer!=null){
            timer.start();
        }
    }

    /**
     * Cancelling before the end skips onFinish, so the layout stays unclickable until disButton
     * runs again to completion.
     */
    public void exitTimer(){
        if(timer!=null){
            timer.cancel();
        }
    }

    // 计时期间禁止点击，防止重复点击
    private CountDownTimer timer = new CountDownTimer(500,100) {
        @Override
        public void onTick(long millisUntilFinished) {
            TimerbuttonLayout.this.setClickable(false);
        }

        @Override
        public void onFinish() {
            TimerbuttonLayout.this.setClickable(true);
        }
    };

}
