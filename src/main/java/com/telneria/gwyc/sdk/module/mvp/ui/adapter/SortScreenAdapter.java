/*
 * Displays a list of screening options with a single chosen entry whose text is drawn in a
 * highlight color, while the rest use the normal color. The choice is stored as a list position,
 * starts at 0 and is changed through setChosePosition, which rebinds all rows.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.bean.OilScreenBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SortScreenAdapter extends CarBaseQuickAdapter<OilScreenBean> {

    /**
     * List position of the chosen option; 0 means the first entry is chosen by default.
     */
    private int mChosePosition=0;

    public SortScreenAdapter(List<OilScreenBean> data) {
        super(R.layout.gwycsdk_item_sort_screen, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OilScreenBean item) {
        // The position is looked up from the item itself, so the highlight follows the item's
        // index in the data list.
        int itemPosition = getItemPosition(item);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        tv_content.setText(item.getMapValue());

        if (mChosePosition == itemPosition) {
            tv_content.setTextColor(getContext().getResources().getColor(R.color.gwycsdk_color_3770eb));
        } else {
            tv_content.setTextColor(getContext().getResources().getColor(R.color.gwycsdk_color_34363b));
        }

    }


    /**
     * The position is stored as given and rebinds all rows; a position outside the list leaves no
     * row highlighted.
     */
    public void setChosePosition(int position) {
        mChosePosition = position;
        notifyDataSetChanged();
    }

    public int getChosePosition() {
        return mChosePosition;
    }
}
