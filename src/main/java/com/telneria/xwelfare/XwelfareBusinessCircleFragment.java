/*
 * Shows a business-circle list through BaseListFragment, with XweBusinessCircleAdapter for rows
 * and XWefareBusinessCircleModel supplying records. Pull-to-refresh is off, so reloads happen when
 * other code calls reFreshData. loadData only scrolls the parent XwelfareHomeFragment to its top.
 * Tapping a row opens a local web page for that record's id, and image loading pauses while the
 * list is settling.
 */
package com.telneria.xwelfare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.ui.BaseListFragment;
import com.telneria.base.H5RouteConfig;
import com.telneria.xwelfare.adapyer.XweBusinessCircleAdapter;
import com.telneria.xwelfare.bean.XweBusinessCircleBean;
import com.telneria.xwelfare.model.XWefareBusinessCircleModel;
import com.telneria.xwelfare.model.XWelfareCommonMethod;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 商圈列表fragment
 */
public class XwelfareBusinessCircleFragment extends BaseListFragment<XweBusinessCircleBean.DataBean.RecordsBean, XWefareBusinessCircleModel> {

    public XWelfareCommonMethod xCommonJumpMethod;
    public XwelfareHomeFragment parentFragment;

    /*********************************** 刷新数据 *************************************************************************/

    /**
     * 刷新数据
     */
    public void reFreshData() {
        // Skipped until the view model exists. Otherwise it reloads with isLoadMore false and
        // clears the no-more-data flag, so paging can run again after an earlier end.
        if (getViewModel() != null) {
            isLoadMore = false;
            getViewModel().loadData(isLoadMore);
            setNoMoreData(false);
        }
    }

    /*********************************** 获取数据 *************************************************************************/
    @Override
    public void loadData() {
        // The parent is cast directly, so this fragment must sit inside an XwelfareHomeFragment or
        // have no parent, which gives null.
        parentFragment = (XwelfareHomeFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.scrollToTop();
        }
    }
    /*********************************** 点击跳转按钮 *************************************************************************/
    @Override
    public void onItemClick(BaseBindingAdapter<XweBusinessCircleBean.DataBean.RecordsBean> adapter, View view, int position) {
        // xCommonJumpMethod is created in initView, so clicks rely on initView having run; rows
        // whose item is null are ignored.
        XweBusinessCircleBean.DataBean.RecordsBean businessCircleDetailBean = adapter.getItem(position);
        if (null != businessCircleDetailBean) {
            xCommonJumpMethod.launchLocalWeb(getContext(), H5RouteConfig.getInfomationDetails("" + businessCircleDetailBean.getId()));
        }

    }

    @Override
    public BaseBindingAdapter<XweBusinessCircleBean.DataBean.RecordsBean> getAdapter(List<XweBusinessCircleBean.DataBean.RecordsBean> dataList) {
        return new XweBusinessCircleAdapter(getActivity(), dataList);
    }

    @Override
    public void initView() {
        super.initView();

        mEmptyView.setLayoutResId(R.layout.layout_business_empty_data);

        xCommonJumpMethod = new XWelfareCommonMethod(this);

        // Reloads come from reFreshData rather than a pull, and clearing on refresh keeps old rows
        // from mixing with the new first page.
        setRefreshEnable(false);
        setClearDataWhenRefresh(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only SCROLL_STATE_SETTLING passes this test, so Glide requests pause while a
                // fling coasts and resume once the list is idle or being dragged.
                if (newState != RecyclerView.SCROLL_STATE_IDLE
                        && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 暂停图片加载
                    Glide.with(XwelfareBusinessCircleFragment.this).pauseRequests();
                } else if (Glide.with(XwelfareBusinessCircleFragment.this).isPaused()) {
                    Glide.with(XwelfareBusinessCircleFragment.this).resumeRequests();
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }
}
