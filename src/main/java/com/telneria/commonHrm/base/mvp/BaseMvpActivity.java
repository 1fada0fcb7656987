package com.telneria.commonHrm.base.mvp;

import com.telneria.commonHrm.base.IBasePresenter;

/**
 * A screen with one presenter, bound before initData and unbound when the screen goes.
 */
public abstract class BaseMvpActivity<T extends IBasePresenter> extends NetBaseActivity {

    protected T mPresenter;

    protected abstract T createPresenter();

    @Override
    protected void beforeInitData() {
        super.beforeInitData();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.bind();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.unBind();
        }
        super.onDestroy();
    }
}
