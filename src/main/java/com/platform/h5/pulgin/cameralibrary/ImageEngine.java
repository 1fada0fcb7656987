package com.platform.h5.pulgin.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** How the capture and album plug-in loads pictures: the host hands in its image loader. */
public interface ImageEngine {

    void loadPhoto(Context context, String url, ImageView imageView);

    void loadGifAsBitmap(Context context, String url, ImageView imageView);

    void loadGif(Context context, String url, ImageView imageView);

    Bitmap getCacheBitmap(Context context, String uri, int width, int height) throws Exception;
}
