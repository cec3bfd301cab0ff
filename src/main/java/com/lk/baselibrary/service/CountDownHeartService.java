/*
 * Runs one android.os.CountDownTimer in a bound service and reports its progress by broadcast. A
 * client binds, gets the service through TimerBinder.getService and calls startHeartTimer. Each
 * tick sends ACTION_TICKING_HEART with the remaining milliseconds, and the end sends
 * ACTION_FINISH_HEART; both reach only receivers holding PERMISSION_WATCH_RECEIVER. heartTimer is
 * the shared state: it is non-null while a countdown runs and is cleared on finish, stop or
 * destroy.
 */
package com.lk.baselibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;

import com.lk.baselibrary.constants.Constants;

public class CountDownHeartService extends Service {
    private static final String TAG = "CountDownHeartService";

    /**
     * Returned by every onBind call, so all bound clients reach this same service instance.
     */
    private TimerBinder myBinder = new TimerBinder();
    private CountDownTimer heartTimer;
    private long countTimes = 6000;
    private long interval = 1000;
    private CountDownHeartService.OnCountDownListener onCountDownListener;

    public void setOnCountDownListener(CountDownHeartService.OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    @Override
    @Nullable
    public TimerBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default return value; the countdown is driven only through the bound methods.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //进行释放
        if (heartTimer != null) {
            // Cancelling here sends no finish broadcast, unlike stopHeartTimer.
            heartTimer.cancel();
            heartTimer = null;
        }
    }

    public class TimerBinder extends Binder {
        public CountDownHeartService getService() {
            return CountDownHeartService.this;
        }
    }

    /**
     * @param second 总时间
     * @param tick   间隔
     */
    public void startHeartTimer(long second, long tick) {
        // Starting again cancels the previous timer before replacing the field.
        if (heartTimer != null) {
            heartTimer.cancel();
        }
        // Both arguments are milliseconds, as CountDownTimer expects, despite the name second. For
        // example, (6000, 1000) broadcasts the remaining time about once a second and then
        // finishes.
        heartTimer = new CountDownTimer(second, tick) {
            @Override
            public void onTick(long millisUntilFinished) {
                Intent intent = new Intent();
                intent.setAction(Constants.ACTION_TICKING_HEART);
                // Receivers read the remaining time as a long under the key millisUntilFinished.
                intent.putExtra("millisUntilFinished", millisUntilFinished);
                sendBroadcast(intent, Constants.PERMISSION_WATCH_RECEIVER);
            }

            @Override
            public void onFinish() {
                // The field is cleared only when this timer is still the current one, so the
                // finish of a replaced timer leaves the newer timer in place.
                if (heartTimer == this) {
                    heartTimer = null;
                }
                Intent intent = new Intent();
                intent.setAction(Constants.ACTION_FINISH_HEART);
                sendBroadcast(intent, Constants.PERMISSION_WATCH_RECEIVER);
            }
        };
        if (heartTimer != null) {
            heartTimer.start();
        }
    }


    /**
     * 停止倒计时，并发送结束广播
     */
    public void stopHeartTimer() {
        if (heartTimer != null) {
            // Cancel stops the timer so no further ticks follow; calling onFinish directly then
            // sends the finish broadcast at once.
            heartTimer.cancel();
            heartTimer.onFinish();
            // onFinish has already cleared the field through its own check; it is set again so the
            // state holds either way.
            heartTimer = null;
        }
    }

    /**
     * 是否心跳正在倒计时中
     */
    public boolean isCountDownIng() {
        // True from startHeartTimer until the timer finishes, stopHeartTimer or onDestroy.
        if (heartTimer == null) {
            return false;
        } else {
            return true;
        }
    }


    public interface OnCountDownListener {
        void countDownHeartTick(long millisUntilFinished);

        void countDownHeartFinish();
    }

}
