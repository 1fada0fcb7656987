/*
 * Binds City rows whose selection lives in CityActivity.mSelectCityMap, a map keyed by city id
 * that this adapter shares with CityActivity. convert marks a row selected when its id is in the
 * map, and setSelectPosition adds or removes entries and then asks for a redraw.
 */
package com.telneria.core.ui.job.adapter

import android.view.View
import com.telneria.core.R
import com.telneria.core.model.job.City
import com.telneria.core.ui.job.activity.job.CityActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CityAdapter(city: MutableList<City>) :
    BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_city, city) {
    override fun convert(holder: BaseViewHolder, item: City) {
        holder.setText(R.id.tv_city, item.name)
        if (CityActivity.mSelectCityMap.get(item.id) != null) {
            holder.itemView.isSelected = true
            holder.getView<View>(R.id.iv_select).visibility = View.VISIBLE
        } else {
            holder.itemView.isSelected = false
            holder.getView<View>(R.id.iv_select).visibility = View.GONE
        }
    }


    /**
     * With a real position, the id is removed, or it is added only while fewer than 3 are
     * selected; for example, a fourth add is ignored and nothing redraws. With -1, the id is
     * removed and every row is redrawn.
     */
    fun setSelectPosition(id: Long, lastPostition: Int, is2Add: Boolean) {
        if (lastPostition != -1) {
            if (!is2Add) {
                CityActivity.mSelectCityMap.remove(id)
                notifyItemChanged(lastPostition)
            } else {
                if (CityActivity.mSelectCityMap.size < 3) {
                    CityActivity.mSelectCityMap.put(id, getItem(lastPostition))
                    notifyItemChanged(lastPostition)
                }
            }
        } else {
            CityActivity.mSelectCityMap.remove(id)
            notifyDataSetChanged()
        }
    }
}
