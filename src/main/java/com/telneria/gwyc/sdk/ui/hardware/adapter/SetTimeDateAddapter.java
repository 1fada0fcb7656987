/*
 * Shows the weekday names from a string array resource as toggle items in a RecyclerView and
 * tracks which are chosen. The adapter is its own holder listener. A click adds or removes that
 * item's 1-based position, as a string, in selected_index and redraws every row. onBindViewHolder
 * then styles each row by checking that list.
 */
package com.telneria.gwyc.sdk.ui.hardware.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;

import java.util.ArrayList;

public class SetTimeDateAddapter extends BaseRecyclerAdapter<BaseViewHolder, HardwareBean> implements BaseViewHolder.IViewHolderListener {
    private Context context;
    private String[] data_list;
    /**
     * Holds strings from "1" upward, one per selected row, so position 0 is stored as "1".
     * getSelected_index returns this live list, and setSelected_index adopts the caller's list
     * without copying, so both sides see later toggles.
     */
    private ArrayList<String> selected_index = new ArrayList<>();
    private Resources res;

    public SetTimeDateAddapter(Context context) {
        this.context = context;
        this.res = context.getResources();
        data_list = res.getStringArray(R.array.gwycsdk_weekname);
    }

    public ArrayList<String> getSelected_index() {
        return selected_index;
    }

    public void setSelected_index(ArrayList<String> selected_index) {
        this.selected_index = selected_index;
        this.notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        return data_list.length;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_hardware_date;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemViewHolder vholder = (ItemViewHolder) holder;
        vholder.date_text.setText(data_list[position]);
        // Position 2 is looked up as "3"; a match shows the indicator and blue style, otherwise
        // the indicator is set INVISIBLE rather than GONE, so the row keeps its layout space.
        if (selected_index.contains(position + 1 + "")) {
            vholder.date_indicator.setVisibility(View.VISIBLE);
            vholder.date_text.setTextColor(res.getColor(R.color.gwycsdk_color_667bc2));
            vholder.date_text.setBackgroundResource(R.drawable.gwycsdk_shape_6dp_solid_blue_stroke);
        } else {
            vholder.date_indicator.setVisibility(View.INVISIBLE);
            vholder.date_text.setTextColor(res.getColor(R.color.gwycsdk_color_878890));
            vholder.date_text.setBackgroundResource(R.drawable.gwycsdk_shape_6dp_solid_gray);
        }
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        if (selected_index.contains(position + 1 + "")) {
            // The argument is a String, so ArrayList.remove(Object) runs and drops the matching
            // value rather than the element at an index.
            selected_index.remove(position + 1 + "");
        } else {
            selected_index.add(position + 1 + "");
        }
        // A full refresh re-runs onBindViewHolder for the rows on screen, so their styling follows
        // the updated list.
        this.notifyDataSetChanged();

    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }


    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.date_container)
        RelativeLayout date_container;
        @BindView(R2.id.date_text)
        TextView date_text;
        @BindView(R2.id.date_indicator)
        ImageView date_indicator;
        View itemView;

        public ItemViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {
            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

            // The whole item is clickable, so a tap anywhere on it toggles that day.
            itemView.setOnClickListener(this);
        }
    }

}
