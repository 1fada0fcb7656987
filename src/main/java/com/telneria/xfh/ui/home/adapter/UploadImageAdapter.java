/*
 * Renders upload rows of several kinds from the UploadItem list, choosing each row's layout by
 * item type and filling it in convert. Type 2 rows load the item's image with Glide. Type 3 rows
 * forward taps on three text views to an OnAdapterClickListener. Type 1 rows, and rows of any
 * other type, show a fixed image.
 */
package com.telneria.xfh.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telneria.xfh.R;
import com.telneria.xfh.interfaces.OnAdapterClickListener;
import com.telneria.xfh.ui.home.data.UploadItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class UploadImageAdapter extends BaseMultiItemQuickAdapter<UploadItem, BaseViewHolder> {

    public static final int TYPE_AH = 1;
    public static final int TYPE_ADD = 2;
    public static final int TYPE_GX = 3;
    public static final int TYPE_FINISHED = 4;

    /**
     * Maps types 3, 1 and 2 to their row layouts. The item's type selects one of these when a row
     * is created.
     */
    public UploadImageAdapter(List<UploadItem> data) {
        super(data);
        addItemType(TYPE_GX, R.layout.xfh_item_shiming_bg);
        addItemType(TYPE_AH, R.layout.xfh_item_shiming_bg_x);
        addItemType(TYPE_ADD, R.layout.xfh_item_upload_type1);
    }

    private OnAdapterClickListener listener;

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadItem item) {
        // The branch is chosen from the holder's view type, which comes from the item type
        // registered above, not from the item's own fields.
        int itemType = helper.getItemViewType();
        Context context = helper.itemView.getContext();
        if (itemType == TYPE_ADD) {
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            Glide.with(context).load(item.item).into(iv_pic);
        } else if (itemType == TYPE_GX) {
            // Listeners are wired at bind time, so a listener set after rows are bound only takes
            // effect when those rows are bound again. Each bind also replaces the previous click
            // handlers on these views.
            if (listener != null) {
                helper.getView(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every action reports position 0, so the receiver tells the three actions
                        // apart by the view passed in.
                        listener.onAdapterClick(helper.getView(R.id.tv_video), 0);
                    }
                });

                helper.getView(R.id.tv_tips).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAdapterClick(helper.getView(R.id.tv_tips), 0);
                    }
                });

                helper.getView(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAdapterClick(helper.getView(R.id.tv_select), 0);
                    }
                });
            }
        } else if (itemType == TYPE_AH) {
            ImageView iv = helper.getView(R.id.iv);
            Glide.with(context).load(R.mipmap.xfh_ic_smah).into(iv);
        } else {
            ImageView iv = helper.getView(R.id.iv);
            Glide.with(context).load(R.mipmap.xfh_ic_smah).into(iv);
        }
    }
}
