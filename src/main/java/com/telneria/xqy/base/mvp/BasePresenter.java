/*
 * Holds the view weakly, so the presenter does not keep it reachable. getView returns null once
 * the view is collected or unBind has run.
 */
package com.telneria.xqy.base.mvp;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends IBaseView> implements IBasePresenter {

    private WeakReference<T> mWeakReference;//view

    public BasePresenter(T view) {
        setView(view);
        bind();
    }

    /**
     * 获取View
     *
     * @return view
     */
    public T getView() {
        return mWeakReference != null ? mWeakReference.get() : null;
    }


    /**
     * 设置View
     */
    public void setView(T view) {
        // A null view leaves any earlier reference in place.
        if (view != null) {
            mWeakReference = new WeakReference<>(view);
        }
    }


    /**
     * 释放mView
     */
    @Override
    public void unBind() {
        // setView can attach a view again after this.
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    @Override
    public void bind() {

    }
}
