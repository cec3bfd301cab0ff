/*
 * Process-wide event bus: one lazily created instance wraps a serialized PublishSubject, send
 * pushes Events into it, and SubscriberBuilder subscribes to it, filtered by code and bound to an
 * RxLifecycle provider. Subscribers see only events sent after they subscribe, because a
 * PublishSubject keeps no history. A typical chain is
 * with(provider).setEvent(code).onNext(...).create().
 */
package com.midezo.deviceinfo.rxbus;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * @Description 广播
 */
public class RxBus {
    private static RxBus rxBus;
    private final Subject<Events<?>> _bus;

    private RxBus() {
        // toSerialized lets send be called from several threads while subscribers still get onNext
        // calls one at a time.
        _bus = PublishSubject.<Events<?>>create().toSerialized();
    }

    public static RxBus getInstance() {
        // Checked again inside the class lock so two threads racing on first use build only one
        // instance.
        if (rxBus == null) {
            synchronized (RxBus.class) {
                if (rxBus == null) {
                    rxBus = new RxBus();
                }
            }
        }
        return rxBus;
    }

    public void send(Events<?> event) {
        _bus.onNext(event);
    }

    public Observable<Events<?>> toObservable() {
        return _bus;
    }

    /**
     * Wraps code and content in a new Events, e.g. send(ALTER_DEVICE_MSG, obj) reaches builders
     * that called setEvent(1).
     */
    public void send(int code, Object content) {
        Events<Object> objectEvents = new Events<>();
        objectEvents.setCode(code);
        objectEvents.setContent(content);
        send(objectEvents);
    }

    public static <E> SubscriberBuilder<E> with(LifecycleProvider<E> lifecycleProvider) {
        return new SubscriberBuilder<>(lifecycleProvider);
    }

    public static class SubscriberBuilder<T> {
        private int event;
        private T mEndEvent;
        private LifecycleProvider<T> mLifecycleProvider;
        private Consumer<? super Events<?>> onNext;
        private Consumer<Throwable> onError;

        public SubscriberBuilder(LifecycleProvider<T> lifecycleProvider) {
            this.mLifecycleProvider = lifecycleProvider;
        }

        public SubscriberBuilder<T> setEvent(int event) {
            this.event = event;
            return this;
        }

        public SubscriberBuilder<T> setLifecycleEvent(T endEvent) {
            this.mEndEvent = endEvent;
            return this;
        }

        public SubscriberBuilder<T> onNext(Consumer<? super Events<?>> onNext) {
            this.onNext = onNext;
            return this;
        }

        public SubscriberBuilder<T> onError(Consumer<Throwable> onError) {
            this.onError = onError;
            return this;
        }

        public void create() {
            _create();
        }

        /**
         * Returns null and subscribes nothing when no lifecycle provider was given. Without
         * setLifecycleEvent the stream ends at the provider's matching lifecycle stage, otherwise
         * at the given one. onNext must be set first, since RxJava 2 rejects a null consumer.
         */
        public Disposable _create() {
            if (mLifecycleProvider == null) {
                return null;
            }
            Observable<Events<?>> observable = RxBus.getInstance().toObservable()
                    .compose(mEndEvent == null ? mLifecycleProvider.bindToLifecycle() : mLifecycleProvider.bindUntilEvent(mEndEvent))
                    .filter(new Predicate<Events<?>>() {
                        @Override
                        public boolean test(Events<?> events) throws Exception {
                            return events.getCode() == event;
                        }
                    });
            // A missing onError falls back to printing the stack trace, so stream errors don't
            // reach RxJava's global error handler.
            return observable.subscribe(onNext, onError == null ? new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            } : onError);
        }
    }
}
