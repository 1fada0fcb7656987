/*
 * Lists one company's cars with number and brand, marking the row whose index equals checkSelect
 * with a checked box and a highlighted background. checkSelect starts at -1, which matches no row,
 * until setCheckSelect is called.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OtherCarAdapter extends CarBaseQuickAdapter<CompanyCarNumBean.CompanyData.CarNum> {
    /**
     * -1 means no car is chosen.
     */
    private int checkSelect = -1;

    public OtherCarAdapter(List<CompanyCarNumBean.CompanyData.CarNum> data) {
        super(R.layout.gwycsdk_item_other_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCarNumBean.CompanyData.CarNum item) {
        helper.setText(R.id.tv_car_number, item.getCarNumber())
                .setText(R.id.tv_car_brand, item.getCarBrand());
        CheckBox view = helper.getView(R.id.cb_all_chose);
        // getItemPosition finds the item's index in the data. The checkbox and the background
        // below use the same test, so they always agree.
        view.setChecked(getItemPosition(item) == checkSelect);
        LinearLayout llContent = helper.getView(R.id.ll_content);
        if (getItemPosition(item) == checkSelect) {
            llContent.setBackgroundResource(R.drawable.gwycsdk_ab_common_8dp_1200b9b9);
        } else {
            llContent.setBackgroundResource(R.drawable.gwycsdk_shape_ra8_f6f6f8);
        }
    }

    /**
     * Redraws all rows so the old selection loses its check and highlight.
     */
    public void setCheckSelect(int checkSelect) {
        this.checkSelect = checkSelect;
        notifyDataSetChanged();
    }

}
