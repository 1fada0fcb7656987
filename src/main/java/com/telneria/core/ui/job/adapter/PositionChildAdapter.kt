/*
 * Binds Positions rows whose selection lives in AllPositionActivity.mSelectPositionMap, a map
 * keyed by id that this adapter shares with that activity. convert shows the check icon and the
 * selected state when a row's id is in the map, and setSelectPosition changes the map before
 * triggering the redraw.
 */
package com.telneria.core.ui.job.adapter

import android.view.View
import com.telneria.core.R
import com.telneria.core.model.job.Positions
import com.telneria.core.ui.job.activity.job.AllPositionActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PositionChildAdapter(data: MutableList<Positions>) :BaseQuickAdapter<Positions, BaseViewHolder>(R.layout.item_city,data) {
    override fun convert(holder: BaseViewHolder, item: Positions) {
        holder.setText(R.id.tv_city, item.name)
        if (AllPositionActivity.mSelectPositionMap.get(item.id) != null) {
            holder.itemView.isSelected = true
            holder.getView<View>(R.id.iv_select).visibility = View.VISIBLE
        } else {
            holder.itemView.isSelected = false
            holder.getView<View>(R.id.iv_select).visibility = View.GONE
        }
    }


    /**
     * lastPostition of -1 removes the id and redraws all rows; otherwise is2Add chooses between
     * removing the id and adding the item at that position.
     */
    fun setSelectPosition(id: Long, lastPostition: Int, is2Add: Boolean){
        if (lastPostition!=-1){
            if (!is2Add){
                AllPositionActivity.mSelectPositionMap.remove(id)
                notifyItemChanged(lastPostition)
            } else {
                // Caps the map at 3 entries; an add that would make a fourth is dropped without a
                // redraw.
                if (AllPositionActivity.mSelectPositionMap.size<3){
                    AllPositionActivity.mSelectPositionMap.put(id, getItem(lastPostition))
                    notifyItemChanged(lastPostition)
                }
            }
        }else {
            AllPositionActivity.mSelectPositionMap.remove(id)
            notifyDataSetChanged()
        }

    }
}
