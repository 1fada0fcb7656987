/*
 * Shows the usable cars in a RecyclerView and marks one of them with a blue check icon. New data
 * arrives through setData, which re-derives the selection from the stored car id through
 * initSelectPosition; setSelectCarId does the same when the id changes. mSelectPosition is the
 * single index that onBind compares against, and getSelectPosition turns it back into a car. When
 * initSelectPosition settles on a row, it fires OnChoseCarListener, and the receiver can then call
 * getSelectPosition.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerFHAdapter;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class CarSelectAdapter extends BaseRecyclerFHAdapter<UsableCarBean.UsableCar> {
    private Context mContext;
    private RequestManager with;
    /**
     * Index into getData() of the checked row, or -1 for none.
     */
    private int mSelectPosition = -1;
    private OnChoseCarListener mOnChoseCarListener;
    /**
     * Car to preselect. When it is null or empty, the first row is chosen instead.
     */
    private String mCarId;

    public CarSelectAdapter(Context context, OnChoseCarListener listener) {
        mContext = context;
        mOnChoseCarListener = listener;
        // One Glide RequestManager, tied to the adapter's context, serves every row bind.
        with = Glide.with(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_item_car_select, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, UsableCarBean.UsableCar data) {
        if (data != null) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // A null picture URL falls back to the bundled default car image.
            with.load(data.getCarPicUrl() == null ? R.drawable.gwycsdk_car_img_defult : data.getCarPicUrl()).into(holder.ivCar);
            holder.tvModel.setText(data.getCarBrand());
            holder.tvNumber.setText(data.getCarNumber());
            holder.tvCarType.setText(data.getUseTypeName());
            // Only the row whose position equals mSelectPosition gets the blue icon, so at most
            // one row is checked at a time.
            if (mSelectPosition == RealPosition) {
                holder.cbShort.setImageResource(R.drawable.gwycsdk_icon_blue_check);
            } else {
                holder.cbShort.setImageResource(R.drawable.gwycsdk_icon_check_no);
            }
        }
    }

    @Override
    public void setData(List<UsableCarBean.UsableCar> datas) {
        // The base class stores the list first, so initSelectPosition matches against the new
        // rows.
        super.setData(datas);
        initSelectPosition();
    }

    /**
     * Picks the selection from mCarId, or picks the first row when no id is set. Only a successful
     * match or a non-empty list calls the listener. A matched id refreshes the list before
     * returning. An unmatched id keeps the previous mSelectPosition while it is still in range.
     */
    private void initSelectPosition() {
        if (getData() == null) {
            return;
        }
        if (!TextUtils.isEmpty(mCarId)) {
            for (int i = 0; i < getData().size(); i++) {
                if (mCarId.equals(getData().get(i).getId())) {
                    mSelectPosition = i;
                    mOnChoseCarListener.onChoseResult();
                    notifyDataSetChanged();
                    return;
                }
            }
            // An unmatched id clears a selection only if it falls outside the new list. For
            // example, an old selection of 5 with 3 new rows becomes -1, while an old selection of
            // 1 stays 1 and points at whatever car is now second.
            if (mSelectPosition >= getData().size()) {
                mSelectPosition = -1;
            }
        } else {
            if (getData().size() != 0) {
                mSelectPosition = 0;
                mOnChoseCarListener.onChoseResult();
            } else {
                mSelectPosition = -1;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * No range check is done here. Callers must pass -1 or a valid index, because
     * getSelectPosition reads getData().get at this value.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Re-runs the selection against the current data, so the listener can fire immediately if the
     * id matches.
     */
    public void setSelectCarId(String carId) {
        mCarId = carId;
        initSelectPosition();
    }

    /**
     * Returns null for an empty list or no selection; otherwise returns the car at the stored
     * index.
     */
    public UsableCarBean.UsableCar getSelectPosition() {
        if (getData().size() == 0 || mSelectPosition == -1) {
            return null;
        } else {
            return getData().get(mSelectPosition);
        }
    }

    public static class ItemViewHolder extends Holder {
        @BindView(R2.id.cb_short)
        ImageView cbShort;
        @BindView(R2.id.iv_car)
        ImageView ivCar;
        @BindView(R2.id.tv_model)
        TextView tvModel;
        @BindView(R2.id.tv_number)
        TextView tvNumber;
        @BindView(R2.id.tv_car_type)
        TextView tvCarType;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class before the row is
            // used.
            ButterKnife.bind(this, itemView);
            itemView.setFocusable(false);
        }
    }

    /**
     * Carries no arguments. The receiver learns which car was chosen from getSelectPosition.
     */
    public interface OnChoseCarListener {
        void onChoseResult();
    }
}
