package com.telneria.common.view.orientedviewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * A ViewPager that pages horizontally or vertically (touches are turned by 90 degrees), loops over
 * the pages of a loop list ([extra, cards..., cards...]: the copies fold back onto the cards) and
 * reports a tap on the current page.
 */
class OrientedAutoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    enum class Orientation { HORIZONTAL, VERTICAL }

    open class SimpleOnPageChangeListener : ViewPager.SimpleOnPageChangeListener()

    interface OnViewPagerItemClickListener {
        fun OnItemClick(index: Int)
    }

    var orientation: Orientation = Orientation.HORIZONTAL
        set(value) {
            field = value
            if (value == Orientation.VERTICAL && userTransformer == null) {
                super.setPageTransformer(true, VerticalTransformer)
            }
        }

    private var intercept = true
    private var userTransformer: PageTransformer? = null
    private var itemClickListener: OnViewPagerItemClickListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /** Whether the pager takes touches from its pages to page itself. */
    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    fun setOnViewPagerItemClick(listener: OnViewPagerItemClickListener?) {
        itemClickListener = listener
    }

    override fun setPageTransformer(reverseDrawingOrder: Boolean, transformer: PageTransformer?) {
        userTransformer = transformer
        super.setPageTransformer(reverseDrawingOrder,
            transformer ?: if (orientation == Orientation.VERTICAL) VerticalTransformer else null)
    }

    /**
     * Folds the loop list when a scroll settles: the copies (cards + 1 ..) go back to their
     * cards, the extra first page to the last card.
     */
    fun setPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val count = adapter?.count ?: return
        val cards = (count - 1) / 2
        if (cards <= 0 || positionOffset != 0f || positionOffsetPixels != 0) return
        when {
            position > cards -> setCurrentItem(position - cards, false)
            position == 0 -> setCurrentItem(cards, false)
        }
    }

    private fun turned(ev: MotionEvent): MotionEvent {
        if (orientation == Orientation.HORIZONTAL) return ev
        val w = width.toFloat()
        val h = height.toFloat()
        ev.setLocation(ev.y / h * w, ev.x / w * h)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!intercept) return false
        val result = super.onInterceptTouchEvent(turned(ev))
        turned(ev)
        return result
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP -> if (abs(ev.x - downX) < touchSlop && abs(ev.y - downY) < touchSlop) {
                itemClickListener?.OnItemClick(currentItem)
            }
        }
        return super.onTouchEvent(turned(ev))
    }

    /** Vertical paging: each page is moved back under the pager and then up or down by its offset. */
    private object VerticalTransformer : PageTransformer {
        override fun transformPage(page: View, position: Float) {
            page.translationX = page.width * -position
            page.translationY = page.height * position
        }
    }
}
