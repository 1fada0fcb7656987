package com.telneria.gwyc.sdk.newbase.base;

import android.os.Bundle;

import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;

/**
 * A BaseMvpFragment that calls onLazyLoad once, the first time it is resumed (shown), in place of
 * init.
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    private boolean mLoaded;

    public abstract void onLazyLoad();

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoaded) {
            mLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        mLoaded = false;
        super.onDestroyView();
    }
}
