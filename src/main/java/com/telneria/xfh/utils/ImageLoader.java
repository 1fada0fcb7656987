package com.telneria.xfh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telneria.xfh.ui.main.XfhSdkManager;

/** Pictures of the module through Glide. */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** The picture cropped to the view with rounded corners of the radius (px). */
    public void loadImageWidthCon(Context context, String url, ImageView view, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(view);
    }

    /** A picture of the module's file server, asked for with the module's site as Referer. */
    public void loadImageWidthRefer(Context context, String url, ImageView view) {
        if (url == null || url.isEmpty()) return;
        String referer = XfhSdkManager.getInstance().getBaseUrl();
        Object model = referer == null ? url : new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", referer).build());
        Glide.with(context).load(model).into(view);
    }
}
