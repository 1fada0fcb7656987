/*
 * Shows a single-choice list of oil guns, one checkbox per gun, with the chosen row index kept in
 * selectPosition. The adapter hands itself to each holder as listener, so a row tap reaches
 * holderOnClickListener and then setSelectPoint. setSelectPoint stores the index and rebinds every
 * row, and onBindViewHolder checks only the row whose position matches. Callers read the choice
 * back through getSelectItem or getSelectPosition.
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
import com.telneria.gwyc.sdk.entity.DataOilGun;

import java.util.List;

public class OilOrderGunAdapter extends BaseRecyclerAdapter<OilOrderGunAdapter.ItemViewHolder, DataOilGun.DataBean> implements BaseViewHolder.IViewHolderListener {

    public List<DataOilGun.DataBean> dataBeans;

    private int selectPosition = -1;//选中的位置

    public OilOrderGunAdapter(List<DataOilGun.DataBean> dataBeans) {
        // The first gun starts selected, replacing the -1 field default.
        selectPosition = 0;
        setData(dataBeans);
    }


    @Override
    public int getItemLayoutId(int i) {
        return R.layout.gwycsdk_list_item_oil_order_gun;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int i) {
        return new ItemViewHolder(view, this);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DataOilGun.DataBean mDataBean = getItem(position);
        if (mDataBean != null) {
            holder.listItemOilType.setText(mDataBean.getOilGunName());

            // Rows are recycled, so both branches are needed; setting only true would leave an old
            // check on a reused row.
            if (selectPosition == position) {
                holder.listItemOilType.setChecked(true);
            } else {
                holder.listItemOilType.setChecked(false);
            }
        }
    }

    public void setData(List<DataOilGun.DataBean> data,int pos){
        // The index is stored before the list is replaced, so any rebind started by setData
        // already sees the new choice.
        selectPosition = pos;
        setData(data);
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int position) {
        setSelectPoint(position);
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder viewHolder, int position) {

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

    public DataOilGun.DataBean getSelectItem() {
        return getItem(selectPosition);
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
