/*
 * Decides whether swipes that start on one kind of row in a given RecyclerView are taken by this
 * layout or left to the row, based on drag direction. setRecyclerview must run before the first
 * touch, because onInterceptTouchEvent dereferences the list unconditionally. mLastX and mLastY
 * keep the down position between calls and are reset on release. Touches over other rows or empty
 * space go straight to FrameLayout's default handling.
 */
package com.telneria.xxf.mainTab.home2.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

class HomeFrameLayout : FrameLayout {
    private var mRecyclerview: RecyclerView? = null
    var mLastX = 0f
    var mLastY = 0f

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    fun setRecyclerview(recyclerview: RecyclerView?) {
        mRecyclerview = recyclerview
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val chidlView = mRecyclerview!!.findChildViewUnder(ev.x, ev.y)
        if (chidlView != null) {
            val holder = mRecyclerview!!.getChildViewHolder(chidlView)
            // Only rows with view type 2 get the direction check. Their item views must be
            // ViewGroups for the casts below.
            if (holder.itemViewType == 2) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mLastX = ev.x
                        mLastY = ev.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Distances are measured from the down position, which MOVE never updates.
                        // Down at (100, 200) and a move to (130, 210) give dx 30 and dy 10, so the
                        // layout intercepts. A move to (105, 240) gives 5 and 40, and the row
                        // keeps the gesture.
                        val dx = Math.abs(mLastX - ev.x)
                        val dy = Math.abs(mLastY - ev.y)
                        // A tie, where dx equals dy, counts as vertical and is not intercepted.
                        return if (dx - dy > 0) {
                            //拦截
                            (chidlView as ViewGroup).requestDisallowInterceptTouchEvent(false)
                            true
                        } else {
                            //不拦截
                            (chidlView as ViewGroup).requestDisallowInterceptTouchEvent(true)
                            false
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        mLastX = 0f
                        mLastY = 0f
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
