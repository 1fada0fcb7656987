package com.telneria.xqy.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A seconds countdown on the main thread: from the maximum down to 0, one value a second, the
 * first at once. start() hands the values to the builder's subscriber; countDown() gives them to
 * whoever subscribes. stop() ends a started countdown.
 */
public class RxCountDown {

    private final long maxTime;
    private Consumer<Long> subscriber;
    private Disposable disposable;

    public RxCountDown(long maxTime) {
        this.maxTime = maxTime;
    }

    private RxCountDown(Builder builder) {
        this(builder.maxTime);
        subscriber = builder.subscriber;
    }

    public Observable<Integer> countDown() {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(maxTime + 1)
                .map(passed -> (int) (maxTime - passed))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void start() {
        stop();
        disposable = countDown().subscribe(remain -> {
            if (subscriber != null) {
                subscriber.accept(remain.longValue());
            }
        });
    }

    public void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public static class Builder {
        private long maxTime = 60;
        private Consumer<Long> subscriber;

        public Builder setMaxTime(long maxTime) {
            this.maxTime = maxTime;
            return this;
        }

        public Builder setSubscriber(Consumer<Long> subscriber) {
            this.subscriber = subscriber;
            return this;
        }

        public RxCountDown build() {
            return new RxCountDown(this);
        }
    }
}
