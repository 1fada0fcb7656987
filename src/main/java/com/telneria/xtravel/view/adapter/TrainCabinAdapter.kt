/*
 * Shows a list of TrainCabinBean items in a RecyclerView through ListAdapter, with one
 * XtravelAdapterTrainCabinItemBinding inflated per holder and filled with the item's title and
 * description. A list given to submitList reaches onBindViewHolder, which takes the item at the
 * position and hands it to MenuHolder.bindData together with that position. bindData also wires a
 * click that reports the position to onItemClickListener.
 */
package com.telneria.xtravel.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slui.util.FastClickUtils
import com.telneria.xtravel.data.TrainCabinBean
import com.telneria.xtravel.databinding.XtravelAdapterTrainCabinItemBinding

class TrainCabinAdapter
    : ListAdapter<TrainCabinBean, TrainCabinAdapter.MenuHolder>(MenuDiff()) {
    // Read when a click fires, not at bind time, so it can be set after items are shown; while
    // null, clicks do nothing.
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        return MenuHolder(XtravelAdapterTrainCabinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    inner class MenuHolder(val binding: XtravelAdapterTrainCabinItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(bean: TrainCabinBean, position: Int) {
            binding.tvTitle.text = bean.title
            binding.tvDesc.text = bean.desc
            // Reports the position captured when this item was bound; the click is dropped when
            // FastClickUtils.isFastClick() returns true.
            binding.root.setOnClickListener {
                if (FastClickUtils.isFastClick()) return@setOnClickListener
                onItemClickListener?.onItemClick(position)
            }
        }

    }

    // Items are never reported as equal, so every submitted list is fully rebound.
    class MenuDiff : DiffUtil.ItemCallback<TrainCabinBean>() {
        override fun areItemsTheSame(oldItem: TrainCabinBean, newItem: TrainCabinBean): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: TrainCabinBean, newItem: TrainCabinBean): Boolean {
            return false
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
