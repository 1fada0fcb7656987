/*
 * Renders channel chips for a channel-editing grid. Each name is coloured by item type, fixed
 * position and selection. An add or remove icon appears only in edit mode, and setEdit switches
 * that mode and rebinds every row.
 */
package com.telneria.module_home.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telneria.common.model.ChannelModel;
import com.telneria.module_home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CustomChannel2Adapter extends BaseQuickAdapter<ChannelModel, BaseViewHolder> {
    private boolean isEdit = false;

    public CustomChannel2Adapter(List<ChannelModel> data) {
        super(R.layout.gx_index_item_channel, data);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

     @Override
    protected void convert(BaseViewHolder helper, ChannelModel item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getName());
        // Only type-0 items with fixed position 1 get the half-tone colour. A selected type-0 item
        // is then recoloured just below, whatever its fixed position.
        int textColor = item.getFixedPosition() == 1 && item.getItemType() == 0 ? R.color.title_black_color_half : R.color.title_black_color;
        textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), textColor));
        if (item.getItemType() == 0 && item.isSelect()) {
            textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_3770EB));
        }
        ImageView imv_icon = helper.getView(R.id.delete);
        // Type 1 gets the plus icon; every other type gets the minus icon.
        imv_icon.setImageResource(item.getItemType() == 1 ? R.mipmap.home_add_chanel_plus : R.mipmap.home_add_channel_reduce);
        if (isEdit) {
            imv_icon.setVisibility(View.VISIBLE);
            // In edit mode, type-0 channels whose code is "recommend" or "follow" still show no
            // icon, so they never appear removable.
            if (item.getItemType() == 0 && ("recommend".equals(item.getCode()) || "follow".equals(item.getCode()))) {
                imv_icon.setVisibility(View.GONE);
            }
        } else {
            imv_icon.setVisibility(View.GONE);
        }
    }
}
