/*
 * Shows one page of goods for a location and activity level in a two-column grid. initView builds
 * the adapter over the fragment's own goods list. loadData asks XJCViewModel for page 1 and
 * replaces that list's contents with the answer, so the adapter shows the new rows after
 * notifyDataSetChanged.
 */
package com.telneria.xjcshop.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.ui.BaseFragment;
import com.telneria.xjcshop.R;
import com.telneria.xjcshop.adapter.XJCHotRecommendGoodsAdapter;
import com.telneria.xjcshop.model.XJCGoodsDataModel;
import com.telneria.xjcshop.viewmodel.XJCViewModel;

import java.util.ArrayList;
import java.util.List;

/** A tab under the group-buy home: the goods of one activity level's location, two a row. */
public class XJCTopicGoodsListFragment extends BaseFragment {
    private final String locationId;
    private final String activityLocation;
    private final List<XJCGoodsDataModel> goods = new ArrayList<>();
    private XJCHotRecommendGoodsAdapter adapter;

    public XJCTopicGoodsListFragment(String locationId, String activityLocation) {
        this.locationId = locationId;
        this.activityLocation = activityLocation;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_xjc_topic_goods_list, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView list = findViewById(R.id.rcv_goods_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter is given this same list object, which is why loadData edits goods in place
        // instead of making a new list.
        adapter = new XJCHotRecommendGoodsAdapter(getContext(), goods, R.layout.item_xjc_recommond_goods_list);
        list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The callback uses adapter, so initView must have run first; a null answer leaves the
        // grid empty.
        XJCViewModel.getTopicGoods(locationId, activityLocation, 1, data -> {
            goods.clear();
            if (data != null) goods.addAll(data);
            adapter.notifyDataSetChanged();
        });
    }
}
