/*
 * Shows station types as a single-choice list of checkboxes. selectPosition marks the chosen row,
 * and onBindViewHolder checks and colours that row and unchecks every other. While binding the
 * chosen row, it also stores that item's biz type in choseType, which getChoseType returns.
 * setSelectPoint moves the choice and rebinds all rows, so choseType only changes once the newly
 * chosen row has been bound.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.GasStationBean;

import java.util.List;

public class RightPopupAdapter extends BaseRecyclerAdapter<RightPopupAdapter.ItemViewHolder, GasStationBean.StationData> {

    private Context mContext;
    /**
     * Starts at 0, so the first item shows as chosen before any setSelectPoint call.
     */
    private int selectPosition = 0;
    /**
     * Holds null until the chosen row has been bound at least once.
     */
    private String choseType;

    public RightPopupAdapter(Context context, List<GasStationBean.StationData> mList, BaseViewHolder.IViewHolderListener
            listener) {
        this.mContext = context;
        this.mListener = listener;
        setData(mList);
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(5367)
        CheckBox cbChoseType;

        public ItemViewHolder(View view, IViewHolderListener listener) {
            // The flag passed to super has no effect in this file.
            super(view, listener, true);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_right_popup;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemLayout, int viewType) {
        return new ItemViewHolder(itemLayout, mListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        GasStationBean.StationData entity = getItem(position);
        // Example: after setSelectPoint(2), row 2 is checked in colour 415294 and choseType
        // becomes item 2's biz type, while rows 0 and 1 are unchecked in 41485d.
        if (selectPosition == position) {
            holder.cbChoseType.setChecked(true);
            holder.cbChoseType.setText(entity.getTypeName());
            holder.cbChoseType.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_415294));
            choseType = entity.getBizType();
        } else {
            holder.cbChoseType.setChecked(false);
            holder.cbChoseType.setText(entity.getTypeName());
            holder.cbChoseType.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_41485d));
        }
    }

    /**
     * A point outside the list matches no row, so nothing is checked and choseType keeps its
     * previous value.
     */
    public void setSelectPoint(int point) {
        selectPosition = point;
        notifyDataSetChanged();
    }

    public String getChoseType() {
        return choseType;
    }
}
