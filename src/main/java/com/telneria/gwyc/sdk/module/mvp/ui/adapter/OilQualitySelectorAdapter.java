/*
 * Lists fuel grade strings and marks the row at selectedIndex, which starts at 0, as activated
 * with a different text size.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OilQualitySelectorAdapter extends CarBaseQuickAdapter<String> {

    private int selectedIndex = 0;

    public OilQualitySelectorAdapter(List<String> data) {
        super(R.layout.gwycsdk_item_oil_quailty_selector, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String quality) {
        holder.setText(R.id.tv_text, quality);

        // Compared with the adapter position; setSelectedIndex does not rebind, so the caller must
        // refresh the rows.
        boolean activate = holder.getAdapterPosition() == selectedIndex;
        holder.getView(R.id.tv_text).setActivated(activate);

        TextView v = holder.getView(R.id.tv_text);
        // The selected row uses the smaller size, 14sp against 17sp for the others, in
        // TextView.setTextSize's default scaled-pixel unit.
        float textSize = activate ? 14 : 17;
        v.setTextSize(textSize);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public OilQualitySelectorAdapter setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }
}
