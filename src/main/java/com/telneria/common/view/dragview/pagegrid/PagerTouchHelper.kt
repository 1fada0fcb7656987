package com.telneria.common.view.dragview.pagegrid

import androidx.recyclerview.widget.ItemTouchHelper

/**
 * Drag and swipe for the paged function grids: RecyclerView's ItemTouchHelper with the grid's own
 * Callback type.
 */
class PagerTouchHelper(callback: Callback) : ItemTouchHelper(callback) {

    abstract class Callback : ItemTouchHelper.Callback()
}
