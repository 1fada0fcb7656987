/*
 * Base activity for the screens. onCreate registers the activity with ViewManager and sets its
 * content from getView, through DataBindingUtil when the subclass opts in. It then shows the title
 * or hides the action bar, injects presenters through BasePresenter.inject and calls init last, so
 * init can use the binding and the presenters. onDestroy detaches each presenter and unregisters
 * the activity before the superclass tears it down.
 */
package com.telneria.lib.common.module_base.base;

import com.telneria.lib.network.xxp.network.ResponseBean;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;

import java.util.List;

/**
 * The xsz screens' base: the layout of {@link #getView()} (bound when {@link #useDataDingMode()}),
 * the title when the screen wants a navigation bar, its presenters, then {@link #init()}.
 */
public abstract class BaseView extends AppCompatActivity implements IBaseView {

    /**
     * Stays null unless useDataDingMode returns true, in which case getDataBinding returns the
     * binding instead of null.
     */
    private ViewDataBinding mDataBinding;
    private List<BasePresenter> mPresenters;

    protected abstract int getView();

    protected abstract void init();

    protected String getNavigationTitleText() {
        return null;
    }

    protected boolean isNeedNavigation() {
        return true;
    }

    protected boolean useDataDingMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewManager.getInstance().addView(this);
        if (useDataDingMode()) {
            // DataBindingUtil sets the content view and returns the binding, so plain
            // setContentView is not called in this branch.
            mDataBinding = DataBindingUtil.setContentView(this, getView());
        } else {
            setContentView(getView());
        }
        // Without an action bar, for example under a theme that has none, both the title and the
        // hiding are skipped.
        if (getSupportActionBar() != null) {
            if (isNeedNavigation()) {
                getSupportActionBar().setTitle(getNavigationTitleText());
            } else {
                getSupportActionBar().hide();
            }
        }
        // Injection runs after the content and the binding exist.
        mPresenters = BasePresenter.inject(this);
        init();
    }

    @Override
    protected void onDestroy() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detach();
        }
        ViewManager.getInstance().removeView(this);
        super.onDestroy();
    }

    @Override
    public void onResponse(boolean success, Class<?> requestCls, ResponseBean<?> responseBean) {
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getDataBinding() {
        return (T) mDataBinding;
    }

    public Context getCtx() {
        return this;
    }

    /** Lets the keyboard push the content up instead of covering the inputs. */
    protected void setkeyAble() {
        // Pan mode shifts the whole window rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void skipActivity(Class<?> cls) {
        skipActivity(cls, null);
    }

    public void skipActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
