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
 * class of its second type argument, kept by the fragment's activity (so the activity's other
 * code reaches the same one): getViewModel takes it (init with the context and arguments), and the
 * results it posts reach onResult.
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
            // The type argument may be given by a superclass (a page that extends another page).
            Type vm = null;
            for (Class<?> c = getClass(); vm == null && c != DataBindingFragment.class; c = c.getSuperclass()) {
                Type type = c.getGenericSuperclass();
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments().length == 2
                        && ((ParameterizedType) type).getActualTypeArguments()[1] instanceof Class) {
                    vm = ((ParameterizedType) type).getActualTypeArguments()[1];
                }
            }
            if (vm == null) return null;
            viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get((Class<VM>) vm);
            viewModel.init(getContext(), getArguments());
            viewModel.getResult().observe(this, this::onResult);
        }
        return viewModel;
    }
}
