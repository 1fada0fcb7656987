/*
 * Shows available cars as RecyclerView rows, each with number, brand and image, and with a marker
 * on one chosen row. The chosen row is a single position index shared by binding,
 * setChosePosition, setChooseCarId and getChoseCar. The setters refresh every row so the marker
 * moves. Each holder receives this adapter as its listener, and row clicks are forwarded by
 * position to the listener set with setOnClickListener.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.ui.activity.batchapply.view.RoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class CarAdapter extends BaseRecyclerAdapter<CarAdapter.ItemViewHolder, UsableCarBean.UsableCar> implements BaseViewHolder.IViewHolderListener {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_car_pager;
    }

    class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_car_num)
        TextView  tvCarNum;
        @BindView(R2.id.tv_car_type)
        TextView  tvCarType;
        @BindView(R2.id.iv_car)
        ImageView ivCar;
        @BindView(R2.id.iv_choose)
        ImageView ivChoose;

        public ItemViewHolder(@NonNull View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One Glide request manager and one set of RoundTransform options, built once in the
     * constructor and reused for every row.
     */
    private RequestManager   with;
    private RequestOptions   options;
    private Context          mContext;
    /**
     * Starts at 0, so the first car carries the marker until another position is chosen.
     */
    private int              mChosePosition = 0;

    public CarAdapter(Context context) {
        mContext = context;
        with = Glide.with(context);
        new RequestOptions().centerCrop();
        options = RequestOptions.bitmapTransform(new RoundTransform(mContext, 3));

    }

    @Override
    public ItemViewHolder obtainViewHolder(@NonNull View itemView, int viewtype) {
        return new ItemViewHolder(itemView,  this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
        UsableCarBean.UsableCar usableCar = getItem(position);
        if (null == usableCar) {
            return;
        }
        viewHolder.tvCarNum.setText(usableCar.getCarNumber());
        viewHolder.tvCarType.setText(usableCar.getCarBrand());

        // 无图片地址时显示默认车辆图片
        Object image=usableCar.getCarPicUrl()==null?(Object) Integer.valueOf(R.drawable.gwycsdk_car_img_defult):(Object) usableCar.getCarPicUrl();
        with.load(image).apply(options).into(viewHolder.ivCar);
        if (mChosePosition == position) {
            viewHolder.ivChoose.setVisibility(View.VISIBLE);

        } else {
            viewHolder.ivChoose.setVisibility(View.GONE);
        }

    }

    /**
     * 设置选中位置
     */
    public void setChosePosition(int chosePosition) {
        mChosePosition = chosePosition;
        // Rebinds every row because both the previously marked row and the newly marked row must
        // change.
        notifyDataSetChanged();
    }

    /**
     * 选中指定 id 的车辆
     */
    public void setChooseCarId(String chooseCarId) {
        if (getData()!=null && getData().size()!=0){
            for(int i=0;i<getData().size();i++){
                // Linear search by id, where the first match wins and refreshes the list; no match
                // leaves the previous choice and skips the refresh.
                if (chooseCarId.equals(getData().get(i).getId())){
                    mChosePosition=i;
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }


    public UsableCarBean.UsableCar getChoseCar() {
        if (getData()!=null && getData().size()!=0){
            // Returns the item at the chosen index, or null when the list is null or empty.
            return getItem(mChosePosition);
        }
       return null;
    }


    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int position) {
        mOnItemClickListener.onItemListener(position);
    }

    public interface OnItemClickListener {
        void onItemListener(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder viewHolder, int position) {

    }
}
