/*
 * The xsz pages' base fragment: it inflates the layout, with data binding when the layout is a
 * binding layout. It builds and injects presenters each time the view is created and detaches them
 * when the view is destroyed, so answers arriving after onDestroyView reach no page. Subclasses
 * give the layout and init and override onResponse to take answers. The rest helps with
 * navigation, a loading dialog and tap debouncing.
 */
package com.telneria.lib.common.module_base.mvp.view;

import com.telneria.lib.network.xxp.network.ResponseBean;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The xsz pages' base: the bound layout of {@link #getLayoutId()}, the presenters its
 * CreatePresenter names, then {@link #init()} once the view exists.
 */
public abstract class XszBaseMvpUrlFragment extends Fragment implements IBaseView {

    private ViewDataBinding mDataBinding;
    /**
     * Starts empty, so onDestroyView always has a list to walk.
     */
    private List<BasePresenter> mPresenters = new ArrayList<>();
    private LoadingAlertDialog mLoadingDialog;
    /**
     * Starts at -1000 so the first tap always passes: with elapsedRealtime at 500, 500 - (-1000) =
     * 1500, which is not under 1000.
     */
    private long mLastClickTime = -1000;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Gives null for a layout without a data binding root, in which case the layout is
        // inflated again plainly and getDataBinding returns null.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding != null ? mDataBinding.getRoot() : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a page coming back from the back stack gets new
        // presenters in its annotated fields in place of the detached ones.
        mPresenters = BasePresenter.inject(this);
        // Comes after injection, so init can already use the presenter fields.
        init();
    }

    @Override
    public void onDestroyView() {
        // Detaching first means a reply still in flight finds no view and is dropped.
        for (BasePresenter presenter : mPresenters) {
            presenter.detach();
        }
        dismissLoadingDialog();
        // Dropped so a later showLoaddingDialog builds a new dialog on the current context.
        mLoadingDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onResponse(boolean success, Class<?> requestCls, ResponseBean<?> responseBean) {
    }

    /**
     * An unchecked cast: asking for the wrong binding type fails with ClassCastException where the
     * result is assigned, and the result is null for a plain layout.
     */
    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getDataBinding() {
        return (T) mDataBinding;
    }

    public FragmentActivity getAty() {
        // Throws IllegalStateException when the page isn't attached to an activity.
        return requireActivity();
    }

    /** The context, null before the page is attached. */
    public Context getCtx() {
        return getContext();
    }

    public Context getMct() {
        return getContext();
    }

    public void skipActivity(Class<?> cls) {
        skipActivity(cls, null);
    }

    public void showLoaddingDialog() {
        if (mLoadingDialog == null) {
            // requireContext throws when the page is detached; the dialog is then reused on later
            // shows.
            mLoadingDialog = new LoadingAlertDialog(requireContext());
        }
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /** A tap within a second of the last one that got through. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Taps at 5000 and 5600 ms: the second is fast and leaves the stored time at 5000, so a
        // tap at 6100 passes.
        if (now - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }

    public void skipActivity(Class<?> cls, Bundle bundle) {
        // Needs the page attached; startActivity throws IllegalStateException on a detached
        // fragment.
        Intent intent = new Intent(getCtx(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** The answer comes back to this page's onActivityResult. */
    public void skipActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getCtx(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
