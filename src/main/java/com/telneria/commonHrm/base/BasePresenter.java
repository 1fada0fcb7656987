package com.telneria.commonHrm.base;

import java.lang.ref.WeakReference;

/**
 * Holds its view weakly; getView is null once the view is gone or unbound.
 */
public abstract class BasePresenter<T extends IBaseView> implements IBasePresenter {

    private WeakReference<T> mWeakReference;

    public BasePresenter(T view) {
        if (view != null) {
            mWeakReference = new WeakReference<>(view);
        }
    }

    public T getView() {
        return mWeakReference != null ? mWeakReference.get() : null;
    }

    @Override
    public void unBind() {
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    @Override
    public void bind() {
    }
}
