/*
 * Renders each OrderScreenBean as an order filter chip: its name as text, a filled background with
 * white text when the item is chosen, and a hollow background with grey text when it is not.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.bean.OrderScreenBean;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 订单筛选 适配器
 */
public class ScreenOrderAdapter extends CarBaseQuickAdapter<OrderScreenBean> {

    /**
     * Choice mode flag, false from the constructor and changed only through setMultipleChoice.
     */
    private boolean mIsMultipleChoice;


    public ScreenOrderAdapter(List<OrderScreenBean> datas) {
        super(R.layout.gwycsdk_item_screen_order, datas);
        mIsMultipleChoice = false;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderScreenBean item) {
        TextView textView = holder.getView(R.id.tv_oder);
        textView.setText(item.getName());
        textView.setBackgroundResource(item.isChose() ? R.drawable.gwycsdk_bg_oil_pay_mode_3770eb : R.drawable.gwycsdk_bg_common_8dp_b4b8be_hollow);
        textView.setTextColor(ColorTransformUtils.getColor(item.isChose() ? R.color.theme_white : R.color.gwycsdk_color_63656b));
    }

    public void setMultipleChoice(boolean multipleChoice) {
        mIsMultipleChoice = multipleChoice;
    }
}
