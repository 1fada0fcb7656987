package com.obrenex.slui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment built by onCreateView(inflater, container), then set up in steps (initIntent,
 * initView, initListener); loadData runs once, lazily, when the page first comes into sight.
 * onFragmentResume / onFragmentPause tell when it comes into and goes out of sight (resumed and
 * not hidden).
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;
    private boolean inSight;
    private boolean loaded;

    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        rootView = onCreateView(inflater, container);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initIntent();
        initView();
        initListener();
        loaded = false;
    }

    protected void initIntent() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void loadData() {
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.<T>findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSight();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSight();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSight();
    }

    private void updateSight() {
        boolean now = isResumed() && !isHidden();
        if (now == inSight) return;
        inSight = now;
        if (now && !loaded) {
            loaded = true;
            loadData();
        }
        if (now) onFragmentResume(); else onFragmentPause();
    }

    /** Whether the page is in sight now (resumed and not hidden). */
    public boolean isVisibleToUser() {
        return inSight;
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }
}
