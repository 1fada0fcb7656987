/*
 * Reads the first and last visible adapter positions of a RecyclerView from its layout manager. A
 * GridLayoutManager is handled as linear; any other manager, or none, yields NO_POSITION (-1).
 */
package com.telneria.trackersdk.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** The visible item range of a list, for the exposure events. */
object UIUtils {

    /**
     * For a staggered grid, the smallest per-span first position wins: spans at 4 and 3 give 3.
     */
    @JvmStatic
    fun getFirstVisiblePosition(recyclerView: RecyclerView): Int =
        when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
            else -> RecyclerView.NO_POSITION
        }

    /**
     * For a staggered grid, the largest per-span last position wins: 9 and 10 give 10.
     */
    @JvmStatic
    fun getLastVisibleItemPosition(recyclerView: RecyclerView): Int =
        when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
            else -> RecyclerView.NO_POSITION
        }
}
