/*
 * Callbacks from a visit-track list adapter for item taps, selection by a nullable id, and
 * selection-state changes; the tapped item may be null.
 */
package com.telneria.xxf.mainFunctionModule.follow.listener

import android.view.View
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem

interface OnFollowVisitTrackAdapterListener {

    fun onAdapterItemSelectClick(lastId: String?)

    fun onAdapterItemClick(view: View, position: Int, item: FollowVisitTrackItem.Bean?)

    fun onSelectChange(isSelectedBean: Boolean)

}
