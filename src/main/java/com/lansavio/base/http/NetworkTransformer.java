package com.lansavio.base.http;

import com.lansavio.base.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a wallet call off the main thread and hands its data to the main thread; an answer other
 * than success becomes an {@link ApiException}. An answer without data completes without a value
 * ({@link RxCallback} reports it as success with null). The view model keeps the call so that it
 * is dropped when its screen goes.
 */
public class NetworkTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {

    private final BaseViewModel viewModel;

    public NetworkTransformer() {
        this(null);
    }

    public NetworkTransformer(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        Observable<T> data = upstream.subscribeOn(Schedulers.io())
                .flatMap(bean -> {
                    if (!bean.isSuccess()) {
                        return Observable.error(new ApiException(bean.getCode(), bean.getMsg()));
                    }
                    return bean.getData() == null ? Observable.<T>empty() : Observable.just(bean.getData());
                })
                .observeOn(AndroidSchedulers.mainThread());
        if (viewModel != null) {
            data = data.doOnSubscribe(viewModel::addDisposable);
        }
        return data;
    }
}
