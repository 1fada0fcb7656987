package com.telneria.xfh.interfaces;

import android.view.ViewGroup;
import android.widget.ImageView;

/** An adapter asks its page to fill the image of the row at index (inside layout). */
public interface OnViewDisplayListener {
    void onLoadImge(ImageView imageView, int index, ViewGroup layout);
}
