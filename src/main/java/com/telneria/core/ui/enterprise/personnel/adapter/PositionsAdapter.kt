/*
 * Shows positions as a single-choice list in which each row gives the name, city and salary range.
 * A row's check box is checked only when its index equals mSelectPosition. Tapping a box moves the
 * selection through setSelectPosition and then hands the row's item to the registered
 * OnSelectPositionListener.
 */
package com.telneria.core.ui.enterprise.personnel.adapter

import android.widget.CheckBox
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PositionsAdapter(data: MutableList<PositionDetailModel>)
    : BaseQuickAdapter<PositionDetailModel, BaseViewHolder>(R.layout.item_position, data) {

    /**
     * Index of the checked row; it starts at 0, so the first row shows as checked before any tap.
     */
    private var mSelectPosition = 0

    /** Told of the position whose check box is tapped. */
    interface OnSelectPositionListener {
        fun onSelect(item: PositionDetailModel)
    }

    private var onSelectPositionListener: OnSelectPositionListener? = null

    fun setOnSelectPositionListener(listener: OnSelectPositionListener) {
        onSelectPositionListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: PositionDetailModel) {
        holder.setText(R.id.tv_position, StringUtils.getNotNull(item.name))
            .setText(
                R.id.tv_position_address,
                "${StringUtils.getNotNull(item.cityName)} | ${item.salaryMin}-${item.salaryMax}"
            )

        holder.getView<CheckBox>(R.id.cb_position).isChecked =
            holder.layoutPosition == mSelectPosition
        holder.getView<CheckBox>(R.id.cb_position).setOnClickListener {
            setSelectPosition(holder.layoutPosition)
            onSelectPositionListener?.onSelect(item)
        }

    }

    /**
     * The old row is refreshed so it redraws unchecked, then the new row redraws checked; choosing
     * the current index just redraws that row twice.
     */
    fun setSelectPosition(position: Int) {
        // 刷新表格内当前项变化
        notifyItemChanged(mSelectPosition)
        mSelectPosition = position
        notifyItemChanged(position)
    }
}
