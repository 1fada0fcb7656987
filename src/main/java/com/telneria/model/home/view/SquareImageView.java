/*
 * Makes the view square by measuring it with the width spec for both sides.
 */
package com.telneria.model.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view as high as it is wide. */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height gives the height the same mode and size limit as
        // the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
