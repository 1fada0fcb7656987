package com.telneria.common.view.floatview.interfaces

import android.view.MotionEvent
import android.view.View

/** The callbacks registered with EasyFloat.Builder.registerCallback. */
class FloatCallbacks {
    internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
    internal var drag: ((View, MotionEvent) -> Unit)? = null
    internal var dragEnd: ((View) -> Unit)? = null

    fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
        createResult = action
    }

    fun drag(action: (view: View, event: MotionEvent) -> Unit) {
        drag = action
    }

    fun dragEnd(action: (view: View) -> Unit) {
        dragEnd = action
    }
}
