package com.lansavio.base.base;

import android.content.Context;

import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.base.base.activity.IBaseDisplay;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** A screen's view model: holds its screen while attached and the server calls it started. */
public class BaseViewModel<V extends IBaseDisplay> {

    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    /** Called when the screen goes; calls still running are dropped. */
    public void detachView() {
        view = null;
        disposables.clear();
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return view == null ? null : view.getContext();
    }

    public BaseActivity getBaseActivity() {
        return view == null ? null : (BaseActivity) view.getBaseActivity();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
