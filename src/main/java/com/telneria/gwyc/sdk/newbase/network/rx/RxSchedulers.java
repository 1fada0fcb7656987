package com.telneria.gwyc.sdk.newbase.network.rx;

import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on io and answer on the main thread, bound to the screen's lifecycle: to its
 * natural end (applySchedulers), or to its destruction (ActD for activities, FragmentD for
 * fragments). A null provider binds nothing; applySchedulers() only sets the threads.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return RxSchedulers::io;
    }

    public static <T> ObservableTransformer<BaseHttpResult<T>, BaseHttpResult<T>> applySchedulers(LifecycleProvider provider) {
        return upstream -> bind(io(upstream), provider, null);
    }

    public static <T> ObservableTransformer<BaseHttpResult<T>, BaseHttpResult<T>> applySchedulersActD(LifecycleProvider provider) {
        return upstream -> bind(io(upstream), provider, ActivityEvent.DESTROY);
    }

    public static <T> ObservableTransformer<BaseHttpResult<T>, BaseHttpResult<T>> applySchedulersFragmentD(LifecycleProvider provider) {
        return upstream -> bind(io(upstream), provider, FragmentEvent.DESTROY);
    }

    private static <R> Observable<R> io(Observable<R> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    private static <R> Observable<R> bind(Observable<R> upstream, LifecycleProvider provider, Object event) {
        if (provider == null) {
            return upstream;
        }
        return upstream.compose(event == null ? provider.bindToLifecycle() : provider.bindUntilEvent(event));
    }
}
