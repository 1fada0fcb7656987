/*
 * Lets the recruiter pick any number of positions, keyed by PositionDetailModel id rather than by
 * row. Because of this, a pick survives rebinding and list reordering. convert reflects membership
 * in mSelectMap on each check box, and setSelectPosition toggles that membership, rebinds the row
 * and passes the map to the listener.
 */
package com.telneria.core.ui.enterprise.personnel.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.model.enterprise.position.PositionDetailModel

/**
 * The open positions to invite talents to, any number of them picked: mSelectMap holds the picked
 * positions by id; a row tap or its check box toggles the row and tells the listener.
 */
class SelectPositionAdapter(data: MutableList<PositionDetailModel>) :
    BaseQuickAdapter<PositionDetailModel, BaseViewHolder>(R.layout.item_position, data) {

    interface OnSelectPositionListener {
        fun onSelect(selectMap: HashMap<Long, PositionDetailModel>)
    }

    /**
     * Rows that share an id share one entry here, so ticking one shows both as ticked.
     */
    val mSelectMap = HashMap<Long, PositionDetailModel>()
    private var onSelectPositionListener: OnSelectPositionListener? = null

    fun setOnSelectPositionListener(listener: OnSelectPositionListener) {
        onSelectPositionListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: PositionDetailModel) {
        holder.setText(R.id.tv_position, StringUtils.getNotNull(item.name))
            .setText(R.id.tv_position_address, "${StringUtils.getNotNull(item.cityName)} | ${item.salaryMin}-${item.salaryMax}")
        val checkBox = holder.getView<CheckBox>(R.id.cb_position)
        // Each bind resets the box from the map, so a recycled holder never shows a stale tick.
        checkBox.isChecked = mSelectMap.containsKey(item.id)
        // The position is read at click time, because the holder may have moved since it was
        // bound.
        checkBox.setOnClickListener { setSelectPosition(holder.layoutPosition) }
    }

    fun setSelectPosition(position: Int) {
        val item = getItem(position)
        // remove returns null only when the id was absent. In that case the item is added, so one
        // call toggles the pick either way.
        if (mSelectMap.remove(item.id) == null) mSelectMap[item.id] = item
        notifyItemChanged(position)
        // The listener receives mSelectMap itself, so its contents change with later picks.
        onSelectPositionListener?.onSelect(mSelectMap)
    }
}
