package com.telneria.gwyc.comm.lib.photoview;

import android.graphics.RectF;

/** Where a photo was shown on screen, so a PhotoView can animate back to it. */
public class Info {
    final RectF rect;

    public Info(RectF rect) {
        this.rect = new RectF(rect);
    }
}
