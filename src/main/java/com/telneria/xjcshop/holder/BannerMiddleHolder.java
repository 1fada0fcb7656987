/*
 * Gives the banner widget one ImageView per page and loads that page's adCode picture into it.
 * createView must run before onBind, because onBind draws into the view that createView stored.
 * The same special-area placeholder is passed for both placeholder arguments.
 */
package com.telneria.xjcshop.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.view.banner.holder.BannerViewHolder;
import com.telneria.xjcshop.R;
import com.telneria.xjcshop.model.XJCBannerDataBean;

/** A page of the group-buy home's middle banner: the banner's picture. */
public class BannerMiddleHolder implements BannerViewHolder<XJCBannerDataBean.DataBean> {
    /**
     * Set in createView and reused by every later onBind of this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and crops the picture's overflow rather than leaving
        // bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, XJCBannerDataBean.DataBean data) {
        ImageLoaderManager.getInstance().displayImageForView(imageView, data.getAdCode(), R.mipmap.xjc_placeholder_special_area, R.mipmap.xjc_placeholder_special_area);
    }
}
