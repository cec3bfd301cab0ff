/*
 * Base RxJava subscriber that routes each emitted BaseResponse by its code: 200 goes to the
 * subclass's onNormal, and anything else, including null, goes to onAbnormal. onAbnormal shows a
 * toast and, for 401 or 402, sends the user to the login screen. Network failures reaching onError
 * become toasts for unknown host, timeout and connection errors. Toasts are posted to the main
 * looper, so these callbacks may run on any thread.
 */
package com.lk.baselibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class RxSubscriber<T extends BaseResponse> extends DisposableSubscriber<T> {
    protected static final String TAG = "RxSubscriber";

    /**
     *
     * @param response 泛型类
     */
    @Override
    public void onNext(T response) {
        // A null response goes to onAbnormal, which checks for null before reading any field.
        if (response!=null && response.getCode() == 200){
            onNormal(response);
        }else {
            onAbnormal(response);
        }
    }


    /**
     * 正常响应
     * @param response
     */
    public abstract void onNormal(T response);

    /**
     * 异常响应
     * @param response
     */
    public void onAbnormal(T response) {
        if (response==null) {
            toast(R.string.server_abnormal);
            return;
        }
        // After reLogin starts the login screen, the method continues and still shows the server
        // message as a toast.
        if (response.getCode()==402 || response.getCode()==401){
            reLogin();
        }
        String msg = response.getMsg();
        // Without a message, the code is appended, e.g. code 500 shows "Unknown500".
        toast(msg==null ? "Unknown" + response.getCode() : msg);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Throwables other than these three types are only printed, with no toast.
        if (e instanceof UnknownHostException){
            toast(R.string.check_yuor_net_settings);
        }else if (e instanceof SocketTimeoutException){

            toast(R.string.connect_timeout);
        }else if (e instanceof ConnectException){
            toast(R.string.connect_exception);

        }
    }

    @Override
    public void onComplete() {
        LogUtil.i("aaa","RxSubscriber: complete");
    }


    private void toast(final int stringId) {
        // Each toast is posted to the main looper so it works when called off the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    ToastUtil.toastLimit(stringId);
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    private void toast(final String string) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    ToastUtil.toastLimit(string);
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    private void reLogin() {
        Intent intent = new Intent();
        // The login activity is addressed by a class-name string built from the application's
        // package name, not by a class reference.
        intent.setClassName(MyApplication.getContext().getPackageName(), MyApplication.getContext().getPackageName()+".wxapi.ChooseLoginActivity");
        // NEW_TASK with CLEAR_TASK makes the login activity start in a fresh task, replacing the
        // existing one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity currentActivity = AppManager.getLastActivity();
        // The last activity is popped from AppManager before finishAllActivity runs, then used to
        // start the intent and finished last.
        AppManager.pop(currentActivity);
        AppManager.finishAllActivity();
        currentActivity.startActivity(intent);
        currentActivity.finish();
    }
}
