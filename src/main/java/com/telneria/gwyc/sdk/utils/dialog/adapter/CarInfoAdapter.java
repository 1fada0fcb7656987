/*
 * Shows a list of cars, one row layout each, with the brand in parentheses and the car number. The
 * base adapter asks getItemLayoutId for the layout and obtainViewHolder for a holder, then calls
 * onBindViewHolder for each position. Click events go to the listener passed to the constructor,
 * which every holder receives.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.CarInfoBean;

public class CarInfoAdapter extends BaseRecyclerAdapter<CarInfoAdapter.ItemViewHolder, CarInfoBean.CarData> {
    private Context mContext;

    public CarInfoAdapter(Context context, BaseViewHolder.IViewHolderListener mListener) {
        this.mContext = context;
        // mListener is a base-adapter field. It must be set here, before any row is created,
        // because obtainViewHolder hands it to each holder.
        this.mListener = mListener;
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_window_popup_item_car_info;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        return new ItemViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CarInfoBean.CarData item = getItem(position);
        // A null item leaves the recycled row showing whatever text it held before.
        if (item!=null){
            // A brand "X" is shown as "(X)". A null brand concatenates to "(null)".
            holder.tvCarType.setText("("+item.getCarBrand()+")");
            holder.tvCarNumber.setText(item.getCarNumber());
        }
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_car_number)
        TextView tvCarNumber;

        public ItemViewHolder(View itemView, IViewHolderListener mListener) {
            super(itemView, mListener);
            // Fills the @BindView fields from itemView, so the row layout must contain both ids.
            ButterKnife.bind(this,itemView);
        }
    }
}
