/*
 * Gives a fragment a presenter that is created and bound in onActivityCreated and unbound in
 * onDestroy.
 */
package com.telneria.gwyc.sdk.mvp;

import android.os.Bundle;

import com.telneria.gwyc.sdk.base.BaseFragment;

public abstract class BaseMvpFragment<T extends IBasePresenter> extends BaseFragment {
    protected T mPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Assigned before the superclass call, so mPresenter is already set when the base
        // fragment's onActivityCreated runs; a null return skips binding.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.bind();
        }
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract T createPresenter();


    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.unBind();
        }
        super.onDestroy();
    }
}
