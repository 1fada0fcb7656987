package com.telneria.module_training.util.data.faseclick

import android.view.View

/**
 * Lets a tap through unless the same view was tapped less than 500 ms before.
 */
object FastClick {
    private const val INTERVAL = 500L
    private var lastViewId = View.NO_ID
    private var lastTime = 0L

    @JvmStatic
    fun check(view: View?): Boolean {
        val now = System.currentTimeMillis()
        // A view without an id (a list row) is told apart from other such views by its identity.
        val id = view?.let { if (it.id != View.NO_ID) it.id else System.identityHashCode(it) } ?: View.NO_ID
        if (id == lastViewId && now - lastTime < INTERVAL) {
            return false
        }
        lastViewId = id
        lastTime = now
        return true
    }
}
