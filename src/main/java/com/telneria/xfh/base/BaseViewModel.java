package com.telneria.xfh.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.network.exception.ApiException;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A page's view model: its requests are cancelled when it is cleared; showDialog/dismissDialog ask
 * the page (XfhBaseActivity, XfhBaseFragment) to show or hide its loading dialog.
 */
public class BaseViewModel extends AndroidViewModel {
    /** The loading dialog's text, or null to hide it. */
    public final SingleLiveEvent<String> loading = new SingleLiveEvent<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        loading.setValue(title);
    }

    public void dismissDialog() {
        loading.setValue(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /** A request's observer: the answer goes to doSuccess, a failure to doError as an ApiException. */
    public abstract class BaseSingleObserver<T> implements SingleObserver<T> {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onSuccess(@NonNull T t) {
            doSuccess(t);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            doError(ApiException.of(e));
        }

        public abstract void doSuccess(T t);

        public abstract void doError(ApiException e);
    }
}
