/*
 * Lists one page of orders at a time and keeps only those matching the tab's status. initData
 * reads the "status" argument, attaches the adapter to mList and requests page 1; onRefresh resets
 * to page 1 and onLoadMore moves to the next page, each calling MineViewModel.getOrderList.
 * Responses arrive through orderListResponse, where initViewObservable replaces or appends to
 * mList, adds a type-12 placeholder when nothing is left, and steps the page back after a failed
 * load so the next attempt asks for the same page again.
 */
package com.telneria.xfh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseListFragment;
import com.telneria.xfh.databinding.XfhFragmentCommonListBinding;
import com.telneria.xfh.ui.mine.adapter.MineOrderAdapter;
import com.telneria.xfh.ui.mine.data.OrderData;
import com.telneria.xfh.ui.mine.data.OrderResponseData;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineOrderFragment extends XfhBaseListFragment<XfhFragmentCommonListBinding, MineViewModel> {

    /**
     * Backs the adapter directly, so every change here is followed by notifyDataSetChanged.
     */
    private List<OrderData> mList = new ArrayList<>();
    private MineOrderAdapter adapter;

    /**
     * Stays 0 when no arguments are given, in which case only orders whose state is 0 are kept.
     */
    private int state;

    //加载更多
    private int currentPage = 1;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.xfh_fragment_common_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            state = getArguments().getInt("status");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new MineOrderAdapter(mList);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        viewModel.getOrderList(UserUtils.getRegistId(getActivity()), currentPage);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Ends the load-more animation after a fixed 1000 ms, independently of when the response
        // arrives.
        refreshlayout.finishLoadMore(1000);
        currentPage += 1;
        viewModel.getOrderList(UserUtils.getRegistId(getActivity()), currentPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(1000);
        // Re-enables load more, which disableLoadMore turns off after a page comes back empty.
        refreshlayout.setEnableLoadMore(true);
        currentPage = 1;
        viewModel.getOrderList(UserUtils.getRegistId(getActivity()), currentPage);
    }

    @Override
    public void initViewObservable() {
        viewModel.orderListResponse.observe(this, orderDataBaseEntity -> {
            if (orderDataBaseEntity != null) {
                if (orderDataBaseEntity.getCode().equals("1")) {
                    // Page 1 replaces the list and later pages append; the second test also clears
                    // a list that holds nothing but an item of type 12 before new items are added.
                    if (currentPage == 1 || (mList.size() == 1 && mList.get(0).getItemType() == 12)) {
                        mList.clear();
                    }
                    OrderResponseData responseData = orderDataBaseEntity.getData(OrderResponseData.class);
                    List<OrderData> orderData = responseData.getRecords();
                    // Filtering happens here, after the page of 10 arrives: with state 2 and a
                    // page holding 3 orders in state 2, only those 3 are added.
                    if (orderData != null && orderData.size() > 0) {
                        if(state == -1){
                            mList.addAll(orderData);
                        }else {
                            for(OrderData order : orderData){
                                if(order.getOrderState() == state){
                                    mList.add(order);
                                }
                            }
                        }
                    } else {
                        // Only an empty or missing record list stops paging; a page whose orders
                        // all fail the filter leaves load more on.
                        disableLoadMore();
                    }
                    // The placeholder keeps the list non-empty. The next response clears it.
                    if (mList.size() == 0) {
                        // placeholder item shown as the empty view
                        OrderData emptyBean = new OrderData();
                        emptyBean.setItemViewType(12);
                        mList.add(emptyBean);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (mList.size() == 0) {
                        OrderData emptyBean = new OrderData();
                        emptyBean.setItemViewType(12);
                        mList.add(emptyBean);
                    }
                    adapter.notifyDataSetChanged();
                    // Example: a failed request for page 3 resets currentPage to 2, so the next
                    // load more asks for page 3 again.
                    if (currentPage > 1) {
                        currentPage -= 1;
                    }
                    // On a code other than "1" the data is cast to String and shown as the
                    // message.
                    ToastUtils.showShort((String) orderDataBaseEntity.getData());
                }
            } else if (currentPage > 1) {
                // A null value comes from getOrderList's error path; the page is rolled back the
                // same way.
                currentPage -= 1;
            }
        });
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Only items of type 10 open OrderDetailActivity, so taps on the placeholder do
            // nothing; the tapped order goes in the "bean" extra.
            if (mList.get(position).getItemType() == 10) {
                Intent intent;
                intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("bean", mList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSubClick(View v) {

    }
}
