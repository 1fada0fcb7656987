package com.telneria.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * Draws several avatars as one: the drawables added under their ids share the content area, side
 * by side in the order they were added (the float ball shows the pages kept in it).
 */
class CompositionAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val drawables = LinkedHashMap<String, Drawable>()

    val numberOfDrawables: Int
        get() = drawables.size

    /** Adds [drawable] under [id]; false when that id is already drawn. */
    fun addDrawable(id: String, drawable: Drawable): Boolean {
        if (drawables.containsKey(id)) {
            return false
        }
        drawables[id] = drawable
        invalidate()
        return true
    }

    fun findDrawableById(id: String): Drawable? = drawables[id]

    fun removeDrawableById(id: String): Drawable? = drawables.remove(id)?.also { invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawables.isEmpty()) {
            return
        }
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        val slice = width / drawables.size
        drawables.values.forEachIndexed { index, drawable ->
            val left = paddingLeft + index * slice
            drawable.setBounds(left, paddingTop, left + slice, paddingTop + height)
            drawable.draw(canvas)
        }
    }
}
