package com.lk.baselibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;

import com.lk.baselibrary.constants.Constants;

public class CountDownTempService extends Service {
    private static final String TAG = "CountDownTempService";

    private TimerBinder myBinder = new TimerBinder();
    private CountDownTimer heartTimer;

    @Override
    @Nullable
    public TimerBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //进行释放
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
    }

    public class TimerBinder extends Binder {
        public CountDownTempService getService() {
            return CountDownTempService.this;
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
        heartTimer = new CountDownTimer(second, tick) {
            @Override
            public void onTick(long millisUntilFinished) {
                Intent intent = new Intent();
                intent.setAction(Constants.ACTION_TICKING_TEMP);
                intent.putExtra("millisUntilFinished", millisUntilFinished);
                // Unlike the heart service, these broadcasts carry no receiver permission, so any
                // registered receiver gets them.
                sendBroadcast(intent);
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent();
                intent.setAction(Constants.ACTION_FINISH_TEMP);
                sendBroadcast(intent);
                if (heartTimer == this) {
                    heartTimer = null;
                }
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
            // Sends the finish broadcast at once after cancelling, so receivers see a finish even
            // on a manual stop.
            heartTimer.cancel();
            heartTimer.onFinish();
            heartTimer = null;
        }
    }

    /**
     * 是否正在倒计时中
     */
    public boolean isCountDownIng() {
        // The field is cleared when the timer runs out by itself, and by stopHeartTimer and onDestroy.
        if (heartTimer == null) {
            return false;
        } else {
            return true;
        }
    }

}
