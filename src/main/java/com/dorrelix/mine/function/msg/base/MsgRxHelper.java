/*
 * Wraps a Flowable with lifecycle binding, subscription on the I/O scheduler, a 10-second timeout,
 * two retries and delivery on the Android main thread. An event set earlier through
 * setLifecycleEvent selects how the binding is done.
 */
package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MsgRxHelper<E> {

	private E mEvent;
	public <T> Flowable<T> getFlowable(Flowable<T> flowable, LifecycleProvider<E> lifecycleProvider) {
		// Timeout comes before retry, so each of up to three attempts gets its own 10 seconds, and
		// a source that never emits fails after about 30. With no event set, bindToLifecycle is
		// used instead of bindUntilEvent.
		return flowable.compose(mEvent==null?lifecycleProvider.bindToLifecycle():lifecycleProvider.bindUntilEvent(mEvent))
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.timeout(10, TimeUnit.SECONDS)
				.retry(2)
				.observeOn(AndroidSchedulers.mainThread());
	}
	
	/**
	 * The event is stored on this instance and applies to every later getFlowable call. It returns
	 * this so calls can be chained.
	 */
	public MsgRxHelper<E> setLifecycleEvent(E event){
		this.mEvent = event;
		return this;
	}
	
}
