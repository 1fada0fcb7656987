/*
 * Base list adapter: onCreateViewHolder inflates the subclass's layout for the view type into a
 * CommonRecyclerViewHolder. onBindViewHolder then hands that holder, the item at the position and
 * the position itself to convert.
 */
package com.telneria.module_training.comm.basemodule.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows a subclass names (getLayoutViewId) and binds (convert).
 */
abstract class CommonRecyclerViewAdapter<T>(protected val context: Context, protected var datas: List<T>) :
    RecyclerView.Adapter<CommonRecyclerViewHolder>() {

    abstract fun getLayoutViewId(viewType: Int): Int

    abstract fun convert(h: CommonRecyclerViewHolder, item: T, position: Int)

    /**
     * Inflating with parent and false gives the row the parent's layout params, while RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommonRecyclerViewHolder(LayoutInflater.from(context).inflate(getLayoutViewId(viewType), parent, false))

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, position: Int) = convert(holder, datas[position], position)

    override fun getItemCount() = datas.size
}
