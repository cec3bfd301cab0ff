/*
 * Presenter for the traffic screen that sends three requests and routes each outcome to the view:
 * a traffic query by type, a history fetch and a history delete. Each request reads the device
 * IMEI, openid and access token from the shared DataCache when it is called. The API Flowable is
 * passed through mRxHelper with the lifecycle provider, subscribed on the IO scheduler and
 * observed on the Android main thread. Each subscriber shows a success through a view method,
 * shows a failure response as a short toast of its message and turns timeouts into the
 * network-error view.
 */
package com.midezo.deviceinfo.activity.check_traffic;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.TrafficResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

public class CheckTrafficPresenter extends RxBasePresenter<CheckTrafficContract.IView, ActivityEvent>
		implements CheckTrafficContract.IPresenter {

	private JokeNetApi mNetApi;
	private DataCache mDataCache;

	/**
	 * The API and cache are kept here; the view, lifecycle provider and RxHelper go to
	 * RxBasePresenter.
	 */
	@Inject
	public CheckTrafficPresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider,
	               RxHelper<ActivityEvent> rxUtils, JokeNetApi mNetApi, DataCache mDataCache) {
		super(view, provider, rxUtils);
		this.mNetApi = mNetApi;
		this.mDataCache = mDataCache;
	}

	/**
	 * Nothing happens on start or stop; requests begin only when a query or delete method is
	 * called.
	 */
	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

    @Override
	public void queryTraffic(int type) {
		// The cache is read on every call, so the request uses whichever device and user are
		// current then; type goes to getTraffic unchanged.
		Flowable<BaseResponse> flowable = mRxHelper.getFlowable(
				mNetApi.getTraffic(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(),
						mDataCache.getUser().getAccessToken(), type), mLifecycleProvider);


		flowable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResponseSubscriber<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse info) {
					     mView.showQuerySuccess();
					}
					@Override
					public void onFailure(BaseResponse info) {
						mView.showShortToast(info.getMsg());
					}
					@Override
					public void onError(Throwable t) {
						// Only a timeout counts as a network error here; an unknown host falls to
						// the default handling, unlike in queryTrafficHistory.
						if (t instanceof SocketTimeoutException) {
							mView.showNetError();
						} else {
							super.onError(t);
						}
					}
				});

	}

	@Override
	public void queryTrafficHistory(String imei) {
		// A null or empty imei falls back to the cached device, so queryTrafficHistory("") fetches
		// the current device's history.
		if (imei == null || imei.equals("")){
			imei = mDataCache.getDevice().getImei();
		}
		Flowable<TrafficResponse> flowable = mRxHelper.getFlowable(
				mNetApi.getHistoryTraffices(imei, mDataCache.getUser().getOpenid(),
						mDataCache.getUser().getAccessToken()), mLifecycleProvider);

		flowable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResponseSubscriber<TrafficResponse>() {
					@Override
					public void onSuccess(TrafficResponse response) {
						// An empty list shows the empty state in place of a blank list.
						if(response.getTrafficBeanList().isEmpty()) {
							mView.showEmpty();
						} else {
							mView.showTrafficList(response.getTrafficBeanList());
						}
					}
					@Override
					public void onFailure(TrafficResponse info) {
						mView.showShortToast(info.getMsg());
					}
					@Override
					public void onError(Throwable t) {
						// A timeout or an unresolved host both count as network errors here; every
						// other error goes to ResponseSubscriber.
						if(t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
							mView.showNetError();
						} else {
							super.onError(t);
						}
					}
				});

	}

    @Override
    public void deleteHistoryTraffic() {
		Flowable<BaseResponse> flowable = mRxHelper.getFlowable(
				mNetApi.deleteHistoryTraffices(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(),
						mDataCache.getUser().getAccessToken()), mLifecycleProvider);


		flowable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResponseSubscriber<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse info) {
						 mView.showDeleteSuccess();
					}
					@Override
					public void onFailure(BaseResponse info) {
						mView.showShortToast(info.getMsg());
					}
					@Override
					public void onError(Throwable t) {
						// Same mapping as queryTraffic: only a timeout shows the network-error
						// view.
						if (t instanceof SocketTimeoutException) {
							mView.showNetError();
						} else {
							super.onError(t);
						}
					}
				});
    }
}
