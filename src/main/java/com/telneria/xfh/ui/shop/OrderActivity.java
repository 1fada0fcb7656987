/*
 * Lists the user's distribution-business orders with paging and opens the related-order screen for
 * a tapped order. OrderViewModel fetches pages by register id and posts each result to
 * orderListResponse. The observer merges the page into mList, which the adapter shares, and then
 * refreshes the adapter. Refresh and load-more both change the page counter before requesting. A
 * failed response or a null entity undoes a load-more increment, so the next load-more asks for
 * the same page again.
 */
package com.telneria.xfh.ui.shop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseListActivity;
import com.telneria.xfh.databinding.XfhActivityCommonListBinding;
import com.telneria.xfh.ui.shop.data.OrderBean;
import com.telneria.xfh.ui.shop.data.OrderListResponse;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends XfhBaseListActivity<XfhActivityCommonListBinding, OrderViewModel> {

    /**
     * Page numbers are 1-based, and pageSize stays fixed at 10 for every request.
     */
    private int page = 1;
    private int pageSize = 10;

    private OrderListAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, so it is only mutated in place and never
     * reassigned.
     */
    private List<OrderBean> mList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_common_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("代理分销业务订单");

        mAdapter = new OrderListAdapter(mList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);

        // First load always uses page 1.
        viewModel.getOrderList(page, pageSize, UserUtils.getRegistId(mContext));
    }

    @Override
    public void onSubClick(View v) {

    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes mList directly. The empty-placeholder row has TYPE_NULL, so
                // tapping it does nothing.
                OrderBean orderBean = mList.get(position);
                if (orderBean.getItemType() == OrderListAdapter.TYPE_NORMAL) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderBean.getSubOrderId());
                    startActivity(RelationOrderActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.orderListResponse.observe(this, entity -> {
            if (entity != null) {
                // "10200" is this endpoint's success code.
                if (entity.getCode().equals("10200")) {
                    OrderListResponse orderListResponse = entity.getData(OrderListResponse.class);
                    List<OrderBean> list = orderListResponse.getList();
                    // Page 1 replaces the list, and any later page appends to it.
                    if (page == 1) {
                        mList.clear();
                    }
                    if (list != null) {
                        mList.addAll(list);
                    }
                    // An empty result after merging gets one placeholder bean of type TYPE_NULL,
                    // which the adapter renders with the error layout.
                    if (mList.size() == 0) {
                        OrderBean bean = new OrderBean();
                        bean.setItemViewType(OrderListAdapter.TYPE_NULL);
                        mList.add(bean);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Rolls back the load-more increment so the failed page is retried next time.
                    // For example, a failure on page 3 sets page back to 2, and the next load-more
                    // asks for 3 again.
                    if (page > 1) {
                        page -= 1;
                    }
                    ToastUtils.showShort((String) entity.getData());
                }
            } else if (page > 1) {
                page -= 1;
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        // The load-more indicator is closed after 1000 ms on a timer, not when the response
        // arrives.
        refreshLayout.finishLoadMore(1000);
        viewModel.getOrderList(page, pageSize, UserUtils.getRegistId(mContext));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.finishRefresh(1000);
        viewModel.getOrderList(page, pageSize, UserUtils.getRegistId(mContext));
    }
}
