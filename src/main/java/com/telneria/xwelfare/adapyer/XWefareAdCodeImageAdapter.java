/*
 * Feeds the home banner. Page 0 always shows the bundled beginner-guidance image and ignores its
 * data item. Every other page loads the item's adCode through the shared image loader. Pages are
 * full-size ImageViews wrapped in ImageHolder.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeDataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 轮播图
 */
public class XWefareAdCodeImageAdapter extends BannerAdapter<XWefareHomeDataBean.AdCodeBean.DataBean, ImageHolder> {
    public Context context;

    public XWefareAdCodeImageAdapter(List<XWefareHomeDataBean.AdCodeBean.DataBean> data, Context context) {
        super(data);
        this.context = context;
    }

    /**
     * Swaps the held items and redraws; the first item still shows the guidance image.
     */
    public void updateData(List<XWefareHomeDataBean.AdCodeBean.DataBean> data) {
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
        // FIT_XY stretches the image to the page bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, XWefareHomeDataBean.AdCodeBean.DataBean data, int position, int size) {
        if (position == 0) {
            holder.imageView.setImageResource(R.mipmap.beginner_guidance);
        } else {
            // The adCode value is passed directly to displayImageForView as the image source.
            ImageLoaderManager.getInstance().displayImageForView(holder.imageView, data.getAdCode());
        }

    }
}
