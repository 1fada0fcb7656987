/*
 * Shows image paths as square grid cells sized from the screen width, with an optional trailing
 * "add" cell. Each bind recomputes the cell side as screen width minus the padding in dp, divided
 * by spanCount. It then shows either the add placeholder or the path loaded by Glide and cropped
 * to that square. isEdit controls only whether photo cells show the change icon.
 */
package com.telneria.module_training.maue.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneria.module_training.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.List;

/**
 *
 * @Description: 试题题型是图片adapter
 *
 */
public class ExamChildImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int width = 0;
    int spanCount = 1;
    int padding;
    boolean isEdit = true;

    public ExamChildImageAdapter(Context context, List<String> list, int spanCount, int padding, boolean isEdit) {
        super(R.layout.item_publish_photo, list);
        this.padding = padding;
        this.spanCount = spanCount;
        this.isEdit = isEdit;


    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        // Cell side in pixels, e.g. a 1080px screen and 30dp padding at density 3 (90px) with
        // spanCount 3 give (1080 - 90) / 3 = 330. Integer division drops the remainder, and a
        // spanCount of 0 throws ArithmeticException.
        width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), padding)) / spanCount;
        ImageView imageView = holder.getView(R.id.img_photo);
        ImageView imgIcon = holder.getView(R.id.img_icon_change);
        TextView hintTxt = holder.getView(R.id.tv_hint_photo);
        int topPadding = ScreenUtils.dip2px(getContext(), 16);
        int add = ScreenUtils.dip2px(getContext(), 8);
        // Inner spacing is fixed at 8dp on the sides and 16dp on top, whatever the padding
        // argument is.
        holder.itemView.setPadding(add, topPadding, add, 0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.width = width;
        lp.height = width;
        // Layout params are replaced on every bind so each cell is width by width.
        holder.itemView.setLayoutParams(lp);
        // 最后一项为 "add" 时显示添加按钮
        if (holder.getAdapterPosition() == getData().size() - 1 && path == "add") {
            // Runs only for the last row when path is the same String instance as the literal
            // "add", because == compares references. Clearing Glide first stops a pending load
            // from overwriting the placeholder.
            Glide.with(getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.ic_add_image);
            imgIcon.setVisibility(View.GONE);
            hintTxt.setVisibility(View.VISIBLE);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // override(width, width) asks Glide for a bitmap already scaled to the cell size.
            Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions().centerCrop().override(width, width)).load(path).into(imageView);
            if (isEdit) {
                imgIcon.setVisibility(View.VISIBLE);
            } else {
                imgIcon.setVisibility(View.GONE);
            }
            // The hint is hidden for photo cells and shown again for the add cell.
            hintTxt.setVisibility(View.GONE);

        }

    }
}
