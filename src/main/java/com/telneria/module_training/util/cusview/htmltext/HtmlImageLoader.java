package com.telneria.module_training.util.cusview.htmltext;

import android.graphics.Bitmap;

/**
 * The pictures of a question's HTML text, loaded one by one.
 */
public interface HtmlImageLoader {

    interface Callback {
        void onLoadComplete(Bitmap bitmap);
    }
}
