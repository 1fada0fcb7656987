/*
 * Gives the list adapter an item entrance made of two animators: a fade from transparent and a
 * short slide up from below.
 */
package com.telneria.core.widget.common.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.chad.library.adapter.base.animation.BaseAnimation

/** List rows fade in while rising a little. */
class CustomAnimation1 : BaseAnimation {
    /**
     * A row 100 px tall starts 30 px below its place and rises to it.
     */
    override fun animators(view: View): Array<Animator> = arrayOf(
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight * 0.3f, 0f)
    )
}
