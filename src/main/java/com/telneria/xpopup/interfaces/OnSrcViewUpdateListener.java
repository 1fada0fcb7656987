package com.telneria.xpopup.interfaces;

import com.telneria.xpopup.impl.ImageViewerPopupView;

/** Told when the viewer pages to another image, so the caller can point it at that image's view. */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
