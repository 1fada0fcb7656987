/*
 * Asks the subclass for a list of presenters once per screen. It binds each one in list order
 * during beforeInitData, after the parent's own setup, and unbinds each in the same order in
 * onDestroy, before the parent tears down.
 */
package com.telneria.commonHrm.base.mvp;

import com.telneria.commonHrm.base.IBasePresenter;

import java.util.List;

/**
 * A screen with several presenters, bound before initData and unbound when the screen goes.
 */
public abstract class BaseMvpActivity2 extends NetBaseActivity {

    protected List<IBasePresenter> listPresenter;

    protected abstract List<IBasePresenter> createPresenter();

    @Override
    protected void beforeInitData() {
        super.beforeInitData();
        listPresenter = createPresenter();
        if (listPresenter != null) {
            // A null list means no presenters, but the list must not hold null entries, because
            // each entry is called directly.
            for (IBasePresenter presenter : listPresenter) {
                presenter.bind();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (listPresenter != null) {
            for (IBasePresenter presenter : listPresenter) {
                presenter.unBind();
            }
        }
        super.onDestroy();
    }
}
