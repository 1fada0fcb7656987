/*
 * Frame layout that builds its own background from XML attributes. A GradientDrawable carries the
 * shape, fill, gradient and stroke. It is wrapped in a LayerDrawable inset by the stroke paddings,
 * and optionally in a RippleDrawable. onMeasure can force one side to a ratio of the other. The
 * private setBackground() overloads View.setBackground(Drawable); the constructor and
 * setRadiusCorner both call it to rebuild the whole background.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.view.clickView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telneria.gwyc.sdk.R;

/**
 * 可设置形状背景的布局
 */

public class RecShapeFrameLayout extends FrameLayout {

    /**
     * 0 turns the aspect-ratio rule in onMeasure off.
     */
    private float heightWidthRatio = 0;
    /**
     * When true the height is derived from the width, and when false the width is derived from the
     * height.
     */
    private boolean baseOnWidthOrHeight = true;
    private boolean havaRipple;

    /**
     * When non-zero, this replaces all four per-corner radii.
     */
    private int radiusCorner;
    private int radiusTopLeft;
    private int radiusTopRight;
    private int radiusBottomLeft;
    private int radiusBottomRight;

    /**
     * 0 = linear, 1 = radial, 2 = sweep. orientationGradient picks one of eight linear directions,
     * 0-7.
     */
    private int gradientType;
    private int orientationGradient;
    private int shapeType;
    private int colorFill;
    private int colorRipple;
    /**
     * Fractions of the drawable's size, defaulting to the middle (0.5). They are used only by
     * radial and sweep gradients.
     */
    private float centerX;
    private float centerY;
    private int radiusGradient;
    private int colorStart;
    private int colorCenter;
    private int colorEnd;
    private int strokeWidth;
    private int strokeColor;
    private int strokeDashWidth;
    private int strokeDashGap;

    /**
     * Used as layer insets, so the shape and its stroke sit this far inside the view's edges.
     */
    private int strokePaddingLeft;
    private int strokePaddingTop;
    private int strokePaddingRight;
    private int strokePaddingBottom;

    public RecShapeFrameLayout(Context context) {
        this(context, null);
    }

    public RecShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecShapeFrameLayout);
        heightWidthRatio = typedArray.getFloat(R.styleable.RecShapeFrameLayout_gwycsdk_heightWidthRatio, 0);
        baseOnWidthOrHeight = typedArray.getBoolean(R.styleable.RecShapeFrameLayout_gwycsdk_baseOnWidthOrHeight, true);
        colorRipple = typedArray.getColor(R.styleable.RecShapeFrameLayout_gwycsdk_colorRipple, 0x33000000);
        havaRipple = typedArray.getBoolean(R.styleable.RecShapeFrameLayout_gwycsdk_haveRipple, true);

        radiusCorner = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_radiusCorner, 0);
        radiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_radiusTopLeft, 0);
        radiusTopRight = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_radiusTopRight, 0);
        radiusBottomRight = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_radiusBottomRight, 0);
        radiusBottomLeft = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_radiusBottomLeft, 0);

        colorFill = typedArray.getColor(R.styleable.RecShapeFrameLayout_gwycsdk_colorFill, 0);
        gradientType = typedArray.getInt(R.styleable.RecShapeFrameLayout_gwycsdk_gradientType, 0);
        centerX = typedArray.getFloat(R.styleable.RecShapeFrameLayout_gwycsdk_centerX, 0.5f);
        centerY = typedArray.getFloat(R.styleable.RecShapeFrameLayout_gwycsdk_centerY, 0.5f);
        radiusGradient = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_radiusGradient, 0);
        colorStart = typedArray.getColor(R.styleable.RecShapeFrameLayout_gwycsdk_colorStart, 0);
        // Opaque white is the default and acts as a "no middle colour" marker when the colour list
        // is built.
        colorCenter = typedArray.getColor(R.styleable.RecShapeFrameLayout_gwycsdk_colorCenter, 0xffffffff);
        colorEnd = typedArray.getColor(R.styleable.RecShapeFrameLayout_gwycsdk_colorEnd, 0);
        // Default 6 maps to LEFT_RIGHT.
        orientationGradient = typedArray.getInt(R.styleable.RecShapeFrameLayout_gwycsdk_orientationGradient, 6);

        gradientType = typedArray.getInt(R.styleable.RecShapeFrameLayout_gwycsdk_gradientType, 0);
        centerX = typedArray.getFloat(R.styleable.RecShapeFrameLayout_gwycsdk_centerX, 0.5f);
        centerY = typedArray.getFloat(R.styleable.RecShapeFrameLayout_gwycsdk_centerY, 0.5f);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_strokeWidth, 0);
        strokeColor = typedArray.getColor(R.styleable.RecShapeFrameLayout_strokeColor, 0);
        strokeDashWidth = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_strokeDashWidth, 0);
        strokeDashGap = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_strokeDashGap, 0);

        strokePaddingLeft = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_strokePaddingLeft, 0);
        strokePaddingTop = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_strokePaddingTop, 0);
        strokePaddingRight = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_strokePaddingRight, 0);
        strokePaddingBottom = typedArray.getDimensionPixelSize(R.styleable.RecShapeFrameLayout_gwycsdk_strokePaddingBottom, 0);

        shapeType = typedArray.getInt(R.styleable.RecShapeFrameLayout_gwycsdk_shapeType, 0);
        typedArray.recycle();
        // Runs after every attribute is read, because the background depends on all of them.
        setBackground();
    }


    /**
     * 注意：LayerDrawable与ripple联合使用时，系统将以实际的LayerDrawable的bounds边界为水纹的边界。
     * 我们现在以gradientDrawable作为bounds边界，则其外部的paddingStroke就不属于ripple的范围
     */
    private void setBackground() {
        // Returns early, leaving the current background, when there is no fill, no stroke colour
        // and no complete gradient pair. For example, colorStart set with colorEnd 0 is skipped. A
        // fully transparent colour (0) counts the same as unset.
        if(colorFill==0 && strokeColor==0 && (colorStart==0 || colorEnd==0)){
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        switch (shapeType){
            case 0:
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                // Radii go in (x, y) pairs in the order top-left, top-right, bottom-right,
                // bottom-left.
                gradientDrawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft,
                        radiusTopRight, radiusTopRight,
                        radiusBottomRight, radiusBottomRight,
                        radiusBottomLeft, radiusBottomLeft});
                // setCornerRadius replaces the per-corner array, so radiusCorner wins whenever it
                // is non-zero.
                if (radiusCorner != 0) {
                    gradientDrawable.setCornerRadius(radiusCorner);
                }
                break;
            // shapeType values outside 0-3 leave the drawable's default rectangle with no corner
            // radii set.
            case 1:
                gradientDrawable.setShape(GradientDrawable.OVAL);
                break;
            case 2:
                gradientDrawable.setShape(GradientDrawable.LINE);
                break;
            case 3:
                gradientDrawable.setShape(GradientDrawable.RING);
                break;
        }

        // A solid fill is set first. The gradient colours below replace it when both ends are
        // present.
        gradientDrawable.setColor(colorFill);

        switch (gradientType){
            case 0:
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                // Maps 0-7 clockwise from TOP_BOTTOM to TL_BR. Any other value keeps the
                // drawable's default direction.
                switch (orientationGradient){
                    case 0:
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                        break;
                    case 1:
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
                        break;
                    case 2:
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                        break;
                    case 3:
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
                        break;
                    case 4:
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                        break;
                    case 5:
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
                        break;
                    case 6:
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                        break;
                    case 7:
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
                        break;
                }

                break;
            case 1:
                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                // The radius is in pixels; a value of 0 comes straight from the attribute default.
                gradientDrawable.setGradientRadius(radiusGradient);
                gradientDrawable.setGradientCenter(centerX, centerY);
                break;
            case 2:
                gradientDrawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                gradientDrawable.setGradientCenter(centerX, centerY);
                break;
        }

        if(colorStart!=0 && colorEnd!=0){
            int[] colors;
            // A true opaque white middle stop can't be requested, because it matches the marker
            // and gives a two-stop gradient.
            if (colorCenter == 0xffffffff) {
                colors = new int[]{colorStart, colorEnd};
            } else {
                colors = new int[]{colorStart, colorCenter, colorEnd};
            }

            gradientDrawable.setColors(colors);
        }

        // A dash width of 0 draws a solid line, and a stroke width of 0 draws no stroke.
        gradientDrawable.setStroke(strokeWidth, strokeColor,strokeDashWidth,strokeDashGap);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
        // Insetting the gradient moves the ripple's bounds inside the stroke paddings, as the
        // method's note explains.
        layerDrawable.setLayerInset(0, strokePaddingLeft, strokePaddingTop, strokePaddingRight, strokePaddingBottom);
        // A null mask bounds the ripple by the layer content.
        if (havaRipple && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackground(new RippleDrawable(ColorStateList.valueOf(colorRipple), layerDrawable, null));
          } else {
            setBackground(layerDrawable);
          }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children and sets a first size. Only the layout's own size is
        // overridden afterwards, and the children keep the sizes from that pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(heightWidthRatio==0){
            return;
        }
        if (this.baseOnWidthOrHeight) {
            int widthSize = getMeasuredWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            // The int cast truncates: width 301 with ratio 0.5 gives height 150.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize * heightWidthRatio), MeasureSpec.EXACTLY);
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(widthSize, heightSize);
        } else {
            int heightSize = getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            // For example, height 200 with ratio 1.5 gives width 300.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize*heightWidthRatio), MeasureSpec.EXACTLY);
            // The spec variables are reused to hold plain pixel sizes.
            widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The arguments come in the order top-left, top-right, bottom-left, bottom-right. The
     * background is rebuilt from all fields, so a non-zero radiusCorner still overrides these
     * values, and the early-return rule still applies.
     */
    public void setRadiusCorner(int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
        this.radiusTopLeft = radiusTopLeft;
        this.radiusTopRight = radiusTopRight;
        this.radiusBottomLeft = radiusBottomLeft;
        this.radiusBottomRight = radiusBottomRight;
        setBackground();
    }

}
