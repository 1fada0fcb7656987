/*
 * Sets the content view in initView from a data binding layout and keeps its binding.
 */
package com.obrenex.slui.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** A page whose content view is a data binding layout (getBindingLayoutId). */
public abstract class DataBindingActivity extends BaseActivity {

    private ViewDataBinding binding;

    protected abstract Integer getBindingLayoutId();

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, getBindingLayoutId());
        // A plain layout gives no binding, so it is set directly and getBinding returns null.
        if (binding == null) setContentView(getBindingLayoutId());
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
