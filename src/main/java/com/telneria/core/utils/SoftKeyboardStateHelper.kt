package com.telneria.core.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells its listeners when the soft keyboard opens or closes, judged by how much of the window the
 * root view still has (the keyboard takes more than a quarter of its height).
 */
class SoftKeyboardStateHelper(private val activityRootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened()
        fun onSoftKeyboardClosed()
    }

    private val listeners = mutableListOf<SoftKeyboardStateListener>()
    private var isSoftKeyboardOpened = false

    init {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        activityRootView.getWindowVisibleDisplayFrame(visible)
        val covered = activityRootView.rootView.height - (visible.bottom - visible.top)
        val opened = covered > activityRootView.rootView.height / 4
        if (opened != isSoftKeyboardOpened) {
            isSoftKeyboardOpened = opened
            for (listener in listeners.toList()) {
                if (opened) listener.onSoftKeyboardOpened() else listener.onSoftKeyboardClosed()
            }
        }
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }
}
