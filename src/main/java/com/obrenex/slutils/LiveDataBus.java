/*
 * A process-wide bus of LiveData channels kept by string key in one singleton, created on first
 * use by with(). A sticky request returns the channel itself, so LiveData's usual replay of the
 * held value applies. A non-sticky request returns a FreshView that forwards every call to the
 * same channel but wraps each observer. The wrapper skips values until the channel's version moves
 * past the one recorded when the observer joined. The WRAPPERS map ties each observer to its
 * wrapper so removeObserver can find it.
 */
package com.obrenex.slutils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Named LiveData channels. Through with(key) an observer gets only values posted after it joins;
 * through with(key, true) (sticky) it also gets the value the channel holds. postStickyData leaves
 * the value on the channel for those that join later.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    /**
     * Guarded by the synchronized with and removeEvent methods.
     */
    private final Map<String, BusLiveData<Object>> channels = new HashMap<>();
    /** Each observer added without sticky, with the wrapper that stands for it on the channel. */
    private static final Map<Observer<?>, Observer<Object>> WRAPPERS = new WeakHashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("rawtypes")
    public BusLiveData with(String key) {
        return with(key, false);
    }

    @SuppressWarnings("rawtypes")
    public synchronized BusLiveData with(String key, boolean sticky) {
        BusLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            channels.put(key, channel);
        }
        // Each non-sticky call builds a new FreshView, but all of them share one channel per key,
        // so values set through any of them reach every observer.
        return sticky ? channel : new FreshView(channel);
    }

    public synchronized void removeEvent(String key) {
        // Observers already on the removed channel stay attached to it. A later with(key) makes a
        // new channel that they don't hear.
        channels.remove(key);
    }

    /** A channel. */
    public static class BusLiveData<T> extends MutableLiveData<T> {
        /**
         * Counts setValue calls. LiveData's postValue ends in setValue on the main thread, so
         * posts are counted too.
         */
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        /** Posts the value to the channel, where it stays for observers that join later. */
        public void postStickyData(T value) {
            // Same as postValue. The value "stays" because LiveData keeps its latest value and
            // replays it to observers that join through the sticky path.
            postValue(value);
        }
    }

    /** The channel seen by observers that skip the value it holds when they join. */
    private static class FreshView extends BusLiveData<Object> {
        private final BusLiveData<Object> channel;

        FreshView(BusLiveData<Object> channel) {
            this.channel = channel;
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super Object> observer) {
            // A destroyed owner is ignored, as LiveData.observe does itself.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            final Observer<Object> wrapper = wrap(observer);
            // The real channel sees only the wrapper, so the owner's lifecycle still drives
            // delivery and removal as usual.
            channel.observe(owner, wrapper);
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        synchronized (WRAPPERS) {
                            // The entry is removed only if it still maps to this wrapper, since
                            // the same observer may have been wrapped again later and must keep
                            // its newer entry.
                            if (WRAPPERS.get(observer) == wrapper) {
                                WRAPPERS.remove(observer);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void observeForever(Observer<? super Object> observer) {
            // No lifecycle exists here, so the WRAPPERS entry goes away only through
            // removeObserver or once the observer is no longer strongly held.
            channel.observeForever(wrap(observer));
        }

        @Override
        public void removeObserver(Observer<? super Object> observer) {
            Observer<Object> wrapper;
            synchronized (WRAPPERS) {
                wrapper = WRAPPERS.remove(observer);
            }
            // Falls back to the observer itself for one added straight to the channel, for example
            // through a sticky view.
            channel.removeObserver(wrapper != null ? wrapper : observer);
        }

        @Override
        public void postValue(Object value) {
            // Posting and setting go to the shared channel, so a FreshView never holds a value of
            // its own.
            channel.postValue(value);
        }

        @Override
        public void setValue(Object value) {
            channel.setValue(value);
        }

        @Override
        public Object getValue() {
            return channel.getValue();
        }

        private Observer<Object> wrap(final Observer<? super Object> observer) {
            // For example, a channel at version 3 holding "A": a new observer gets start 3,
            // LiveData replays "A", and the wrapper drops it. A later setValue("B") makes version
            // 4, and "B" is delivered.
            final int start = channel.version;
            Observer<Object> wrapper = new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    if (channel.version != start) {
                        observer.onChanged(value);
                    }
                }
            };
            synchronized (WRAPPERS) {
                // Observing the same observer again replaces its entry, so removeObserver finds
                // only the latest wrapper.
                WRAPPERS.put(observer, wrapper);
            }
            return wrapper;
        }
    }
}
