/*
 * Adds a presenter to TranslucentActivity: it is created and bound in beforeInitData, so it exists
 * when initData runs, and it is unbound in onDestroy before the base class hides its dialog.
 */
package com.telneria.gwyc.sdk.base.translucent;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public abstract class TranslucentMvpActivity<T extends IBasePresenter> extends TranslucentActivity {

    protected T mPresenter;

    @Override
    protected void beforeInitData() {
        super.beforeInitData();
        mPresenter = createPresenter();
        if (mPresenter != null) mPresenter.bind();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) mPresenter.unBind();
        super.onDestroy();
    }

    protected abstract T createPresenter();
}
