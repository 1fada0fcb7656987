/*
 * ConstraintLayout base whose four constructors forward to the matching superclass constructors
 * and which logs window attach and detach at verbose level. The lifecycle-named methods such as
 * onCreate and onResume are not View callbacks; they only log, or do nothing, when other code
 * calls them. onDestroy is open so subclasses can add cleanup.
 */
package com.telneria.common.base.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log

import androidx.constraintlayout.widget.ConstraintLayout

open class BaseConstraintLayout : ConstraintLayout {
    /**
     * Taken from BaseConstraintLayout's class, not the runtime class, so subclasses log under the
     * same tag.
     */
    private val TAG = BaseConstraintLayout::class.java.simpleName

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private fun init() {
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

    }

    /**
     * Logs before the superclass handles the attach.
     */
    override fun onAttachedToWindow() {
        Log.v(TAG, "onAttachedToWindow")
        super.onAttachedToWindow()
    }

    fun onCreate() {
        Log.v(TAG, "onCreate")
    }

    fun onCreateView() {
        Log.v(TAG, "onCreateView")
    }

    fun onStart() {
        Log.v(TAG, "onStart")
    }

    fun onResume() {
        Log.v(TAG, "onResume")
    }

    fun onPause() {
        Log.v(TAG, "onPause")
    }

    fun onStop() {
        Log.v(TAG, "onStop")
    }

    open fun onDestroy() {
        Log.v(TAG, "onDestroy")
    }

    /**
     * Logs before the superclass handles the detach.
     */
    override fun onDetachedFromWindow() {
        Log.v(TAG, "onDetachedFromWindow")
        super.onDetachedFromWindow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    fun onDestroyView() {
    }

    fun onNewIntent(intent: Intent?) {

    }
}
