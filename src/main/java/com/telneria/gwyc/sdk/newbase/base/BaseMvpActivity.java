/*
 * Adds a presenter to BaseActivity.
 */
package com.telneria.gwyc.sdk.newbase.base;

import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.mvp.IView;

/**
 * A BaseActivity whose presenter is created and attached before init and detached on destroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void beforeInit() {
        // Created in beforeInit, after views are bound and before init. The IView cast throws if a
        // subclass returns a presenter without implementing IView.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((IView) this);
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super, while the activity still exists.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
