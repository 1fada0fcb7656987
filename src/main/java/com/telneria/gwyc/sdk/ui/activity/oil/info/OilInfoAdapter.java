/*
 * Shows one row per grade from a list of oil price entries. The constructor hands the list to the
 * base adapter, and getItem reads it back by position. Each row inflates the list-item layout and
 * is bound through ButterKnife in ItemViewHolder. The name is built from the grade plus "#" and a
 * petrol suffix, and the price gets a currency suffix.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.info;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataOilInfo;

import java.util.List;

/**
 * 油品价格列表
 */
public class OilInfoAdapter extends BaseRecyclerAdapter<OilInfoAdapter.ItemViewHolder, DataOilInfo.DataBean.PriceBean> {


    public OilInfoAdapter(List<DataOilInfo.DataBean.PriceBean> data) {
        setData(data);
    }



    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_oil_info;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        // The holder gets no listener, so rows carry no item callback from this adapter.
        return new ItemViewHolder(itemView, null);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DataOilInfo.DataBean.PriceBean item = getItem(position);
        // A null item leaves the holder untouched, so a recycled row keeps the text from its last
        // binding.
        if (item != null) {

            StringBuilder stringBuilder = new StringBuilder();
            // For example, a quality of 92 and a price of 7.5 give the name "92#汽油" and the price
            // "7.5元".
            holder.listItemOilInfoTvName.setText(stringBuilder.append(item.getOil_quality()).append("#").toString()+"汽油");

            holder.listItemOilInfoTvPrice.setText(item.getOil_price()+"元");
        }

    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.list_item_oil_info_tv_name)
        TextView listItemOilInfoTvName;
        @BindView(R.id.list_item_oil_info_tv_price)
        TextView listItemOilInfoTvPrice;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            // Fills the two @BindView fields through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
