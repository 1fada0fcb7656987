/*
 * Wraps a float's content and turns a drag into window moves. The intercept step only watches the
 * gesture while the children still get the touches. Once the finger passes the slop, the layout
 * takes the gesture, sends each step to moveBy and to the drag callback, and on up or cancel calls
 * onDragEnd and then the dragEnd callback.
 */
package com.telneria.common.view.floatview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.telneria.common.view.floatview.data.FloatConfig
import kotlin.math.abs

/**
 * Holds a float's layout. Touches stay with its children until the finger moves past the touch
 * slop; from then on the float follows the finger (moveBy) and settles on release (onDragEnd).
 */
@SuppressLint("ViewConstructor")
internal class DragLayout(
    context: Context,
    private val config: FloatConfig,
    private val moveBy: (dx: Int, dy: Int) -> Unit,
    private val onDragEnd: () -> Unit
) : FrameLayout(context) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * These are screen (raw) coordinates, so moving the window under the finger does not shift
     * them. The down point is the start for the slop test; the last point is where the previous
     * moveBy ended.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX; downY = ev.rawY; lastX = downX; lastY = downY
                dragging = false
            }
            MotionEvent.ACTION_MOVE ->
                if (abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop) dragging = true
        }
        // Once this is true, the parent sends the rest of the gesture to onTouchEvent and the
        // child receives a cancel.
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // This runs when no child took the down event, so a drag can also start on empty
                // parts of the float.
                downX = event.rawX; downY = event.rawY; lastX = downX; lastY = downY
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)) {
                    dragging = true
                }
                if (dragging) {
                    // On the first step after the takeover, lastX still holds the down point, so
                    // the float catches up the whole distance: a down at 100 and a next move at
                    // 125 give dx 25. The toInt call drops the fraction on each step.
                    moveBy((event.rawX - lastX).toInt(), (event.rawY - lastY).toInt())
                    lastX = event.rawX; lastY = event.rawY
                    config.callbacks?.drag?.invoke(this, event)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                onDragEnd()
                config.callbacks?.dragEnd?.invoke(this)
            }
        }
        // Consuming every event, including a down that no child took, keeps the rest of the
        // gesture coming here.
        return true
    }
}
