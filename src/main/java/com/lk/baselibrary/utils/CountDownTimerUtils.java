package com.lk.baselibrary.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lk.baselibrary.R;

/**
 * The "get code" button's wait: disabled and showing the seconds left, then clickable again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(textView.getContext().getString(R.string.fmt_resend_code_wait, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        textView.setText(R.string.resend_code);
        textView.setClickable(true);
    }
}
