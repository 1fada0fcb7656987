/*
 * Row holder that caches findViewById results by ID, so each view is searched for once and later
 * calls read the SparseArray.
 */
package com.telneria.module_training.comm.basemodule.base.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommonRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <V : View> getView(id: Int): V = (views.get(id) ?: itemView.findViewById<View>(id).also { views.put(id, it) }) as V
}
