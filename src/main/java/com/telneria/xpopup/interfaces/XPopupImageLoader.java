/*
 * ImageViewerPopupView calls loadImage for each page it creates, with that page's index and source
 * object.
 */
package com.telneria.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object url, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
