/*
 * Turns one ad of the top banner into a center-cropped picture.
 */
package com.telneria.xshop.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.view.banner.holder.BannerViewHolder;
import com.telneria.xshop.R;
import com.telneria.xshop.model.response.ADBannerModel;

/** A page of the mall home's top banner: the ad's picture. */
public class BannerTopHolder implements BannerViewHolder<ADBannerModel.DataBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // The view is kept in a field, so onBind works only after createView has run on this
        // holder.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, ADBannerModel.DataBean data) {
        // The picture address comes from getAdCode; the same placeholder fills both drawable
        // slots.
        ImageLoaderManager.getInstance().displayImageForView(imageView, data.getAdCode(), R.drawable.xqc_placeholder_common, R.drawable.xqc_placeholder_common);
    }
}
