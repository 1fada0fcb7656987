/*
 * Shows a read-only list of oil grades with their unit price, one price bean per row. Each bind
 * writes the grade text and the price followed by the unit 元/升. The click and long-click callbacks
 * are empty, so tapping a row does nothing.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataOilInfo;

import java.util.List;

public class OilOrderPriceAdapter extends BaseRecyclerAdapter<OilOrderPriceAdapter.ItemViewHolder, DataOilInfo.DataBean.PriceBean> implements BaseViewHolder.IViewHolderListener {

    private Context mContext;


    public OilOrderPriceAdapter(Context context, List<DataOilInfo.DataBean.PriceBean> dataBeans) {
        mContext = context;
        setData(dataBeans);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.gwycsdk_item_oil_order_price;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int index) {
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int index) {
        DataOilInfo.DataBean.PriceBean item = getItem(index);
        holder.tvOilType.setText(item.getOil_quality());
        // String concatenation joins the price as given. For example, 7.5 shows as 7.5元/升, and a
        // null price shows as null元/升.
        holder.tvOilPrice.setText(item.getOil_price()+"元/升");
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int position) {

    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder viewHolder, int position) {

    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_oil_type)
        TextView tvOilType;

        @BindView(R2.id.tv_oil_price)
        TextView tvOilPrice;

        public ItemViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }


}
