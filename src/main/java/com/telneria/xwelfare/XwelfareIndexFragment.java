/*
 * Provides the native list page for the home screen's first tab. Its own refresh and load-more are
 * off, so loading runs through the parent: loadData asks the parent to auto-refresh, and the
 * parent's refresh listener calls reFreshData. Location, family-care and commemoration bus events
 * scroll the list to the top and make the parent expand and refresh. If the page is hidden when an
 * event arrives, flags defer the work to onFragmentResume. Glide requests pause while the list
 * settles and resume on drag or idle.
 */
package com.telneria.xwelfare;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.ui.BaseListFragment;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slutils.LogUtils;
import com.telneria.xwelfare.adapyer.XweIndexAdapter;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;
import com.telneria.xwelfare.model.XWefareHomeIndexModel;
import com.telneria.xwelfare.model.XWelfareCommonMethod;
import com.bumptech.glide.Glide;

import java.util.List;

public class XwelfareIndexFragment extends BaseListFragment<XWefareHomeIndexDataBean, XWefareHomeIndexModel> {

    /**
     * Pending-refresh flags: set when an event arrives while the page is hidden, and cleared when
     * the refresh finally runs.
     */
    public boolean isNeedRefresh = false;
    public boolean isFamilyRefresh = false;
    public XwelfareHomeFragment parentFragment;
    public XWelfareCommonMethod xCommonJumpMethod;

    /**
     * Reached from the parent's onRefresh; does nothing before the view model exists.
     */
    public void reFreshData() {
        if (getViewModel() != null) {
            getViewModel().loadData(false);
        }
    }

    @Override
    public void loadData() {
        // parentFragment is assigned only here, so refreshGuessYouLike does nothing until loadData
        // has run. The cast assumes this fragment is hosted by XwelfareHomeFragment.
        parentFragment = (XwelfareHomeFragment) getParentFragment();
        if (parentFragment != null){
            parentFragment.autoIndexRefresh();
        }
    }

    @Override
    public BaseBindingAdapter<XWefareHomeIndexDataBean> getAdapter(List<XWefareHomeIndexDataBean> listData) {
        return new XweIndexAdapter(getActivity(), listData);
    }

    @Override
    public void initListener() {
        super.initListener();
        initLocationChange();
        initCommemorationRefresh();
    }

    private void initCommemorationRefresh() {
        LiveDataBus.get().with("commemoration_day_refresh").observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshGuessYouLike();
            }
        });

        // The parent observes this same channel, so one event can trigger both its web reload and
        // this list's refresh.
        LiveDataBus.get().with("family_care_refresh").observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtils.i("XXX","AAAAAAAAAAAAAAAAAA");
                if (isVisibleToUser()){
                    isFamilyRefresh = false;
                    refreshGuessYouLike();
                }else {
                    isFamilyRefresh = true;
                }
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        xCommonJumpMethod = new XWelfareCommonMethod(this);
        setRefreshEnable(false);
        setLoadMoreEnable(false);
        // Keeps up to 200 off-screen item views cached and caps the pool for view type 0 at 10.
        // The pool being set is the one just read from the same list.
        mRecyclerView.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool pool = mRecyclerView.getRecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        mRecyclerView.setRecycledViewPool(pool);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both comparisons are evaluated. Only the settling state pauses Glide; dragging
                // or idle resumes it when paused.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING | newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (Glide.with(XwelfareIndexFragment.this).isPaused()) {
                        Glide.with(XwelfareIndexFragment.this).resumeRequests();
                    }
                } else {
                    Glide.with(XwelfareIndexFragment.this).pauseRequests();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onItemClick(BaseBindingAdapter<XWefareHomeIndexDataBean> adapter, View view, int position) {

    }

    private void initLocationChange() {
        LiveDataBus.get().with("change_location").observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 1 triggers a refresh; null and other values are ignored.
                if (integer != null && integer == 1) {
                    if (isVisibleToUser()){
                        isNeedRefresh = false;
                       refreshGuessYouLike();
                    }else {
                        isNeedRefresh = true;
                    }
                }
            }
        });
    }


    /**
     * Scrolls the list to position 0, then has the parent expand its app bar and auto-refresh,
     * which leads back to reFreshData.
     */
    private void refreshGuessYouLike() {
        if (parentFragment != null) {
            mRecyclerView.scrollToPosition(0);
            parentFragment.scrollToTop();
        }
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (isVisibleToUser()){
            if (isNeedRefresh || isFamilyRefresh){
                isNeedRefresh = false;
                isFamilyRefresh = false;
                refreshGuessYouLike();
            }
        }

    }

    private void showProgressDialog() {
        LoadingDialogUtils.getInstance().showDialog(getActivity());
    }


}
