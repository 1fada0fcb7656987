/*
 * Binds the oil tab titles. The selected tab gets a background that depends on its position (left
 * for the first, right for the last, middle otherwise), full opacity, 18sp text and the highlight
 * color. Unselected tabs get no background, 0.7 opacity and 16sp. Binding a selected item also
 * records its position.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil.OilTabBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChildOilTitleAdapter extends CarBaseQuickAdapter<OilTabBean> {

    private int chosePosition = 0;      //标记选择是哪个位置的item

    public ChildOilTitleAdapter(List<OilTabBean> data) {
        super(R.layout.gwycsdk_item_child_oil_title, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OilTabBean entity) {
        int position = holder.getLayoutPosition();
        int indexBg = 0;
        // Checked before the last-item case, so a single-tab list gets the left background.
        if (position == 0) {
            indexBg = R.drawable.gwycsdk_icon_child_oil_tab_bg_left;
        } else if (position == getData().size() - 1) {
            indexBg = R.drawable.gwycsdk_icon_child_oil_tab_bg_right;
        } else {
            indexBg = R.drawable.gwycsdk_icon_oil_tab_bg_mid;
        }
        holder.setText(R.id.tv_title, entity.title)
                .setBackgroundResource(R.id.ll_bg, entity.selected ? indexBg : 0);


        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setAlpha(entity.selected ? 1.0f : 0.7f);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, entity.selected ? 18.0f : 16.0f);
        if (entity.selected) {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.gwycsdk_color_3370eb));
        } else {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.gwycsdk_color_34363b));
        }

        // Updated only when a selected item is bound and never cleared, so it holds the position
        // of the last selected item bound.
        if (entity.selected) {
            chosePosition = position;
        }
    }
}
