/*
 * Funnels SubsamplingScaleImageView's scale-change and center-change callbacks into one
 * onStateChanged method, so an implementer handles both changes by overriding only that method.
 */
package com.telneria.xqy.open

import android.graphics.PointF
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

interface ScaleListener : SubsamplingScaleImageView.OnStateChangedListener{
    fun onStateChanged()
    override fun onScaleChanged(newScale: Float, origin: Int) {
       onStateChanged()
    }

    override fun onCenterChanged(newCenter: PointF?, origin: Int) {
        onStateChanged()
    }
}
