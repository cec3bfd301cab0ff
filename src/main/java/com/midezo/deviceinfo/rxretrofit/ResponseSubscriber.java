/*
 * Base RxJava subscriber for server replies: onNext routes each BaseResponse to the subclass's
 * onSuccess when ResponseUtil.IsNormal accepts it, otherwise to onFailure, which shows a toast
 * and, on code 402, sends the user to the login screen.
 */
package com.midezo.deviceinfo.rxretrofit;

import android.app.Activity;
import android.content.Intent;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseSubscriber;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.ResponseUtil;
import com.lk.baselibrary.utils.ToastUtil;

public abstract class ResponseSubscriber<T extends BaseResponse> extends BaseSubscriber<T> {

    @Override
    public void onNext(final T response) {
        if (ResponseUtil.IsNormal(response))
            onSuccess(response);
        else {
            onFailure(response);
        }
    }

    @Override
    public abstract void onSuccess(T response);


    public void onFailure(final T response) {
        // Toasts and the login restart are run on the UI thread of the activity AppManager last
        // recorded.
        AppManager.getLastActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    ToastUtil.toastShort(response.getMsg());
                    if (response.getCode() == 402) {
                        reLogin();
                    }
                } else {
                    ToastUtil.toastShort(R.string.ser_error);
                }

            }
        });

    }

    private void reLogin() {
        Intent intent = new Intent();
        // The login screen is named by string, the package name plus .wxapi.ChooseLoginActivity;
        // NEW_TASK with CLEAR_TASK drops the existing back stack.
        intent.setClassName(MyApplication.getContext().getPackageName(), MyApplication.getContext().getPackageName() + ".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity lastActivity = AppManager.getLastActivity();
        // The last activity is popped before finishAllActivity and finished only after
        // startActivity, so it is still the one that launches the login screen.
        AppManager.pop(lastActivity);
        AppManager.finishAllActivity();
        lastActivity.startActivity(intent);
        lastActivity.finish();
    }


}
