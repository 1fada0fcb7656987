/*
 * Single-choice list of selectable cars, each shown with a checkbox, image, brand, plate and use
 * type. The chosen row is tracked as chosePosition. A row tap sets it directly, records the car's
 * id and notifies the listener. setChoseCarId and addData set it by re-deriving through
 * resetChosePosition. convert checks the box only on the row at chosePosition, and getChoseCar
 * returns that car.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.CanChoseCarBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public class FirstChoseCarAdapter extends BaseMultiItemQuickAdapter<CanChoseCarBean.ChoseCar, BaseViewHolder>
        implements OnItemChildClickListener {
    private Activity mContext;
    private RequestManager with;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the chosen car in getData(), or -1 when none.
     */
    private int chosePosition = -1;
    private List<CanChoseCarBean.ChoseCar> mChoseCarList;
    /**
     * Id used by resetChosePosition to find the row to select.
     */
    private String mChoseId;

    public FirstChoseCarAdapter(Activity context, List<CanChoseCarBean.ChoseCar> data) {
        super(data);
        mContext = context;
        mChoseCarList = data;
        // Only item type 1 has a layout registered, so items must report type 1.
        addItemType(1, R.layout.gwycsdk_item_car_type_chose);
        with = Glide.with(mContext);
        setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (R.id.ll_chose_car == view.getId()) {
            // A null entry is ignored. For other rows, mOnItemClickListener must have been set.
            if (getData().get(position) == null) {
                return;
            }
            chosePosition = position;
            mChoseId = getData().get(chosePosition).getId();
            // The tap does not refresh rows by itself, so the checkboxes change on the next bind.
            mOnItemClickListener.onChose();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CanChoseCarBean.ChoseCar item) {
        CheckBox checkBoxChose = helper.getView(R.id.cb_short);
        // The row whose layout position equals chosePosition is the only one checked.
        if (chosePosition == helper.getLayoutPosition()) {
            checkBoxChose.setChecked(true);
        } else {
            checkBoxChose.setChecked(false);
        }
        ImageView ivCar = helper.getView(R.id.iv_car);
        with.load(item.getCarPicUrl() == null ? R.drawable.gwycsdk_car_img_defult : item.getCarPicUrl()).into(ivCar);
        TextView tvCarName = helper.getView(R.id.tv_car_name);
        TextView tvPlateNumber = helper.getView(R.id.tv_plate_number);
        TextView tvUseType = helper.getView(R.id.tv_use_type);
        tvCarName.setText(item.getCarBrand());
        tvPlateNumber.setText(item.getCarNumber());
        tvUseType.setText(item.getUseTypeName());
        View layoutChose = helper.getView(R.id.ll_chose_car);
        // The row container carries its checkbox as a tag, and the checkbox carries the car id.
        layoutChose.setTag(checkBoxChose);
        helper.getView(R.id.cb_short).setTag(item.getId());
    }

    public CanChoseCarBean.ChoseCar getChoseCar() {
        // Returns null for an empty list or no choice.
        if (getData().size() == 0 || chosePosition == -1) {
            return null;
        } else {
            return getData().get(chosePosition);
        }
    }

    //根据id设置选中车辆
    public void setChoseCarId(String choseId) {
        mChoseId = choseId;
        resetChosePosition();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void addData(Collection<? extends CanChoseCarBean.ChoseCar> newData) {
        // Rows are appended first, so the id search covers the new cars too.
        super.addData(newData);
        resetChosePosition();
    }

    /**
     * With an id set, a match selects that row. No match
     * keeps the old position. Without an id, the first row is selected, or -1 for an empty list.
     */
    private void resetChosePosition() {
        if (getData() == null) {
            return;
        }
        if (!TextUtils.isEmpty(mChoseId)) {
            for (int i = 0; i < getData().size(); i++) {
                if (mChoseId.equals(getData().get(i).getId())) {
                    chosePosition = i;
                    // The first row with a matching id wins. For example, an id found at index 2
                    // sets chosePosition to 2.
                    break;
                }
            }
        } else {
            if (getData().size() != 0) {
                chosePosition = 0;
            } else {
                chosePosition = -1;
            }
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onChose();
    }
}
