package com.telneria.xinyou.uikit.ui.im.util;

import android.content.Context;

/**
 * The size an image is shown at in the chat: at most 40% of the screen's width on its longer side,
 * and no side under 20% of it, keeping the proportions.
 */
public class ImageSize {

    private final Context context;
    private final double imageWidth;
    private final double imageHeight;
    private double width;
    private double height;

    public ImageSize(Context context, double imageWidth, double imageHeight) {
        this.context = context;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public ImageSize invoke() {
        double screen = context.getResources().getDisplayMetrics().widthPixels;
        double max = screen * 0.4;
        double min = screen * 0.2;
        if (imageWidth <= 0 || imageHeight <= 0) {
            width = height = 0;
            return this;
        }
        double scale = Math.min(1, max / Math.max(imageWidth, imageHeight));
        width = Math.max(min, imageWidth * scale);
        height = Math.max(min, imageHeight * scale);
        return this;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
