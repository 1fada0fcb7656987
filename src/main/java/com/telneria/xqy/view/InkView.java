package com.telneria.xqy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * The handwritten-signature pad of the signing screens: the chat kit's pad (same strokes and
 * listeners) that also hands its drawing out as a bitmap.
 */
public class InkView extends com.platform.h5.pulgin.view.InkView {

    public interface InkListener extends com.platform.h5.pulgin.view.InkView.InkListener {
    }

    public InkView(Context context) {
        super(context);
    }

    public InkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The strokes drawn over backgroundColor (0 keeps the background transparent), at the view's
     * size.
     */
    public Bitmap getContentBitmap(int backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(backgroundColor);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
