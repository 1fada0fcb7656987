/*
 * ShapeOval collects oval drawable settings on a View through chained setters and turns them into
 * a GradientDrawable with an OVAL shape. Length values go through the current Convert at the
 * moment each setter runs, and the converted result is what gets stored. getDrawable reads the
 * stored fields and builds a new drawable on every call. setBackground hands that drawable,
 * together with the view, to setBackgroundCompat.
 */
package com.telneria.xqy.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Builds an oval drawable for the given view. Every setter returns this so calls can chain,
 * and length values pass through unit when the setter is called.
 */
class ShapeOval(private val view: View) {
    /**
     * The default is a DpUnit built from the view's context. Call setUnit before any length
     * setter, because values converted earlier are not redone when the unit changes.
     */
    private var unit: Convert = DpUnit(view.context)
    private var radius = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var strokeWidth = 0
    private var strokeColor = 0
    private var dashWidth = 0
    private var dashGap = 0
    private var height = 0
    private var width = 0
    private var color: Int = 0
    fun setUnit(unit: Convert): ShapeOval {
        this.unit = unit
        return this
    }

    fun radius(r: Float): ShapeOval {
        val radius = unit.convert(r)
        this.radius = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        return this
    }

    fun radius(r1: Float, r2: Float, r3: Float, r4: Float): ShapeOval {
        val r11 = unit.convert(r1)
        val r22 = unit.convert(r2)
        val r33 = unit.convert(r3)
        val r44 = unit.convert(r4)
        this.radius = floatArrayOf(r11, r11, r22, r22, r33, r33, r44, r44)
        return this
    }

    fun radius(
        leftTop: Float,
        leftTop1: Float,
        rightTop: Float,
        rightTop1: Float,
        rightBottom: Float,
        rightBottom1: Float,
        leftBottom: Float,
        leftBottom1: Float
    ): ShapeOval {
        radius = floatArrayOf(
            unit.convert(leftTop),
            unit.convert(leftTop1),
            unit.convert(rightTop),
            unit.convert(rightTop1),
            unit.convert(rightBottom),
            unit.convert(rightBottom1),
            unit.convert(leftBottom),
            unit.convert(leftBottom1)
        )
        return this
    }


    /**
     * The converted width is truncated by toInt, so 1.5 after conversion becomes a stroke of 1.
     */
    fun stroke(strokeWidth: Float, @ColorInt color: Int): ShapeOval {
        this.strokeWidth = unit.convert(strokeWidth).toInt()
        this.strokeColor = color
        return this
    }

    fun strokeRes(strokeWidth: Float, @ColorRes color: Int): ShapeOval {
        this.strokeWidth = unit.convert(strokeWidth).toInt()
        // ContextCompat resolves the resource against the view's context when this setter runs. A
        // later theme change does not update the stored color.
        this.strokeColor = ContextCompat.getColor(view.context, color)
        return this
    }

    fun color(@ColorInt color: Int): ShapeOval {
        this.color = color
        return this
    }

    /**
     * A one-argument call such as color(x) resolves to the overload without a default, so this
     * overload runs only when colorAlpha is passed.
     */
    fun color(@ColorInt color: Int, colorAlpha: Float = 1f): ShapeOval {
        this.color = alpha(color, colorAlpha)
        return this
    }

    fun colorRes(@ColorRes color: Int): ShapeOval {
        this.color = ContextCompat.getColor(view.context, color)
        return this
    }

    fun colorRes(@ColorRes color: Int, colorAlpha: Float = 1f): ShapeOval {
        this.color = alpha(ContextCompat.getColor(view.context, color), colorAlpha)
        return this
    }

    /**
     * Both values are converted from Int through Float and then truncated back to Int. With
     * dashWidth left at 0, setStroke draws a solid border.
     */
    fun dash(dashWidth: Int, dashGap: Int): ShapeOval {
        this.dashWidth = unit.convert(dashWidth.toFloat()).toInt()
        this.dashGap = unit.convert(dashGap.toFloat()).toInt()
        return this
    }

    fun size(width: Int, height: Int): ShapeOval {
        this.width = unit.convert(width.toFloat()).toInt()
        this.height = unit.convert(height.toFloat()).toInt()
        return this
    }

    /**
     * Each call builds a new drawable from the current fields. Later setter calls do not change a
     * background that has already been applied.
     */
    fun setBackground() {
        setBackgroundCompat(getDrawable(), view)
    }

    fun getDrawable(): Drawable {

        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL

        // With no color set, color stays 0, which is fully transparent. A stroke width of 0 draws
        // no border.
        drawable.setColor(color)
        // Stroke width and color are always passed here, even when no stroke setter was called.
        drawable.setStroke(strokeWidth, strokeColor, dashWidth.toFloat(), dashGap.toFloat())
        drawable.setSize(width, height)
        return drawable
    }


}
