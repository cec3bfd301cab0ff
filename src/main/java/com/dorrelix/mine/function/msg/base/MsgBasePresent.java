/*
 * Base presenter state: it keeps a view, a lifecycle provider and an Rx helper from construction
 * for subclasses, and onDestroy releases the first two.
 */
package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.LifecycleProvider;

public class MsgBasePresent<T,E> {
	protected T view;
	protected LifecycleProvider<E> lifecycleProvider;
	protected MsgRxHelper<E> mMsgRxHelper;
	
	public MsgBasePresent( T view, LifecycleProvider<E> lifecycleProvider,MsgRxHelper<E> msgRxHelper) {

		this.view = view;
		this.lifecycleProvider = lifecycleProvider;
		this.mMsgRxHelper = msgRxHelper;
	}
	
	/**
	 * After this the view and lifecycle provider are null, so subclass code that runs later must
	 * not use them. The Rx helper is not cleared.
	 */
	public void onDestroy() {
		this.view = null;
		this.lifecycleProvider = null;
	}
}
