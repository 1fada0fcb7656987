package com.telneria.lib.common.module_base.mvp.view;

import com.telneria.lib.network.xxp.network.ResponseBean;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The xsz pages' base: the bound layout of {@link #getLayoutId()}, the presenters its
 * CreatePresenter names, then {@link #init()} once the view exists.
 */
public abstract class XszBaseMvpUrlFragment extends Fragment implements IBaseView {

    private ViewDataBinding mDataBinding;
    private List<BasePresenter> mPresenters = new ArrayList<>();

    protected abstract int getLayoutId();

    protected abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding != null ? mDataBinding.getRoot() : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenters = BasePresenter.inject(this);
        init();
    }

    @Override
    public void onDestroyView() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detach();
        }
        super.onDestroyView();
    }

    @Override
    public void onResponse(boolean success, Class<?> requestCls, ResponseBean<?> responseBean) {
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getDataBinding() {
        return (T) mDataBinding;
    }

    public FragmentActivity getAty() {
        return requireActivity();
    }

    public Context getCtx() {
        return requireContext();
    }

    public void skipActivity(Class<?> cls, Bundle bundle) {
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
