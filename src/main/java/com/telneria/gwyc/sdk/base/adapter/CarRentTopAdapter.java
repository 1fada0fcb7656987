/*
 * Binds a list of car entries to RecyclerView rows that show a picture, a plate text and a brand
 * text, and keeps one selected row whose marker is visible. Tapping a row's card reads the
 * position stored as the card's tag in onBindViewHolder and passes it to setCurrentIndex, which
 * redraws every row. It then forwards that position to the optional ItemClickListener. The
 * selected index starts at 0 and is shared by binding, the click handler and
 * getCurrentSelectedIndex.
 */
package com.telneria.gwyc.sdk.base.adapter;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.ui.activity.carrent.CarRentActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class CarRentTopAdapter extends RecyclerView.Adapter<CarRentTopAdapter.VH> {

    private CarRentActivity mContext;
    /**
     * Held as passed in, so getItemCount reads the caller's list, and changes to it show only
     * after a notify call.
     */
    private List<CarBean.DataBean> list;
    private ItemClickListener listener;
    private Resources res;
    private LayoutInflater inflater;

    // 当前选中位置
    private int currentIndex=0;

    public CarRentTopAdapter(CarRentActivity mContext, List<CarBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
        res = mContext.getResources();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public int getCurrentSelectedIndex(){
        return currentIndex;
    }

    /**
     * Rebinds every row with notifyDataSetChanged so the old marker hides and the new one shows;
     * there is no bounds check, and an index outside the list leaves no row marked.
     */
    public void setCurrentIndex(int position){
        currentIndex = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gwycsdk_item_car_rent_travel_vehicle_multi_car, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        CarBean.DataBean data = list.get(position);

        if (position == currentIndex) {
            holder.car_data_seleced.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift when the selection moves.
            holder.car_data_seleced.setVisibility(View.INVISIBLE);
        }

        // The click listener is set once per holder, so the bound position travels through this
        // tag to tell a recycled card which row it now shows.
        holder.car_data_area.setTag(position);

        // With no picture URL, the bundled default car image is loaded instead.
        Glide.with(mContext).load(data.getCarPic() == null ? R.mipmap.gwycsdk_bg_rentcar_car_default : data.getCarPic()).into(holder.car_data_pic);
        holder.car_data_pic_plate.setText(data.getCarNumber());
        holder.car_data_pic_num.setText(data.getCarBrand());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {

        ImageView car_data_seleced;

        ImageView car_data_pic;

        /**
         * 车牌号
         */
        TextView car_data_pic_plate;


        /**
         * 车辆型号
         */
        TextView car_data_pic_num;

        /**
         * 车辆信息卡片
         */
        RelativeLayout car_data_area;

        public VH(View itemView) {
            super(itemView);

            car_data_seleced = itemView.findViewById(R.id.car_data_seleced);
            car_data_pic = itemView.findViewById(R.id.detail_car_pic);
            car_data_pic_plate = itemView.findViewById(R.id.detail_car_pic_plate);
            car_data_pic_num = itemView.findViewById(R.id.detail_car_pic_num);
            car_data_area = itemView.findViewById(R.id.car_data_area);

            // Any failure while reading the tag or notifying is logged and swallowed, leaving the
            // selection as it was at the point of failure.
            car_data_area.setOnClickListener(v -> {
                try {
                    Integer postion = (Integer) v.getTag();
                    // Selection changes before the callback runs, so getCurrentSelectedIndex
                    // already returns the tapped position inside onItemClickListener.
                    setCurrentIndex(postion);
                    if(listener!=null){
                        listener.onItemClickListener(postion);
                    }
                }catch (Exception e){
                    Log.e("Exception",e.getMessage());
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(int position);
    }
}
