package com.telneria.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Two pages in one frame: the first child (the page behind) and the second (the front page).
 * OPEN shows the front page; CLOSE slides it down out of the frame and shows the page behind.
 * Pages are switched by smoothOpen/smoothClose; setCandIntercept records whether a drag may
 * switch them, and no drag gesture is handled here.
 */
class GxSlideDetailsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Status { OPEN, CLOSE }

    interface OnSlideDetailsListener {
        fun onStatucChangedStart(status: Status)
        fun onStatucChanged(status: Status)
    }

    var status = Status.OPEN
        private set

    private var candIntercept = true

    private var listener: OnSlideDetailsListener? = null

    fun setOnSlideDetailsListener(listener: OnSlideDetailsListener) {
        this.listener = listener
    }

    fun setCandIntercept(candIntercept: Boolean) {
        this.candIntercept = candIntercept
    }

    fun smoothOpen(smooth: Boolean) = switchTo(Status.OPEN, smooth)

    fun smoothClose(smooth: Boolean) = switchTo(Status.CLOSE, smooth)

    private fun switchTo(target: Status, smooth: Boolean) {
        if (status == target || childCount < 2) return
        status = target
        listener?.onStatucChangedStart(target)
        val front = getChildAt(1)
        val y = if (target == Status.OPEN) 0f else height.toFloat()
        if (smooth) {
            front.animate().translationY(y).setDuration(300).withEndAction { listener?.onStatucChanged(target) }.start()
        } else {
            front.translationY = y
            listener?.onStatucChanged(target)
        }
    }
}
