/*
 * Stores a view of type T and a lifecycle provider for events E, passed in unchanged for
 * subclasses to use.
 */
package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.LifecycleProvider;

public class MsgBaseModule <T, E>{
	protected T view;
	protected LifecycleProvider<E> lifecycleProvider;
	
	public MsgBaseModule( T view,LifecycleProvider<E> lifecycleProvider) {

		this.view = view;
		this.lifecycleProvider = lifecycleProvider;
	}
}
