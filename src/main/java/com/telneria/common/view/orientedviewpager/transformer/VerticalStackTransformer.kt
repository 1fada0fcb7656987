package com.telneria.common.view.orientedviewpager.transformer

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Vertical cards stacked behind the current one: the next pages lie under it, each a little
 * smaller and lower, at most [maxShow] of them visible; the current page slides up and away.
 */
class VerticalStackTransformer(context: Context, private val maxShow: Int) : ViewPager.PageTransformer {

    private val step = 8 * context.resources.displayMetrics.density

    override fun transformPage(page: View, position: Float) {
        page.translationX = page.width * -position
        if (position <= 0f) {
            page.translationY = page.height * position
            page.scaleX = 1f
            page.scaleY = 1f
            page.alpha = 1f
        } else {
            val scale = 1f - 0.05f * position
            page.scaleX = scale
            page.scaleY = scale
            page.translationY = step * position + page.height * (1 - scale) / 2
            page.alpha = if (position < maxShow) 1f else 0f
        }
    }
}
