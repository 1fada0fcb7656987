/*
 * Binds area entries into list rows of one item type. Each row shows the entry's address and
 * mirrors its selection state on both the name text and a check box. An arrow shows only when the
 * entry has children. Taps on the check box and the name are registered as child clicks for the
 * host to handle.
 */
package com.telneria.xxf.mainTab.area.adapter

import android.widget.CheckBox
import android.widget.TextView

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.platform.adapter.base.entity.MultiItemEntity
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.area.entry.AreaData
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class AreaAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, MultiBaseViewHolder>(null) {

    companion object {
        const val ITEM_AREA_CONTANT = 1
    }

    init {
        addItemType(ITEM_AREA_CONTANT, R.layout.crm_adapter_area_content_item)
    }

    override fun convert(helper: MultiBaseViewHolder, item: MultiItemEntity?) {
        // Rows of any other view type are left unbound. The cast below assumes every item of this
        // type is a non-null AreaData, and it fails at runtime otherwise.
        if (helper?.itemViewType == ITEM_AREA_CONTANT) {
            val areaData = item as AreaData
            val tvName = helper.getView<TextView>(R.id.tv_name)
            tvName.text = areaData.address
            tvName.isSelected = areaData.isSelected
            val cbName = helper.getView<CheckBox>(R.id.checkBox)
            cbName.isChecked = areaData.isSelected
            // A null child list and an empty one both hide the arrow.
            helper.setVisible(R.id.iv_arrow, !(areaData.childrens.isNullOrEmpty()))
            helper.addOnClickListener(R.id.checkBox)
            helper.addOnClickListener(R.id.tv_name)
        }
    }
}
