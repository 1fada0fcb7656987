package com.telneria.gwyc.sdk.newbase.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId, binds its views, registers on the EventBus when useEventBus says so, then
 * runs init and requestNet. Being a LifecycleProvider, it ends its requests with it.
 */
public abstract class BaseFragment extends RxFragment {

    protected View mRootView;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected void requestNet() {
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void beforeInit() {
    }

    public Activity getBaseActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        beforeInit();
        init(savedInstanceState);
        requestNet();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
