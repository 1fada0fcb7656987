/*
 * Shows one picture per banner page: createView makes an ImageView and keeps it in a field, and
 * onBind loads the page's path into that view, so onBind relies on createView having run first on
 * the same holder.
 */
package com.telneria.xshop.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.view.banner.holder.BannerViewHolder;
import com.telneria.xshop.R;
import com.telneria.xshop.model.response.DataGoodsDetailBanner;

/** A page of a goods details banner: one of the goods' pictures. */
public class BannerTopViewHolder implements BannerViewHolder<DataGoodsDetailBanner.DataBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and cuts off whatever part of the picture overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, DataGoodsDetailBanner.DataBean data) {
        ImageLoaderManager.getInstance().displayImageForView(imageView, data.getPath(), R.drawable.xqc_placeholder_common, R.drawable.xqc_placeholder_common);
    }
}
