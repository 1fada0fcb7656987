/*
 * Lists the goods of one category in a two-column grid. A tap opens the goods' detail route in the
 * in-app browser, on the mall's H5 package. The fragment owns the goods list that the adapter
 * reads. loadData replaces the list's contents with the parsed answer and then tells the adapter,
 * so the grid follows the list.
 */
package com.telneria.xshop.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slutils.AppUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.xshop.R;
import com.telneria.xshop.adapter.IndexGoodsListAdapter;
import com.telneria.xshop.helper.XShopCommonHelper;
import com.telneria.xshop.model.XShopMainViewModel;
import com.telneria.xshop.model.response.DataBottomGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab of the mall home: the goods of the category in the argument "id" (-1 the
 * recommended goods), two a row; a tap opens the goods' detail page of the mall's H5 app.
 */
public class XShopIndexGoodsListFragment extends BaseFragment {
    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned.
     */
    private final List<DataBottomGoods> goods = new ArrayList<>();
    private IndexGoodsListAdapter adapter;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.xshop_fragment_index_goods_list, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView list = findViewById(R.id.rcv_goods_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new IndexGoodsListAdapter(getContext(), goods);
        adapter.setOnItemClickListener(position -> {
            DataBottomGoods item = goods.get(position);
            // A tap goes through only when FastClickUtils.isCanClick allows it for this item.
            if (FastClickUtils.isCanClick(getContext(), item)) {
                new BrowserActivity.Builder().setTitle(AppUtils.getAppName()).setLoadType(1).setTitleStatus(1)
                        .setPackageName("com.telneria.h5.xxf.mall")
                        .setRouteParams(XShopCommonHelper.getInstance().getGoodsDetailsUrl(item.getSkuId(), item.getChannelId()))
                        .launch(getActivity());
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // No arguments, or no "id" key, reads as -1, which means the recommended goods.
        int categoryId = getArguments() == null ? -1 : getArguments().getInt("id", -1);
        XShopMainViewModel.call(XShopMainViewModel.request("goods/category").addParam("categoryId", categoryId), data -> {
            // Clearing first makes each answer replace the grid instead of adding to it; a null
            // answer leaves the grid empty.
            goods.clear();
            if (data != null) goods.addAll(JSON.parseArray(data.toString(), DataBottomGoods.class));
            // The whole grid is redrawn, since any number of items may have changed.
            adapter.notifyDataSetChanged();
        });
    }
}
