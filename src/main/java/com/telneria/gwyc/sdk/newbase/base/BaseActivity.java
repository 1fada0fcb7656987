package com.telneria.gwyc.sdk.newbase.base;

import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows getLayoutId, binds its views, registers on the EventBus when useEventBus says so, then runs
 * init and requestNet. Being a LifecycleProvider, it ends its requests with it.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            mUnbinder = ButterKnife.bind(this);
        }
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        beforeInit();
        init(savedInstanceState);
        requestNet();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
