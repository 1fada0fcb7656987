/*
 * Shows a list of StaffEntity rows, each with a name, an optional next arrow and a delete icon.
 * The adapter is also the holders' click listener: a delete tap reaches holderOnClickListener.
 * That method removes the entity from the data and tells a SignApprovalActivity host about it. It
 * then reports the position to the OnClickCallBack given at construction. Arrow visibility follows
 * the isShowArrow flag, which setShowArrow changes before redrawing every row.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.SignApprovalActivity;

import java.util.List;

public class ShowStaffAdapter extends BaseRecyclerAdapter<ShowStaffAdapter.ItemViewHolder, StaffEntity> implements BaseViewHolder.IViewHolderListener {

    private boolean isShowArrow;
    private OnClickCallBack mOnClickCallBack;

    public ShowStaffAdapter(List<StaffEntity> list, OnClickCallBack onClickCallBack) {
        this.mOnClickCallBack = onClickCallBack;
        setData(list);
    }

    public void setShowArrow(boolean showArrow) {
        this.isShowArrow = showArrow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_show_staff;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        StaffEntity staffEntity = getItem(position);
        if (staffEntity != null) {
            holder.tvName.setText(staffEntity.getName());
            // The arrow is hidden on the last row and, when arrows are off, on every row; e.g.
            // with 3 rows and arrows on, positions 0 and 1 show it and position 2 does not.
            if (getDataSize() - 1 == position || !isShowArrow) {
                holder.listItemIvNext.setVisibility(View.GONE);
            } else {
                holder.listItemIvNext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        StaffEntity item = getItem(position);
        // Removal is by object, so with equal duplicate entries the first match goes; the position
        // reported below is the index from before the removal.
        getData().remove(item);
        notifyDataSetChanged();
        if (view.getContext() instanceof SignApprovalActivity) {
            ((SignApprovalActivity) view.getContext()).delete(item);
        }
        mOnClickCallBack.onClickResult(position);
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.list_item_iv_header)
        ImageView listItemIvHeader;
        @BindView(R2.id.list_item_iv_delete)
        ImageView listItemIvDelete;
        @BindView(R2.id.list_item_iv_next)
        ImageView listItemIvNext;
        @BindView(R2.id.list_item_tv_name)
        TextView tvName;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // The holder itself is the delete icon's click listener, so delete taps go through the
            // IViewHolderListener passed in, which here is the adapter.
            listItemIvDelete.setOnClickListener(this);
        }
    }

    public interface OnClickCallBack {
        void onClickResult(int position);
    }

}
