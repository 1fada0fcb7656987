/*
 * Passes every touch event on this view to a caller callback and then to a gesture detector, which
 * calls the click callback on a single tap-up.
 */
package com.telneria.xqy.open

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class TouchAndTapListener(
    val context: Context,
    val touch: (View, MotionEvent) -> Unit,
    val click: () -> Unit
) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, this)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        touch(v, event)
        gestureDetector.onTouchEvent(event)
        // Returning true consumes the event, so the view's own touch handling, including any
        // OnClickListener, does not run.
        return true
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        click()
        return super.onSingleTapUp(e)
    }
}
