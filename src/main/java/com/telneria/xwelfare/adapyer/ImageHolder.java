/*
 * Holds the page view as an ImageView; the constructor casts, so it must receive an ImageView.
 */
package com.telneria.xwelfare.adapyer;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
