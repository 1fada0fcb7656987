/*
 * Lists usable cars with a picture, car number, use-type name and a checkbox, keeping exactly one
 * selected index. The adapter is also its own holder listener: a row click stores that row as
 * mSelectPosition and redraws all rows so only that row is checked. getSelectPosition turns the
 * index back into the chosen car, or null.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.utils.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class DriveCarAdapter extends BaseRecyclerAdapter<DriveCarAdapter.ItemViewHolder, UsableCarBean.UsableCar> implements BaseViewHolder.IViewHolderListener{
    private Context mContext;
    /**
     * One Glide request manager, built from the context in the constructor and reused for every
     * row's image.
     */
    private RequestManager with;
    /**
     * Index of the checked car. It starts at 0, so the first car is chosen before any click;
     * getSelectPosition treats -1 as no selection.
     */
    private int mSelectPosition=0;

    public DriveCarAdapter(Context context) {
        this. mContext = context;
        with = Glide.with(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_drive_car;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        // Passing this adapter as the listener routes row clicks to holderOnClickListener below.
        return new ItemViewHolder(view,this);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        UsableCarBean.UsableCar item = getItem(position);
        if (item != null) {
            // When the car has no picture URL, the bundled default car drawable is loaded instead.
            with.load(item.getCarPicUrl()==null? R.drawable.gwycsdk_ic_default_car :item.getCarPicUrl()).into(holder.carImg);
            holder.tvCarNumber.setText(item.getCarNumber());
            holder.tvLeaseType.setText(item.getUseTypeName());
            // Both branches set the box, so a recycled row does not keep a previous check.
            if (mSelectPosition ==position){
                holder.cbShort.setChecked(true);
            }else{
                holder.cbShort.setChecked(false);
            }
        }
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // Clicking row 2 makes it the selection and redraws every row, unchecking whichever was
        // checked before.
        mSelectPosition =position;
        notifyDataSetChanged();
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    /**
     * Returns null when there are no cars or the selection is -1. Otherwise it reads getData() at
     * mSelectPosition.
     */
    public UsableCarBean.UsableCar getSelectPosition(){
        if (getData().size()==0||mSelectPosition ==-1){
            return  null;
        }else{
            return  getData().get(mSelectPosition);
        }
    }
    public void setmSelectPosition(int selectPosition){
        // Redraws all rows so the checkbox follows the new index.
        this.mSelectPosition =selectPosition;
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.car_img)
        CircleImageView carImg;
        @BindView(R.id.tv_car_number)
        TextView tvCarNumber;
        @BindView(R.id.tv_lease_type)
        TextView tvLeaseType;
        @BindView(R.id.cb_short)
        CheckBox cbShort;
        public ItemViewHolder(View itemView, IViewHolderListener mListener) {
            super(itemView, mListener);
            ButterKnife.bind(this,itemView);
        }
    }
}
