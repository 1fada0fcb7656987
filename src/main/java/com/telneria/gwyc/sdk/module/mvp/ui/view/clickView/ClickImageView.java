/*
 * Image view that changes its look when pressed. The constructor reads the attributes and picks
 * one of two effects, a ripple background or a colour-matrix filter, and the ripple wins if both
 * are enabled. On the filter path, onTouchEvent sets the filter on press and clears it on release
 * or cancel.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.view.clickView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.telneria.gwyc.sdk.R;

/**
 * 按下变色的View
 */

public class ClickImageView extends AppCompatImageView {
    /**
     * A 4x5 colour matrix that is identity apart from the last column. Indexes 4, 9 and 14 add an
     * offset to red, green and blue, so -30 darkens each channel by 30 on the 0-255 scale and
     * leaves alpha unchanged.
     */
    public float[] filters = new float[]{
            1, 0, 0, 0, -30,
            0, 1, 0, 0, -30,
            0, 0, 1, 0, -30,
            0, 0, 0, 1, 0
    };
    // 是否有颜色过滤
    private boolean havaFilter;
    // 是否有水波纹效果
    private boolean haveRipple;
    public ClickImageView(Context context) {
        this(context, null);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClickImageView);
        int colorRipple = typedArray.getColor(R.styleable.ClickImageView_gwycsdk_colorRipple, 0xe6000000);
        havaFilter = typedArray.getBoolean(R.styleable.ClickImageView_gwycsdk_haveFilter, true);
        haveRipple = typedArray.getBoolean(R.styleable.ClickImageView_gwycsdk_haveRipple, false);
        boolean overRipple = typedArray.getBoolean(R.styleable.ClickImageView_gwycsdk_rippleOver, true);
        boolean filterLightOrDark = typedArray.getBoolean(R.styleable.ClickImageView_gwycsdk_filterLightOrDark, false);
        if(haveRipple){
            //切记优先使用水波效果，水波不能和filters同时存在。
            havaFilter = false;
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                // The current background becomes the ripple's content, so it still shows under the
                // ripple.
                Drawable content = getBackground();
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(colorRipple);
                // overRipple picks the mask: null when true, or a solid shape filled with the
                // ripple colour when false.
                setBackground(new RippleDrawable(ColorStateList.valueOf(colorRipple), content, overRipple ? null :shape));
            }
        }else{
            //生成滤镜
            float lightNumber = typedArray.getFloat(R.styleable.ClickImageView_gwycsdk_filterLightNumber, filterLightOrDark ? 30 :-30);
            // The same offset goes into the red, green and blue rows. The default is +30 to
            // lighten when filterLightOrDark is true, and -30 to darken otherwise.
            filters[4] = lightNumber;
            filters[9] = lightNumber;
            filters[14] = lightNumber;

        }
        typedArray.recycle();
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first, so click handling still fires on the filter path.
        boolean handled = super.onTouchEvent(event);
        //有水波纹时直接执行系统自带的处理方式，否则进行变色处理。
        if(haveRipple){
            return handled;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //点击时，添加滤镜
                if(havaFilter)
                {
                    setColorFilter(new ColorMatrixColorFilter(filters));
                }

                // Returning true on press even with no filter keeps the rest of the gesture coming
                // to this view. Without it, the release that clears the filter would never arrive.
                return true;


            case MotionEvent.ACTION_UP:
            // Release and cancel fall through to return false. ACTION_MOVE is not handled, so the
            // filter stays on while the finger drags.
            case MotionEvent.ACTION_CANCEL:
                //恢复
                clearColorFilter();
        }
        return false;
    }
}
