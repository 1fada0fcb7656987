package com.telneria.lib.common.module_base.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image loading of the xsz pages over Glide, each load tied to its view. */
public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** A picture with rounded corners (radius in dp); the placeholder shows while it loads and when it fails. */
    public static void displayImageCorner(String url, ImageView imageView, int radiusDp, int placeholder) {
        int radius = Math.max(1, (int) (radiusDp * imageView.getResources().getDisplayMetrics().density));
        Glide.with(imageView).load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))
                .placeholder(placeholder).error(placeholder)
                .into(imageView);
    }
}
