/*
 * Wraps each observer so it fires only while a shared pending flag is set; setValue raises the
 * flag and the first wrapped observer to run lowers it again.
 */
package com.telneria.xfh.http;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/** A LiveData that delivers each value once: an observer that comes later does not get it again. */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Shared by every observer, so with two observers only the one LiveData calls first receives a
     * given value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Emits null as a bare signal, for events that carry no data.
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
