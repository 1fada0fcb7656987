/*
 * Defers a fragment's data load until its views are built and it is visible. initData and
 * setUserVisibleHint both call prepareForLazyLoad, so either order triggers lazyLoad, which runs
 * once unless forced.
 */
package com.telneria.xqy.base.mvp;

import android.os.Bundle;

public abstract class BaseLazyMvpFragment<T extends IBasePresenter> extends BaseMvpFragment<T> {

    /**
     * 当前 Fragment 是否可见
     */
    protected boolean mIsVisibleToUser;
    /**
     * 是否已经初始化了布局
     */
    protected boolean mIsViewInitiated;
    /**
     * 数据是否加载过,第一次加载成功以后一般不需要再重新加载
     */
    protected boolean mIsDataLoaded;


    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        mIsViewInitiated = true;
        prepareForLazyLoad(false);
    }

    /**
     * 初始化 界面
     */
    protected abstract void initViews();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        //Fragment 可见状态改变,尝试查看是否需要加载数据
        prepareForLazyLoad(false);
    }


    /**
     * 可能去做懒加载的操作
     *
     * @param isNet 是否强制重新加载
     */
    public void prepareForLazyLoad(boolean isNet) {
        // Example: a visible hint before views exist does nothing; initData then loads; later
        // hints skip because mIsDataLoaded is true, unless isNet is passed as true.
        if (mIsVisibleToUser && mIsViewInitiated && (!mIsDataLoaded || isNet)) {
            lazyLoad();
            mIsDataLoaded = true;
        }
    }

    public void prepareForLazyLoad4Invisible(boolean isVisibleToUser) {
        // This only ever marks the fragment visible and never loads; a later prepareForLazyLoad
        // call is needed.
        if (isVisibleToUser) {
            this.mIsVisibleToUser = true;
        }
    }

    protected abstract void lazyLoad();

}
