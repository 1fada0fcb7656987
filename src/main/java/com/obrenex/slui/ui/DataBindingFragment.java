package com.obrenex.slui.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrenex.slui.model.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment whose view is a data binding layout (getLayoutResId) and whose view model is the
 * class of its second type argument: getViewModel makes it once (init with the context and
 * arguments), and the results it posts reach onResult.
 */
public abstract class DataBindingFragment<T, VM extends BaseViewModel<T>> extends BaseFragment {

    private ViewDataBinding binding;
    private VM viewModel;

    public abstract int getLayoutResId();

    protected abstract void onResult(T result);

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding != null ? binding.getRoot() : inflater.inflate(getLayoutResId(), container, false);
    }

    public ViewDataBinding getViewDataBinding() {
        return binding;
    }

    /** The page's view model; null when the class has no view model type argument. */
    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) return null;
            Type vm = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (!(vm instanceof Class)) return null;
            viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get((Class<VM>) vm);
            viewModel.init(getContext(), getArguments());
            viewModel.getResult().observe(this, this::onResult);
        }
        return viewModel;
    }
}
