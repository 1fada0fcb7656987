package com.telneria.xinyou.uikit.ui.im.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The chat kit's event bus: events posted reach the subscribers of their type. */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
