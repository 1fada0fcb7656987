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
}
