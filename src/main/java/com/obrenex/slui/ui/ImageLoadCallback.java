package com.obrenex.slui.ui;

import android.widget.ImageView;

/** Lets the host fill the loading dialog's image (an animation of its own). */
public interface ImageLoadCallback {
    void onLoad(ImageView imageView);
}
