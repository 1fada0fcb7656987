/*
 * Holds the view weakly so a presenter does not keep a destroyed screen alive; getView returns
 * null once the view is collected or after unBind, so callers must check it.
 */
package com.telneria.gwyc.sdk.mvp;

import java.lang.ref.WeakReference;

/**
 * 基类：实现IBasePresenter，以弱引用持有view
 *
 * @param <T> view 类型
 */
public abstract class BasePresenter<T extends IBaseView> implements IBasePresenter {
    private WeakReference<T> mWeakReference;

    public BasePresenter(T iBaseView) {
        setView(iBaseView);
        // bind runs from the constructor, before any subclass field initializers have run; the
        // base version is empty.
        bind();
    }

    public T getView() {
        return mWeakReference != null ? mWeakReference.get() : null;
    }

    public void setView(T iBaseView) {
        if (iBaseView != null) {
            mWeakReference = new WeakReference<T>(iBaseView);
        }
    }


    @Override
    public void bind() {
    }

    @Override
    public void unBind() {
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

}
