/*
 * Shows an approval's attachment images as rounded thumbnails, and tapping one opens the image
 * viewer over every attachment, starting at the tapped one.
 */
package com.telneria.approval.adapter;

import android.widget.ImageView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.commonHrm.utils.GlideUtil;
import com.telneria.commonHrm.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckDetailAnnexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckDetailAnnexAdapter(List<String> data) {
        super(R.layout.item_check_detail_annex, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_annex);
        imageView.setOnClickListener(v -> {
            // The URL list is copied from the adapter's data at tap time, so it matches the
            // current data; getAdapterPosition gives the viewer's start index, e.g. the third
            // thumbnail opens at index 2.
            ArrayList<String> images = new ArrayList<>();
            for (String op : getData()) {
                images.add(op); //这里的op为获取到的图片地址
            }
            ActivityLauncher.startToImageShowActivity(getContext(), images, helper.getAdapterPosition());
        });
        // Corners are rounded by 5 dp converted to pixels, and xrk serves as both placeholder and
        // error image.
        GlideUtil.loadRoundImage(getContext(), item, ScreenUtils.dip2px(getContext(), 5.0F), imageView, R.drawable.xrk, R.drawable.xrk);
    }

}
