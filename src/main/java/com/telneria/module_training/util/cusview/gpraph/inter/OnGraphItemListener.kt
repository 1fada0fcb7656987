/*
 * Receives the index of the point tapped or long-pressed in a JcoolGraph.
 */
package com.telneria.module_training.util.cusview.gpraph.inter

interface OnGraphItemListener {
    fun onItemClick(position: Int)

    fun onItemLongClick(position: Int)
}
