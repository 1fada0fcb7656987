/*
 * A vertical LinearLayout in which each addDrawable appends a square image below the last one, and
 * clearDrawable empties the column.
 */
package com.telneria.model.floating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The floating window's column of card pictures. */
public class FloatingView extends LinearLayout {

    public FloatingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addDrawable(Drawable drawable) {
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(drawable);
        // 48 dp converted to pixels. For example, density 2.0 gives 96 × 96 px images.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(image, new LayoutParams(size, size));
    }

    public void clearDrawable() {
        removeAllViews();
    }
}
