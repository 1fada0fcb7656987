package com.telneria.xinyou.uikit.ui.im.widget;

/**
 * Rounds an avatar's corners: the served jp.wasabeef transformation under the chat kit's name.
 */
public class RoundedCornersTransformation extends jp.wasabeef.glide.transformations.RoundedCornersTransformation {

    public RoundedCornersTransformation(int radius, int margin) {
        super(radius, margin);
    }
}
