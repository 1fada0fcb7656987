/*
 * Observes the position list. On each change it hands a HotPositionNotEmptyAction to no(),
 * together with whether the list is null or empty.
 */
package com.telneria.core.ui.job.activity.me

import androidx.lifecycle.Observer
import com.telneria.core.ext.no
import com.telneria.core.model.job.Position

class HotPositionObserver(val outer: OpenPositionsActivity) : Observer<List<Position>?> {
    override fun onChanged(positions: List<Position>?) {
        positions.isNullOrEmpty().no(HotPositionNotEmptyAction(this, positions))
    }
}
