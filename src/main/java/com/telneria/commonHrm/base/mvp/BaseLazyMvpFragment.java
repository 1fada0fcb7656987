/*
 * Loads data once per view when two conditions meet: the view is set up (initViews has run in
 * initData) and the page is visible (onResume, or setUserVisibleHint true). Every path that can
 * make both true calls prepareForLazyLoad, which runs lazyLoad and marks the load done. The
 * presenter is created and bound for each view and unbound in onDestroyView. That method also
 * clears both flags, so a recreated view loads again.
 */
package com.telneria.commonHrm.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.view.HrmProgressDialog;

/**
 * A page that loads its data once, when its view is ready and it is first shown.
 */
public abstract class BaseLazyMvpFragment<T extends IBasePresenter> extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    protected T mPresenter;
    /**
     * onResume sets this to true, and only setUserVisibleHint(false) sets it back; pausing does
     * not clear it.
     */
    protected boolean mIsVisibleToUser;
    protected boolean mIsViewInitiated;
    protected boolean mIsDataLoaded;
    private HrmProgressDialog mProgressDialog;

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    protected abstract void initViews();

    protected abstract void lazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        // A null presenter is allowed; bind and unBind are then skipped.
        if (mPresenter != null) {
            mPresenter.bind();
        }
        initData(savedInstanceState);
    }

    protected void initData(Bundle savedInstanceState) {
        // A subclass that overrides initData must call super, or the view never counts as
        // initiated and lazyLoad never runs.
        initViews();
        mIsViewInitiated = true;
        prepareForLazyLoad(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsVisibleToUser = true;
        prepareForLazyLoad(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onViewCreated; the flag is then kept and the load waits for
        // initData.
        mIsVisibleToUser = isVisibleToUser;
        prepareForLazyLoad(false);
    }

    /** Loads when shown and ready, once, or again when isNet is true. */
    public void prepareForLazyLoad(boolean isNet) {
        // isNet true forces another load, but still only while the page is visible and the view is
        // set up.
        if (mIsVisibleToUser && mIsViewInitiated && (!mIsDataLoaded || isNet)) {
            lazyLoad();
            mIsDataLoaded = true;
        }
    }

    public void showProgressDialog() {
        // Before attach, this does nothing.
        if (mActivity == null) {
            return;
        }
        if (mProgressDialog == null) {
            // The dialog is created once with an empty message and reused afterwards.
            mProgressDialog = HrmProgressDialog.create(mActivity, "", true, null);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        if (mPresenter != null) {
            mPresenter.unBind();
        }
        // These are reset so the next view, for example one rebuilt from the back stack, loads
        // again when it is shown.
        mIsViewInitiated = false;
        mIsDataLoaded = false;
        super.onDestroyView();
    }
}
