/*
 * Shows already-chosen cars as a read-only list. Each type-1 row has a permanently checked
 * checkbox, the car picture loaded through a single Glide RequestManager, and brand, plate and
 * use-type text. No selection state or click handling exists here, so the rows are for display
 * only.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.CanChoseCarBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GoingOutChoseCarAdapter extends BaseMultiItemQuickAdapter<CanChoseCarBean.ChoseCar, BaseViewHolder> {
    private Activity mContext;
    private RequestManager with;

    public GoingOutChoseCarAdapter(Activity context, List<CanChoseCarBean.ChoseCar> data) {
        super(data);
        mContext = context;
        // Only type 1 has a layout registered.
        addItemType(1, R.layout.gwycsdk_item_car_type_chose);
        with = Glide.with(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanChoseCarBean.ChoseCar item) {
        // Rows of any other type are left unbound.
        if (item.getItemType() == 1) {
            CheckBox checkBoxChose = helper.getView(R.id.cb_short);
            checkBoxChose.setChecked(true);
            // Making the box unclickable keeps it checked, since the user cannot untick it.
            checkBoxChose.setClickable(false);
            ImageView ivCar = helper.getView(R.id.iv_car);
            // A null picture URL falls back to the bundled default car image.
            with.load(item.getCarPicUrl() == null ? R.drawable.gwycsdk_car_img_defult : item.getCarPicUrl()).into(ivCar);
            TextView tvCarName = helper.getView(R.id.tv_car_name);
            TextView tvPlateNumber = helper.getView(R.id.tv_plate_number);
            TextView tvUseType = helper.getView(R.id.tv_use_type);
            tvCarName.setText(item.getCarBrand());
            tvPlateNumber.setText(item.getCarNumber());
            tvUseType.setText(item.getUseTypeName());
        }
    }
}
