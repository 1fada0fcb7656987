/*
 * Adds one presenter and EventBus registration on top of the network-aware base activity. onCreate
 * marks the window secure and starts network monitoring. beforeInitData creates and binds the
 * presenter before initData registers with EventBus. onDestroy unregisters and unbinds before the
 * parents tear down.
 */
package com.telneria.attendance.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.telneria.commonHrm.base.IBasePresenter;

import org.greenrobot.eventbus.EventBus;

public abstract class LibBaseMvpActivity<T extends IBasePresenter> extends NetLibBaseActivity {

    protected T mPresenter;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and display on non-secure screens for every subclass.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        //开始注册网络变更监听
        netWordChange();
    }

    @Override
    protected void beforeInitData() {
        super.beforeInitData();
        // createPresenter may return null, and the activity then runs without a presenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.bind();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.unBind();
        }
        super.onDestroy();
    }

    protected abstract T createPresenter();

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // A subclass that overrides initData must call super to keep the EventBus registration,
        // which onDestroy undoes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 显示Toast提示
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
