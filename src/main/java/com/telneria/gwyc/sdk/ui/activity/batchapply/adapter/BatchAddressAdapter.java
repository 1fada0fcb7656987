/*
 * Shows a batch of trips as RecyclerView rows, each built from one approval list record. Every row
 * shows a start time, an end time, a start address and an end address. All rows use one fixed
 * layout, and each holder's views are bound by ButterKnife in its constructor. onBindViewHolder
 * copies the four strings as they are, with no formatting. Click and long-click callbacks do
 * nothing.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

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
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;

public class BatchAddressAdapter extends BaseRecyclerAdapter<BatchAddressAdapter.ItemViewHolder, DataApprovalList.DataBeanX.DataBean> implements BaseViewHolder.IViewHolderListener {

    private Context mContext;

    public BatchAddressAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_batch_address;
    }

    @Override
    public ItemViewHolder obtainViewHolder(@NonNull View view, int viewtype) {
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
        // A null record leaves the row as it was, so a recycled holder keeps the previous record's
        // text.
        DataApprovalList.DataBeanX.DataBean dataBean = getItem(position);
        if (null == dataBean) {
            return;
        }
        viewHolder.tvBeginTime.setText(dataBean.getStartTime());
        viewHolder.tvEndTime.setText(dataBean.getEndTime());
        viewHolder.tvStartAddress.setText(dataBean.getStartAddress());
        viewHolder.tvEndAddress.setText(dataBean.getEndAddress());
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int position) {

    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter that created it;
     * ButterKnife fills the four fields from itemView during construction.
     */
    class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_begin_time)
        TextView tvBeginTime;
        @BindView(R2.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R2.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R2.id.tv_end_address)
        TextView tvEndAddress;

        public ItemViewHolder(@NonNull View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder viewHolder, int position) {

    }
}
