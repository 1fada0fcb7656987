/*
 * Feeds a banner with images from local drawable resources. Each page is a full-size ImageView
 * created here and wrapped in ImageHolder, and onBindView sets the item's imageRes on it.
 */
package com.telneria.xwelfare.adapyer;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.telneria.xwelfare.bean.BirthdayBannerDataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BirthdayBannerDataBean, ImageHolder> {

    public ImageAdapter(List<BirthdayBannerDataBean> data) {
        super(data);
    }

    /**
     * Clears mDatas, adds the new items, then redraws all pages.
     */
    public void updateData(List<BirthdayBannerDataBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and trims whatever overflows instead of distorting the
        // picture.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BirthdayBannerDataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
    }
}
