/*
 * Supplies a fixed list of three service entries to its view. Injection first constructs it with
 * the view, then setupListener hands it to that view, and start builds the list and pushes it.
 */
package com.dorrelix.mine.function.service;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Service;
import com.lk.baselibrary.MyApplication;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 客服热线
 */

final class ServicePresenter implements ServiceContract.Presenter {
    private ServiceContract.View mView;

    @Inject
    ServicePresenter(ServiceContract.View view) {
        mView = view;
    }

    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Ids "1" to "3" are what ServiceListHolder checks on click. Titles come from string
        // resources through the application context, and the list is rebuilt on every start.
        List<Service> mServicesList = Arrays.asList(
                new Service("1", getStrFromResId(R.string.module_mine_wechat_service), "weixin123"),
                new Service("2", getStrFromResId(R.string.module_mine_qq_service), "12345678"),
                new Service("3", getStrFromResId(R.string.module_mine_phone_service), "400-000-0000"));
        mView.setServiceList(mServicesList);
    }

    private String getStrFromResId(int resId) {
        return MyApplication.getContext().getString(resId);
    }
}
