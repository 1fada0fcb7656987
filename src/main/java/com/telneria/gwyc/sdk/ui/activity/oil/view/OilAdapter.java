/*
 * Fills a list of fuel station rows from search results. Each row shows the name, address, brand
 * label, distance, travel time, three payment badges and a nested horizontal list of prices. The
 * base adapter supplies items through getItem and creates holders from the layout id and
 * obtainViewHolder, while onBindViewHolder maps one result onto its holder. Each holder builds its
 * own price adapter once and receives the item's price list on every bind.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataSearchOil;
import com.telneria.gwyc.sdk.entity.response.DataReportRoute;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.util.List;

/**
 * 油站列表适配器
 */
public class OilAdapter extends BaseRecyclerAdapter<OilAdapter.ItemViewHolder, DataSearchOil.DataBean.PoisBean> {
    private Context mContext;
    public List<DataReportRoute.DataBean> dataBeans;

    /**
     * The click listener goes to the inherited field before setData, so holders created afterwards
     * receive it through obtainViewHolder.
     */
    public OilAdapter(Context context, List<DataSearchOil.DataBean.PoisBean> dataBeans, BaseViewHolder.IViewHolderListener listner) {
        this.mContext = context;
        this.mListener = listner;
        setData(dataBeans);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_oil;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, mListener);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, int i) {
        DataSearchOil.DataBean.PoisBean poisBean = getItem(i);
        // Rows are kept out of RecyclerView's recycle pool, so each holder and its nested price
        // list stay tied to one position, at the cost of a new holder per row.
        itemViewHolder.setIsRecyclable(false);
        // A null item leaves every view as the layout or an earlier bind left it.
        if (poisBean != null) {
            itemViewHolder.setData(poisBean.getPrice());

            itemViewHolder.listItemOilAdress.setText(poisBean.getAddress());
            try {
                // A distance of "0" hides the label; any other value is parsed as a whole number
                // and formatted. A non-numeric or null value throws NumberFormatException, which
                // is caught and logged so the rest of the row is still bound.
                if ("0".equals(poisBean.getDistance())) {
                    itemViewHolder.listItemOilDistants.setVisibility(View.GONE);
                } else {
                    itemViewHolder.listItemOilDistants.setVisibility(View.VISIBLE);
                    itemViewHolder.listItemOilDistants.setText(FormatDataUtil.formatKm(Integer.valueOf(poisBean.getDistance())));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Each badge is shown only when its flag equals 1; every other value hides it.
            if (poisBean.getCanUseCard() == 1) {
                itemViewHolder.listItemOilIsusercom.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.listItemOilIsusercom.setVisibility(View.GONE);
            }
            if (poisBean.getCanUseBalance() == 1) {
                itemViewHolder.listItemOilIsBalance.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.listItemOilIsBalance.setVisibility(View.GONE);
            }
            if (poisBean.getCanUseWhiteStrip() == 1) {
                itemViewHolder.listItemOilIsWhitestrip.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.listItemOilIsWhitestrip.setVisibility(View.GONE);
            }
            try {
                // The time label is made visible before parsing, so it stays shown only when the
                // duration parses and formats, e.g. "600" goes to formatHm(600); any exception
                // hides it again.
                itemViewHolder.listItemOilTime.setVisibility(View.VISIBLE);
                itemViewHolder.listItemOilTime.setText(FormatDataUtil.formatHm(Integer.valueOf(poisBean.getDuration())));
            } catch (Exception e) {
                e.printStackTrace();
                itemViewHolder.listItemOilTime.setVisibility(View.GONE);
            }
            // Only the first row, position 0, shows the sub label.
            if (i == 0) {
                itemViewHolder.listItemOilSub.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.listItemOilSub.setVisibility(View.GONE);
            }
            itemViewHolder.listItemOilTitle.setText(poisBean.getName());
            // Type codes are compared as exact strings, with the constant on the left so a null
            // type code just falls through; any code not listed gets the generic station label.
            if ("010101".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("中国石化");
            } else if ("010102".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("中国石油");
            } else if ("010103".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("壳牌");
            } else if ("010104".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("美孚");
            } else if ("010105".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("加德士");
            } else if ("010107".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("东方");
            } else if ("010108".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("中石油碧辟");
            } else if ("010109".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("中石化碧辟");
            } else if ("0101010".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("道达尔");
            } else if ("0101011".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("埃索");
            } else if ("0101012".equals(poisBean.getTypecode())) {
                itemViewHolder.listItemOilType.setText("中化道达尔");
            } else {
                itemViewHolder.listItemOilType.setText("加油站");
            }
        }
    }


    /**
     * Holds one row's views and its own price adapter, created once per holder.
     */
    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.list_item_oil_title)
        TextView listItemOilTitle;
        @BindView(R2.id.list_item_oil_sub)
        TextView listItemOilSub;
        @BindView(R2.id.list_item_oil_distants)
        TextView listItemOilDistants;
        @BindView(R2.id.list_item_oil_time)
        TextView listItemOilTime;
        @BindView(R2.id.list_item_oil_type)
        TextView listItemOilType;
        @BindView(R2.id.list_item_oil_canusecard)
        TextView listItemOilIsusercom;
        @BindView(R2.id.list_item_oil_canusebalance)
        TextView listItemOilIsBalance;
        @BindView(R2.id.list_item_oil_white_strip)
        TextView listItemOilIsWhitestrip;
        @BindView(R2.id.list_item_oil_adress)
        TextView listItemOilAdress;
        @BindView(R2.id.rv_oil_price)
        RecyclerView rvOilPrice;

        private OilPriceAdapter oilPriceAdapter;

        public ItemViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {
            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);

            // The price adapter starts with no data; setData fills it on each bind.
            oilPriceAdapter = new OilPriceAdapter(itemView.getContext(), null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            // Prices run in a single horizontal row inside each station item.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvOilPrice.setAdapter(oilPriceAdapter);
            rvOilPrice.setLayoutManager(linearLayoutManager);
        }


        public void setData(List<DataSearchOil.DataBean.PriceBean> price) {
            oilPriceAdapter.setData(price);
        }

    }
}
