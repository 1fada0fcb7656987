/*
 * Backs the horizontal type strip: each row is a CheckBox showing a partner name, and only the row
 * at the selected position is checked. The selection lives in selectPosition, which starts at -1
 * for none. setData with a position and setSelectPoint move it, and getSelectType reads the
 * selected item. The click listener is handed to every holder, so taps go to whoever set it; the
 * checked row changes only when setSelectPoint is called.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataOilTypeList;

import java.util.List;

public class OilTypeAdapter extends BaseRecyclerAdapter<OilTypeAdapter.ItemViewHolder, DataOilTypeList.DataBean> {

    private int selectPosition = -1;

    public List<DataOilTypeList.DataBean> dataBeans;

    public OilTypeAdapter(List<DataOilTypeList.DataBean> list, BaseViewHolder.IViewHolderListener mListeners) {
        this.mListener = mListeners;
        setData(list);

    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_type_oil;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View item, int viewType) {
        return new ItemViewHolder(item, mListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A null item leaves the recycled row's previous text and check state unchanged.
        DataOilTypeList.DataBean dataBean = getItem(position);
        if (dataBean != null) {
            holder.listItemOilType.setText(dataBean.getPartnerName());
            // The check state is set explicitly on every bind because recycled rows would
            // otherwise keep their last state.
            if (selectPosition == position) {
                holder.listItemOilType.setChecked(true);
            } else {
                holder.listItemOilType.setChecked(false);
            }
        }
    }

    /**
     * Replaces the selection and the list together; for example, setData(list, 0) marks the first
     * row.
     */
    public void setData(List<DataOilTypeList.DataBean> list, int position) {
        selectPosition = position;
        setData(list);
    }

    public void setSelectPoint(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws every row so the old row clears its check and the new one shows it.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public DataOilTypeList.DataBean getSelectType() {
        // A negative selection is changed to 0 and stored, so this call also selects the first
        // item. For example, starting from the initial -1 it returns item 0, and getSelectPosition
        // then reports 0.
        if (selectPosition < 0) {
            selectPosition = 0;
        }
        return getItem(selectPosition);
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.list_item_oil_type)
        CheckBox listItemOilType;

        public ItemViewHolder(@NonNull View itemView, IViewHolderListener mListener) {
            super(itemView, mListener, true);
            ButterKnife.bind(this, itemView);
        }

    }
}
