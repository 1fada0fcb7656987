/*
 * Lets a page fragment declare its layout and binding variable and override the set-up hooks.
 * onCreateView inflates the binding. onViewCreated then obtains the view model through XfhPage,
 * binds it, and observes its loading text. XfhPage.loading turns that text into a dialog held in
 * the fragment, which is dismissed when the view is destroyed.
 */
package com.telneria.xfh.base;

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

import com.telneria.xfh.utils.NoDoubleClickUtils;

/**
 * An xfh page inside a screen: the data binding layout of initContentView and the view model of
 * the second type argument; clicks go to onSubClick. Set-up runs in the order initData,
 * initListener, initViewObservable once the view is made.
 */
public abstract class XfhBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements View.OnClickListener {
    protected V binding;
    protected VM viewModel;
    private XfhPage.Loading loading;

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The binding variable that takes the view model; 0 for none. */
    public int initVariableId() {
        return 0;
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initViewObservable() {
    }

    public void onSubClick(View v) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the root unattached for the fragment manager to add. The layout
        // must be a data binding layout, because the next line reads binding's root.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done here rather than in onCreateView, so that the hooks below see both the binding and
        // the view model.
        viewModel = XfhPage.viewModel(this, this, requireActivity());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        if (initVariableId() != 0) binding.setVariable(initVariableId(), viewModel);
        // Observed with the view's lifecycle, so the observer goes away with the view; the dialog
        // itself is built on the activity.
        viewModel.loading.observe(getViewLifecycleOwner(), text -> loading = XfhPage.loading(requireActivity(), loading, text));
        initData();
        initListener();
        initViewObservable();
    }

    @Override
    public void onClick(View v) {
        // Drops a click that NoDoubleClickUtils reports as following the previous one too closely.
        if (NoDoubleClickUtils.getInstance().isDoubleClick()) return;
        onSubClick(v);
    }

    public void showDialog() {
        viewModel.showDialog();
    }

    public void dismissDialog() {
        viewModel.dismissDialog();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Closes a dialog that is still showing, so it does not outlive the view.
        if (loading != null && loading.isShowing()) loading.dismiss();
        super.onDestroyView();
    }
}
