/*
 * Base class for data-bound screens. onCreate runs the subclass hooks in a fixed order: system
 * bar, layout binding, view model creation and attach, event bus registration, initialize, then
 * initListener. onDestroy undoes these steps in reverse. The view model type is found by
 * reflection from the class's generic declaration. The class also implements the view model's
 * display contract by returning itself, and owns a lazily built loading dialog and a full-screen
 * empty view.
 */
package com.lansavio.base.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.base.view.EmptyView;

import org.simple.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The wallet screens' base: binds the layout, makes the view model named by the second type
 * argument and attaches itself to it, and registers for bus events while alive.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements IBaseDisplay, View.OnClickListener {

    protected B binder;
    private VM viewModel;
    private AppDialogHelper progressDialog;
    private EmptyView emptyView;

    protected abstract int getLayoutId();

    protected abstract void initialize();

    protected void initSystemBar() {
    }

    protected void initListener() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so window and system-bar flags are set before the layout is
        // inflated.
        initSystemBar();
        binder = DataBindingUtil.setContentView(this, getLayoutId());
        // The view model is attached before initialize runs, so subclasses can use getViewModel
        // there. It is null when the type argument cannot be resolved.
        viewModel = createViewModel();
        if (viewModel != null) {
            viewModel.attachView(this);
        }
        // Registered before initialize, so events posted during setup reach this screen. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initialize();
        initListener();
    }

    /**
     * Walks up from the runtime class to the first class whose generic superclass is BaseActivity
     * and takes its second type argument. For PayActivity extends BaseActivity<PayBinding, PayVM>,
     * the first step finds PayVM. For a subclass of PayActivity, the second step does. A type
     * variable or parameterized argument yields null. The class needs an accessible no-arg
     * constructor, or the failure is rethrown as IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseActivity.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (!(arg instanceof Class)) {
                    return null;
                }
                try {
                    return (VM) ((Class<?>) arg).newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showProgressDialog() {
        // Showing a dialog on a finishing activity can fail, so the call is skipped.
        if (isFinishing()) {
            return;
        }
        // The helper is built and given its spinner only once; later calls reuse it and just show
        // it again.
        if (progressDialog == null) {
            progressDialog = new AppDialogHelper(this);
            progressDialog.showLoadingDialog();
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /** Covers the page with the empty view. */
    public void showEmptyView(EmptyView.EmptyItemBean bean) {
        // The empty view is added to the content frame once, after the layout, so it is drawn on
        // top of the page and fills it. Later calls only update its data and visibility.
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(emptyView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyView.setData(bean);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no event reaches a screen that is being torn down. Detaching then
        // drops the view model's running calls.
        EventBus.getDefault().unregister(this);
        hideProgressDialog();
        if (viewModel != null) {
            viewModel.detachView();
        }
        super.onDestroy();
    }
}
