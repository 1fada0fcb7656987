/*
 * An image view for a floating marker that slides sideways against the right screen edge, over 500
 * ms with deceleration. displayView shows it in full, flush with the edge, and disappearView
 * leaves half of it past the edge. Its width comes from the layout_width attribute read at
 * construction, not from measuring.
 */
package com.telneria.xfete.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.obrenex.slutils.PixUtils;
import com.telneria.xfete.R;

/**
 * 浮标外包装类
 */
public class XFeteFloatImageView extends AppCompatImageView {

    public int width = 0;
    public int height = 0;

    public XFeteFloatImageView(Context context) {
        this(context,null);
    }

    public XFeteFloatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XFeteFloatImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.XFeteFloatImageView);

        // Pixel size from XML; -1 if the attribute is absent, and match_parent or wrap_content are
        // stored as their negative constants.
        width = a.getLayoutDimension(R.styleable.XFeteFloatImageView_android_layout_width, -1);
        height = a.getLayoutDimension(R.styleable.XFeteFloatImageView_android_layout_height, -1);
        a.recycle();
    }

    public void displayView(){
        // Target x is screen width minus view width: on a 1080 px screen a 120 px view lands at
        // 960.
        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).x(PixUtils.screenWidth() - width).start();
    }

    public void disappearView(){
        // Same 1080 px screen and 120 px view: target x is 1020, so half the view is off screen.
        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).x(PixUtils.screenWidth() - width / 2f).start();
    }

}
