/*
 * Fluent builders that turn colours, corner radii and strokes in dp, and sizes, into
 * GradientDrawable, StateListDrawable, RippleDrawable and ColorStateList objects for a view. Shape
 * and Selector only change ShapeSpec values until getDrawable converts them to pixels with the
 * view's density. FontSelector and ImageSelector gather per-state text colours or image sources
 * and apply them in one call. The top-level functions give Java callers the same entry points.
 */
package com.telneria.xqy.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** A rounded-rectangle background for the view, built in steps: view.shape().colorRes(..).radius(..).setBackground(). */
@JvmName("viewShape")
fun View.shape() = Shape(this)

fun shape(view: View) = Shape(view)

fun View.shapeOval() = ShapeOval(this)

/** A background with states (normal, disabled, selected, ripple), edited one state at a time. */
@JvmName("viewSelector")
fun View.selector() = Selector(this)

fun selector(view: View) = Selector(view)

/** Text colours by state. */
@JvmName("textFontSelector")
fun TextView.fontSelector() = FontSelector(this)

fun fontSelector(textView: TextView) = FontSelector(textView)

/** Image sources by state. */
fun ImageView.imageSelector() = ImageSelector(this)

fun setBackgroundCompat(drawable: Drawable, view: View) {
    view.background = drawable
}

/** The look of one rounded rectangle; sizes are in dp. */
class ShapeSpec(
    var colors: IntArray = intArrayOf(Color.TRANSPARENT),
    var radii: FloatArray = FloatArray(8),
    var strokeWidth: Float = 0f,
    var strokeColor: Int = 0,
    var width: Int = -1,
    var height: Int = -1
) {
    /**
     * Copies the arrays so a Selector state started from another state shares no colours or radii
     * with it.
     */
    fun copy() = ShapeSpec(colors.copyOf(), radii.copyOf(), strokeWidth, strokeColor, width, height)

    fun toDrawable(view: View): GradientDrawable {
        val density = view.resources.displayMetrics.density
        // Two or more colours give a left-to-right gradient; a single entry gives a solid fill
        // read from colors[0].
        val drawable = if (colors.size > 1) {
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        } else {
            GradientDrawable().apply { setColor(this@ShapeSpec.colors[0]) }
        }
        // radii holds eight values, an x and a y radius per corner in the order top-left,
        // top-right, bottom-right, bottom-left; each is scaled to pixels, so 4 dp at density 2.75
        // gives 11 px.
        drawable.cornerRadii = FloatArray(8) { radii[it] * density }
        // A width of 0 or less draws no stroke; the pixel width is truncated, so 0.5 dp at density
        // 1 becomes 0.
        if (strokeWidth > 0) drawable.setStroke((strokeWidth * density).toInt(), strokeColor)
        // The intrinsic size is set only when both sides were given; the -1 defaults leave the
        // drawable to the view's bounds.
        if (width >= 0 && height >= 0) drawable.setSize((width * density).toInt(), (height * density).toInt())
        return drawable
    }
}

private fun View.color(@ColorRes res: Int) = ContextCompat.getColor(context, res)

/** The colour with its alpha scaled by alpha (0..1). */
fun alpha(@ColorInt color: Int, alpha: Float) =
    Color.argb((Color.alpha(color) * alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))

class Shape(private val view: View) {
    private val spec = ShapeSpec()

    // colorAlpha scales the colour's own alpha: an opaque colour at 0.5 gets alpha 127.
    fun color(@ColorInt color: Int, colorAlpha: Float = 1f) = apply { spec.colors = intArrayOf(alpha(color, colorAlpha)) }

    fun colorRes(@ColorRes color: Int) = apply { spec.colors = intArrayOf(view.color(color)) }

    /** A left-to-right gradient. */
    fun colorRes(@ColorRes start: Int, @ColorRes end: Int) = apply { spec.colors = intArrayOf(view.color(start), view.color(end)) }

    fun colorRes(@ColorRes color: Int, colorAlpha: Float) = apply { spec.colors = intArrayOf(alpha(view.color(color), colorAlpha)) }

    fun radius(r: Float) = apply { spec.radii = FloatArray(8) { r } }

    /** Top-left, top-right, bottom-right, bottom-left. */
    fun radius(r1: Float, r2: Float, r3: Float, r4: Float) = apply { spec.radii = floatArrayOf(r1, r1, r2, r2, r3, r3, r4, r4) }

    fun strokeRes(strokeWidth: Float, @ColorRes color: Int) = apply {
        spec.strokeWidth = strokeWidth
        spec.strokeColor = view.color(color)
    }

    // Sizes in dp, converted when the drawable is built; leaving either at -1 skips the size.
    fun size(width: Int, height: Int) = apply {
        spec.width = width
        spec.height = height
    }

    fun getDrawable(): Drawable = spec.toDrawable(view)

    /** The same drawable, for callers that read it as a property. */
    @get:JvmName("drawableOf")
    val drawable: Drawable get() = getDrawable()

    fun setBackground() {
        view.background = getDrawable()
    }
}

/**
 * Keeps one ShapeSpec per state, starting with NORMAL; the edit calls pick which state the colour,
 * radius and stroke calls change.
 */
class Selector(private val view: View) {
    private enum class State { NORMAL, DISABLE, SELECTED, RIPPLE }

    private val specs = linkedMapOf(State.NORMAL to ShapeSpec())
    private var current = State.NORMAL

    private val spec get() = specs.getValue(current)

    /** The following calls set the state; it starts as a copy of the state edited so far. */
    private fun edit(state: State) = apply {
        // A state is created once, as a copy of the state being edited at that moment; later edits
        // of it keep its values. For example editNormal().radius(8).editSelected() gives the
        // selected state radius 8 too.
        if (state !in specs) specs[state] = spec.copy()
        current = state
    }

    fun editNormal() = edit(State.NORMAL)
    fun editDisable() = edit(State.DISABLE)
    fun editSelected() = edit(State.SELECTED)
    fun editRipple() = edit(State.RIPPLE)

    fun colorRes(@ColorRes color: Int) = apply { spec.colors = intArrayOf(view.color(color)) }

    /** A left-to-right gradient. */
    fun colorRes(@ColorRes start: Int, @ColorRes end: Int) = apply { spec.colors = intArrayOf(view.color(start), view.color(end)) }

    fun colors(vararg colors: Int) = apply { spec.colors = colors }

    fun radius(r: Float) = apply { spec.radii = FloatArray(8) { r } }

    fun radius(r1: Float, r2: Float, r3: Float, r4: Float) = apply { spec.radii = floatArrayOf(r1, r1, r2, r2, r3, r3, r4, r4) }

    fun strokeRes(strokeWidth: Float, @ColorRes color: Int) = apply {
        spec.strokeWidth = strokeWidth
        spec.strokeColor = view.color(color)
    }

    fun getDrawable(): Drawable {
        val states = StateListDrawable()
        // StateListDrawable uses the first state that matches, so disabled goes before selected
        // and the empty, match-all normal state goes last; a view that is both disabled and
        // selected shows the disabled look.
        specs[State.DISABLE]?.let { states.addState(intArrayOf(-android.R.attr.state_enabled), it.toDrawable(view)) }
        specs[State.SELECTED]?.let { states.addState(intArrayOf(android.R.attr.state_selected), it.toDrawable(view)) }
        states.addState(intArrayOf(), specs.getValue(State.NORMAL).toDrawable(view))
        // Without a ripple state the state list is returned as it is; with one, the ripple spec's
        // first colour is the ripple colour and its shape the mask that bounds the ripple.
        val ripple = specs[State.RIPPLE] ?: return states
        return RippleDrawable(ColorStateList.valueOf(ripple.colors[0]), states, ripple.toDrawable(view))
    }

    fun setBackground() {
        view.background = getDrawable()
    }
}

class FontSelector(private val textView: TextView) {
    /**
     * The normal colour starts as the text view's current one; states never set are left out of
     * the list.
     */
    private var normal = textView.currentTextColor
    private var pressed: Int? = null
    private var disabled: Int? = null
    private var selected: Int? = null

    fun color(@ColorInt color: Int) = apply { normal = color }
    fun colorRes(@ColorRes color: Int) = apply { normal = textView.color(color) }
    fun pressColor(@ColorInt color: Int) = apply { pressed = color }
    fun pressColorRes(@ColorRes color: Int, colorAlpha: Float = 1f) = apply { pressed = alpha(textView.color(color), colorAlpha) }
    fun disableColorRes(@ColorRes color: Int) = apply { disabled = textView.color(color) }
    fun selectedColorRes(@ColorRes color: Int) = apply { selected = textView.color(color) }

    fun setColor() {
        val states = mutableListOf<IntArray>()
        val colors = mutableListOf<Int>()
        // Order sets precedence, as ColorStateList takes the first matching state: disabled, then
        // pressed, then selected, then the empty set holding the normal colour.
        disabled?.let { states += intArrayOf(-android.R.attr.state_enabled); colors += it }
        pressed?.let { states += intArrayOf(android.R.attr.state_pressed); colors += it }
        selected?.let { states += intArrayOf(android.R.attr.state_selected); colors += it }
        states += intArrayOf()
        colors += normal
        textView.setTextColor(ColorStateList(states.toTypedArray(), colors.toIntArray()))
    }
}

class ImageSelector(private val imageView: ImageView) {
    private var selected: Drawable? = null

    fun selectedRes(@DrawableRes res: Int) = apply { selected = ContextCompat.getDrawable(imageView.context, res) }

    /** The selected source while the view is selected, else its current one; a ripple on touch. */
    fun setSrcWithRipple() {
        val states = StateListDrawable()
        selected?.let { states.addState(intArrayOf(android.R.attr.state_selected), it) }
        // The current drawable becomes the default state; a view without one gets only the
        // selected entry and shows nothing while unselected.
        imageView.drawable?.let { states.addState(intArrayOf(), it) }
        imageView.setImageDrawable(states)
        // A translucent black ripple with no content and no mask, so it is drawn unbounded.
        imageView.background = RippleDrawable(ColorStateList.valueOf(0x33000000), null, null)
    }
}
