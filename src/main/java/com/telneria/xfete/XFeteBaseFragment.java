/*
 * Inflates the fragment's root view once and reuses it each time the view is recreated, then runs
 * initIntent, initView and initListener in that order. Data loading goes through loadData. When
 * lazyLoad is false it runs during view creation. Otherwise it runs from onViewCreated while the
 * fragment is visible, or from onResume. hasLoad keeps it to one run until setHasLoad resets it.
 */
package com.telneria.xfete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class XFeteBaseFragment extends Fragment {

    public View mRootView;
    /**
     * 是否懒加载
     */
    public boolean lazyLoad = true;
    public boolean hasLoad;
    public boolean onViewCreated;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On the first call the subclass builds the view. Later calls return the cached root, so
        // the init hooks run once per instance, and setLazyLoad only affects the eager load if it
        // is called before this.
        if(mRootView == null) {
            XFeteBaseFragment fragment = this;

            fragment.mRootView = onCreateView(inflater, container);

            initIntent();
            initView();
            initListener();

            if (!lazyLoad) {
                loadData();
            }
        } else {
            // A view that still has a parent cannot be added to a new container, so the cached
            // root is detached from its old one first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        return mRootView;
    }

    public void initIntent() {

    }

    public abstract View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public void initView() {

    }

    public void initListener() {

    }

    public <T extends View> T findViewById(@IdRes int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    public void loadData() {
        hasLoad = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated = true;
        //onViewCreated 后再进行懒加载
        onLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasLoad is set here as well, so a subclass loadData that does not call super still
        // counts as loaded.
        if (!hasLoad && lazyLoad) {
            loadData();
            hasLoad = true;
        }
    }

    public final void onLazyLoad() {
        if (!hasLoad && onViewCreated && isVisible()) {
            loadData();
            hasLoad = true;
        }
    }

    /**
     * 设置hasLoad的状态
     */
    public void setHasLoad(boolean hasLoad) {
        this.hasLoad = hasLoad;
    }

    public void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

    public String getSelfTag() {

        return "normal";
    }
}
