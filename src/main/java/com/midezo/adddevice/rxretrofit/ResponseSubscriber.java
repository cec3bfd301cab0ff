/*
 * Sorts each server response into one of three paths: normal responses go to onSuccess, code 302
 * goes to onWxUnbind, and every other response goes to onFailure, which by default shows the
 * server message as a short toast.
 */
package com.midezo.adddevice.rxretrofit;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.BaseSubscriber;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ResponseUtil;
import com.lk.baselibrary.utils.ToastUtil;

public abstract class ResponseSubscriber<T extends BaseResponse> extends BaseSubscriber<T> {


    @Override
    public abstract void onSuccess(T response);//请求成功

    /**
     * Empty by default, so a 302 response is dropped unless a subclass overrides this.
     */
    protected void onWxUnbind(T t) {}

    @Override
    public void onNext(T t) {
        if (ResponseUtil.IsNormal(t)) {
            onSuccess(t);
        } else {
            // 302：微信未绑定
            if (t.getCode() == 302) {
                onWxUnbind(t);
            }else{
                onFailure(t);
            }
        }
    }

    /**
     * 服务器返回数据，但响应码不为200
     */
    public void onFailure(T response) {
        // A null response shows the generic server-error string instead.
        if (response != null) {
            ToastUtil.toastShort(response.getMsg());
        } else {
            ToastUtil.toastShort(R.string.ser_error);
        }
    }
}
