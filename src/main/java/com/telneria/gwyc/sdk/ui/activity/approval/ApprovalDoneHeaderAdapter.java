/*
 * Recycler adapter for a header row of summary tiles, each built from one
 * DataReportRoute.DataBean. The item's value, unit and title go into three text views, and the
 * title gets a left icon chosen by the item's key. The key-to-icon table is filled once in the
 * constructor and read on every bind. Holders pass this adapter as their click listener, but both
 * click callbacks are empty, so tiles do not react to taps.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.response.DataReportRoute;

import java.util.HashMap;
import java.util.Map;

public class ApprovalDoneHeaderAdapter extends BaseRecyclerAdapter<ApprovalDoneHeaderAdapter.ItemViewHolder, DataReportRoute.DataBean> implements BaseViewHolder.IViewHolderListener {

    /**
     * Maps a data key to a drawable resource id; only four keys are present.
     */
    private Map<String, Integer> map;

    public ApprovalDoneHeaderAdapter() {
        initImg();
    }

    private void initImg() {
        map = new HashMap<>();
        map.put("totalRoute", R.mipmap.gwycsdk_list_item_approval_done_header_iv_1);
        map.put("totalTravel", R.mipmap.gwycsdk_list_item_approval_done_header_iv_2);
        map.put("totalApplyRoute", R.mipmap.gwycsdk_list_item_approval_done_header_iv_3);
        map.put("totalApplyTravel", R.mipmap.gwycsdk_list_item_approval_done_header_iv_4);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_list_approval_done_header_item;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        return new ItemViewHolder(view, this);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DataReportRoute.DataBean data = getItem(position);
        holder.approvalDoneHeaderNumber.setText(data.getValue());
        holder.approvalDoneHeaderText.setText(data.getUnit());
        holder.approvalDoneHeaderTitle.setText(data.getTitle());
        // The icon goes in the left slot only, and the zeros leave top, right and bottom empty.
        // The key must be one of the four in map, because map.get returns null for any other key
        // and a null Integer cannot be unboxed to the int parameter.
        holder.approvalDoneHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(map.get(data.getKey()),0,0,0);
    }


    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.approval_done_header_title)
        TextView approvalDoneHeaderTitle;
        @BindView(R2.id.approval_done_header_number)
        TextView approvalDoneHeaderNumber;
        @BindView(R2.id.approval_done_header_text)
        TextView approvalDoneHeaderText;
        @BindView(R2.id.item_list_approval_cardview)
        CardView itemListApprovalCardview;

        public ItemViewHolder(View view, BaseViewHolder.IViewHolderListener listener) {
            // ButterKnife.bind runs after super so the four fields are filled before
            // onBindViewHolder reads them.
            super(view, listener, true);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Required by IViewHolderListener and left empty.
     */
    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {

    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }
}
