package com.telneria.core.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Drag to reorder (up and down) and swipe away (left and right) for a list whose adapter is an [OnItemTouchListener]. */
class ItemTouchCallBack(private val listener: OnItemTouchListener) : ItemTouchHelper.Callback() {

    interface OnItemTouchListener {
        fun onSwiped(adapterPosition: Int)
        fun onMove(srcPosition: Int, targetPosition: Int)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        listener.onMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onSwiped(viewHolder.adapterPosition)
    }
}
