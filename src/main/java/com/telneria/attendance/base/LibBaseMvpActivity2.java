/*
 * Same lifecycle as the single-presenter base, but with a list of presenters. onCreate marks the
 * window secure and starts network monitoring. beforeInitData binds each presenter that
 * createPresenter returns, initData registers with EventBus, and onDestroy unregisters it and then
 * unbinds each presenter before the parents tear down.
 */
package com.telneria.attendance.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.telneria.commonHrm.base.IBasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 支持多个presenter
 */
public abstract class LibBaseMvpActivity2<T extends IBasePresenter> extends NetLibBaseActivity {
    /**
     * Null or empty means the activity runs with no presenters; the entries are bound in list
     * order in beforeInitData and unbound in list order in onDestroy.
     */
    protected List<T> listPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and display on non-secure screens.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        //开始注册网络变更监听
        netWordChange();
    }

    @Override
    protected void beforeInitData() {
        super.beforeInitData();
        listPresenter = createPresenter();
        if (listPresenter != null && listPresenter.size() > 0) {
            for (T mPresenter : listPresenter) {
                mPresenter.bind();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered before the presenters unbind, so no event reaches this activity
        // after its presenters are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (listPresenter != null && listPresenter.size() > 0) {
            for (T mPresenter : listPresenter) {
                mPresenter.unBind();
            }
        }
        super.onDestroy();
    }

    protected abstract List<T> createPresenter();


    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 显示Toast提示
     */
    public void showToast(String msg) {
        // Prefixing "" turns a null msg into the text "null" instead of passing null to makeText.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

}
