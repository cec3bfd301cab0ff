/*
 * Base for presenters that hold a view, an RxLifecycle lifecycle provider and an RxHelper, and
 * that build JSON request bodies for OkHttp calls. onDestroy drops the view and lifecycle
 * references but keeps the RxHelper, so subclasses must not touch the view or lifecycle
 * afterwards.
 */
package com.sydetia.studentcard.guard.fragments.more.base;

import com.google.gson.Gson;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeMoreBasePresent<T extends IBaseView,E> {

    protected T view;
    protected LifecycleProvider<E> lifecycleProvider;
    protected RxHelper<E> mRxHelper;

    public HomeMoreBasePresent(IBaseView view, LifecycleProvider<E> lifecycleProvider, RxHelper<E> mRxHelper) {
        // The cast is unchecked, so a view that is not a T passes here and only fails where it is
        // used as a T.
        this.view= (T) view;
        this.lifecycleProvider = lifecycleProvider;
        this.mRxHelper = mRxHelper;
    }

    public void onDestroy(){
        view = null;
        lifecycleProvider = null;
    }
    /**
     * 创建一个request-body
     */
    protected RequestBody createJsonBody(Object object){
        String jsonString = new Gson().toJson(object);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);
        return body;
    }
}
