package com.telneria.xtravel.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slui.util.FastClickUtils
import com.telneria.xtravel.data.MenuBean
import com.telneria.xtravel.databinding.XtravelAdapterValueAddedMenuBinding

/**
 * Icon-only menu. Taps report only the index.
 */
class ValueAddedMenuAdapter
    : ListAdapter<MenuBean, ValueAddedMenuAdapter.MenuHolder>(MenuDiff()) {
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        return MenuHolder(XtravelAdapterValueAddedMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    inner class MenuHolder(val binding: XtravelAdapterValueAddedMenuBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(bean: MenuBean, position: Int) {
            // icon is used as a drawable resource id.
            binding.ivIcon.setImageResource(bean.icon)
            // The position is captured at bind time and stays accurate because MenuDiff forces
            // every submit to rebind all rows. Fast repeat taps are dropped.
            binding.root.setOnClickListener {
                if (FastClickUtils.isFastClick()) return@setOnClickListener
                onItemClickListener?.onItemClick(position)
            }
        }

    }

    // Items are never reported as equal, so every submitted list is fully rebound.
    class MenuDiff : DiffUtil.ItemCallback<MenuBean>() {
        /**
         * Returning false makes DiffUtil see each submit as remove-all plus insert-all, so nothing
         * is animated as moved or changed.
         */
        override fun areItemsTheSame(oldItem: MenuBean, newItem: MenuBean): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: MenuBean, newItem: MenuBean): Boolean {
            return false
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
