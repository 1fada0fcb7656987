package com.telneria.xpopup.photoview;

import android.widget.ImageView;

/** A tap on a PhotoView: x and y are the tap's place as fractions (0..1) of the view's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
