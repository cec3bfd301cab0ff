package com.midezo.deviceinfo.base.mvp;

import com.google.gson.Gson;
import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds the view, the lifecycle its requests are bound to and the shared RxHelper; V is the view
 * type and E the lifecycle event type.
 */
public class RxBasePresenter<V extends IBaseView, E> {

    protected V mView;
    protected LifecycleProvider<E> mLifecycleProvider;
    protected RxHelper<E> mRxHelper;

    @SuppressWarnings("unchecked")
    public RxBasePresenter(IBaseView view, LifecycleProvider<E> lifecycleProvider, RxHelper<E> rxHelper) {
        // The cast is unchecked: a view that is not a V fails only where mView is used as a V.
        this.mView = (V) view;
        this.mLifecycleProvider = lifecycleProvider;
        this.mRxHelper = rxHelper;
    }

    /**
     * Drops the view so late replies find it null and do nothing.
     */
    public void onDestroy() {
        mView = null;
    }

    /**
     * A JSON request body of the given object (a map of the request's fields).
     */
    protected RequestBody createJsonBody(Object object) {
        // A new Gson per call. Default Gson ignores the @Expose marks on the beans and leaves out
        // null fields.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(object));
    }
}
