/*
 * Shows ValueAddedMenu entries as icon tiles via ListAdapter, with one
 * XtravelAdapterValueAddedMenuBinding inflated per holder. A list given to submitList reaches
 * onBindViewHolder, which picks the item by position and hands it, with that position, to
 * MenuHolder.bindData. bindData sets the icon and wires a click that reports both position and
 * item to onItemClickListener.
 */
package com.telneria.xtravel.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slui.util.FastClickUtils
import com.telneria.xtravel.data.ValueAddedMenu
import com.telneria.xtravel.databinding.XtravelAdapterValueAddedMenuBinding

class ValueAddedMenuAdapter
    : ListAdapter<ValueAddedMenu, ValueAddedMenuAdapter.MenuHolder>(MenuDiff()) {
    // Looked up only when a click fires, so it may be set after binding; while null, clicks are
    // ignored.
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        return MenuHolder(XtravelAdapterValueAddedMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    inner class MenuHolder(val binding: XtravelAdapterValueAddedMenuBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(bean: ValueAddedMenu, position: Int) {
            // bean.icon is passed as a drawable resource id, so it must name an existing resource.
            binding.ivIcon.setImageResource(bean.icon)
            binding.root.setOnClickListener {
                // A click for which FastClickUtils.isFastClick() returns true is dropped before
                // reaching the listener.
                if (FastClickUtils.isFastClick()) return@setOnClickListener
                onItemClickListener?.onItemClick(position, bean)
            }
        }

    }

    // Items are never reported as equal, so every submitted list is fully rebound.
    class MenuDiff : DiffUtil.ItemCallback<ValueAddedMenu>() {
        override fun areItemsTheSame(oldItem: ValueAddedMenu, newItem: ValueAddedMenu): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: ValueAddedMenu, newItem: ValueAddedMenu): Boolean {
            return false
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: ValueAddedMenu)
    }
}
