/*
 * Shows a single-choice list of oil grades as checkboxes, with the chosen index in selectPosition
 * and the first grade chosen at start. Unlike the gun list, taps go to the listener passed to the
 * constructor, and every holder receives that listener. The adapter never changes the selection
 * itself; the caller does so through setSelectPoint, which stores the index and rebinds all rows.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataOilInfo;

import java.util.List;

public class OilOrderTypeAdapter extends BaseRecyclerAdapter<OilOrderTypeAdapter.ItemViewHolder, DataOilInfo.DataBean.PriceBean> {

    public List<DataOilInfo.DataBean.PriceBean> dataBeans;

    private int selectPosition = -1;//选中的位置

    public OilOrderTypeAdapter(List<DataOilInfo.DataBean.PriceBean> dataBeans, BaseViewHolder.IViewHolderListener listener) {
        // obtainViewHolder passes this stored listener to every new holder, so it must be set
        // before any rows are created.
        mListener = listener;
        selectPosition = 0;
        setData(dataBeans);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.gwycsdk_list_item_oil_order_typel;
    }


    @Override
    public ItemViewHolder obtainViewHolder(View view, int i) {
        return new ItemViewHolder(view, mListener);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DataOilInfo.DataBean.PriceBean mDataBean = getItem(position);
        if (mDataBean != null) {
            holder.listItemOilType.setText(mDataBean.getOil_quality());
            // Both states are set because recycled rows keep their previous check state.
            if (selectPosition == position) {
                holder.listItemOilType.setChecked(true);
            } else {
                holder.listItemOilType.setChecked(false);
            }
        }
    }

    public void setData(List<DataOilInfo.DataBean.PriceBean> data,int pos){
        // The index is stored before the list is replaced, so rows bound after setData show the
        // new choice.
        selectPosition = pos;
        setData(data);
    }


    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.list_item_oil_type)
        CheckBox listItemOilType;

        public ItemViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {
            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setSelectPoint(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public DataOilInfo.DataBean.PriceBean getSelectItem() {
        return getItem(selectPosition);
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
