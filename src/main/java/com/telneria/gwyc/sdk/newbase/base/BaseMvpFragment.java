package com.telneria.gwyc.sdk.newbase.base;

import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.mvp.IView;

/**
 * A BaseFragment whose presenter is created and attached before init and detached with its view.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void beforeInit() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((IView) this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
