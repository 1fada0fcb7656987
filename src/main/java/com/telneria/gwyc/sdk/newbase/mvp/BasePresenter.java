package com.telneria.gwyc.sdk.newbase.mvp;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds its view weakly and creates its model once. The view is also the lifecycle provider the
 * requests are bound to (newbase.base activities and fragments are).
 */
public abstract class BasePresenter<M extends IModel, V extends IView> {

    private WeakReference<V> mView;
    private M mModel;

    protected abstract M createModel();

    public void attachView(V view) {
        mView = new WeakReference<>(view);
    }

    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public V getView() {
        return mView != null ? mView.get() : null;
    }

    public M getModel() {
        if (mModel == null) {
            mModel = createModel();
        }
        return mModel;
    }

    public LifecycleProvider getLifecycleProvider() {
        V view = getView();
        return view instanceof LifecycleProvider ? (LifecycleProvider) view : null;
    }

    /**
     * The map as a JSON request body.
     */
    protected RequestBody getJsonBody(Map<String, ?> params) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(params));
    }
}
