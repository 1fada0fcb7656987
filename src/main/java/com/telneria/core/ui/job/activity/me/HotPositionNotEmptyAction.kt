/*
 * Takes the hot positions to be the children of the first Position in the observed list. It passes
 * a HotPositionAction for them to no(), together with their null-or-empty check.
 */
package com.telneria.core.ui.job.activity.me

import com.telneria.core.ext.BooleanExt
import com.telneria.core.ext.no
import com.telneria.core.model.job.Position

class HotPositionNotEmptyAction(
        val outer: HotPositionObserver, 
        private val positions: List<Position>?) : () -> BooleanExt<Unit> {
    override fun invoke(): BooleanExt<Unit> {
        // positions must be non-null with at least one element here, or the access throws.
        val hotPosition = positions!![0].children
        return hotPosition.isNullOrEmpty().no(HotPositionAction(this, hotPosition))
    }
}
