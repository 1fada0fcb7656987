/*
 * Binds area rows of a single view type, 2, showing each area's name, its selection state and an
 * arrow when it has children. Taps on the checkbox and the name go back to the host through the
 * child-click callback.
 */
package com.telneria.xxf.mainTab.team.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.platform.adapter.base.entity.MultiItemEntity
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class TeamAreaAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, MultiBaseViewHolder>(null) {

    init {
        // 2: area content item
        addItemType(2, R.layout.crm_adapter_area_content_item)
    }

    override fun convert(helper: MultiBaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            2 -> {
                // Items bound as type 2 must be TeamAreaData, or this cast throws.
                item as TeamAreaData
                helper.getView<TextView>(R.id.tv_name).text = item.address
                helper.getView<CheckBox>(R.id.checkBox).isChecked = item.isSelected
                helper.setVisible(R.id.iv_arrow, !item.childrens.isNullOrEmpty())
                helper.addOnClickListener(R.id.checkBox)
                helper.addOnClickListener(R.id.tv_name)
            }
        }
    }
}
