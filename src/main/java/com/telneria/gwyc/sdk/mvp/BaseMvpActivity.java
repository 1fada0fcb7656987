/*
 * Ties a presenter to the activity lifecycle: the subclass creates it, it is bound during data
 * setup and unbound on destroy.
 */
package com.telneria.gwyc.sdk.mvp;

import com.telneria.gwyc.sdk.base.BaseActivity;

public abstract class BaseMvpActivity<T extends IBasePresenter> extends BaseActivity {
    protected T mPresenter;

    @Override
    protected void beforeInitData() {
        super.beforeInitData();
        mPresenter = createPresenter();
        // A null presenter is allowed; binding and unbinding are then both skipped.
        if (mPresenter != null) {
            mPresenter.bind();
        }
    }

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.unBind();
        }
        super.onDestroy();
    }
}
