/*
 * Shows a list of overlapping route records in the gwycsdk_item_repetition_route layout.
 * onBindViewHolder writes each item's overlapped process id into tvApproveNum and its time range
 * into tvTime. The adapter passes itself to every holder as the click listener. Both callbacks are
 * empty, so taps and long presses on rows do nothing.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;

public class RepetitionRouteAdapter extends BaseRecyclerAdapter<RepetitionRouteAdapter.ItemViewHolder, RouteRepetitionBean.RepetitionData.RepetitionList> implements BaseViewHolder.IViewHolderListener{

    private Context mContext;

    public RepetitionRouteAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_repetition_route;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemLayout, int viewType) {
        // Passes the adapter itself as the listener, so row clicks arrive at the two empty
        // callbacks below.
        return new ItemViewHolder(itemLayout, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        RouteRepetitionBean.RepetitionData.RepetitionList entity = getItem(position);
        // This runs on every bind and overwrites the text a recycled holder showed for its
        // previous row.
        holder.tvApproveNum.setText(entity.getOverlappedProcessId());
        // The time range is set only when both ends are non-empty, for example "08:00" and "09:00"
        // give "08:00~09:00". Otherwise tvTime is cleared.
        if (!TextUtils.isEmpty(entity.getStartTime()) && !TextUtils.isEmpty(entity.getEndTime())) {
            holder.tvTime.setText(entity.getStartTime() + "~" + entity.getEndTime());
        } else {
            holder.tvTime.setText("");
        }
    }

    /**
     * Left empty: a tap on a row has no effect.
     */
    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {

    }

    /**
     * Left empty: a long press on a row has no effect.
     */
    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }



    /**
     * Inner holder whose two TextView fields are filled by ButterKnife.bind when it is
     * constructed, before any bind call.
     */
    class ItemViewHolder extends BaseViewHolder{

        @BindView(7538)
        TextView tvApproveNum;
        @BindView(7953)
        TextView tvTime;

        public ItemViewHolder(View view, IViewHolderListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
        }
    }


}
