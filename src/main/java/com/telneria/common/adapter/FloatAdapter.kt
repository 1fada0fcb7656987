/*
 * Shows a list of FloatBean items in a RecyclerView. Each row is inflated from float_item and
 * shows the item's drawable as the avatar and its message as the text, and tapping a row passes
 * that item to the onClick callback given at construction.
 */
package com.telneria.common.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.R
import com.telneria.common.utils.floatwin.FloatBean

/**
 *@name FloatAdapter
 *@description  悬浮窗适配器
 */
class FloatAdapter(
    private val floatBeanList: List<FloatBean>,
    private val onClick: (FloatBean) -> Unit
) : RecyclerView.Adapter<CustomHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomHolder {
        return CustomHolder(View.inflate(parent.context, R.layout.float_item, null))
    }

    override fun onBindViewHolder(holder: CustomHolder, position: Int) {
        holder.avaterIV.setImageDrawable(floatBeanList[position].drawable)
        holder.messageTV.text = floatBeanList[position].message
        holder.itemView.setOnClickListener {
            // The item is looked up by the position given at bind time.
            onClick(floatBeanList[position])
        }
    }

    override fun getItemCount(): Int {
        return floatBeanList.size
    }
}
