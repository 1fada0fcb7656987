/*
 * Lists fuel grades with their prices as RecyclerView rows, built on the project's
 * BaseRecyclerAdapter. getItemLayoutId supplies the row layout, obtainViewHolder wraps each row
 * view in an ItemViewHolder with this adapter as its listener, and onBindViewHolder writes the
 * grade and price. Both click callbacks are empty, so rows do not react to taps.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataSearchOil;

import java.util.List;

public class OilPriceAdapter extends BaseRecyclerAdapter<OilPriceAdapter.ItemViewHolder, DataSearchOil.DataBean.PriceBean> implements BaseViewHolder.IViewHolderListener {

    private Context mContext;

    public OilPriceAdapter(Context context, List<DataSearchOil.DataBean.PriceBean> data) {
        this.mContext = context;
        setData(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_oil_order_price;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View item, int viewType) {
        return new ItemViewHolder(item, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final DataSearchOil.DataBean.PriceBean item = getItem(position);
        holder.tvOilType.setText(item.getOilQuality());
        // The price value is concatenated with a unit suffix as it is, with no number formatting
        // or rounding.
        holder.tvOilPrice.setText(item.getOilPrice() + "元/升");
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {

    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    /**
     * Row holder whose two text fields are filled by ButterKnife.bind, which runs after the base
     * holder has been constructed with the listener.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_oil_type)
        TextView tvOilType;
        @BindView(R2.id.tv_oil_price)
        TextView tvOilPrice;

        public ItemViewHolder(@NonNull View itemView, IViewHolderListener mListener) {
            super(itemView, mListener);
            ButterKnife.bind(this, itemView);
        }
    }
}
