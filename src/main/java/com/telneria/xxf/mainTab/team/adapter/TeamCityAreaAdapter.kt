/*
 * Binds a two-level area list. Type 1 rows are city headers with an expand/collapse toggle, and
 * type 2 rows are selectable areas. The adapter only draws the toggle from the item's isUPState.
 * It reports taps on the toggle, the checkbox and the name through the child-click callback.
 */
package com.telneria.xxf.mainTab.team.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.platform.adapter.base.entity.MultiItemEntity
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class TeamCityAreaAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, MultiBaseViewHolder>(null) {

    init {
        // 1: city title item, 2: area content item
        addItemType(1, R.layout.crm_adapter_city_area_title_item)
        addItemType(2, R.layout.crm_adapter_city_area_contetn_item)
    }


    override fun convert(helper: MultiBaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            1 -> {
                item as TeamAreaData
                helper.getView<TextView>(R.id.tv_title_name).text = item.address
                val textView = helper.getView<TextView>(R.id.tv_arrow)
                // When isUPState is true, the header shows the collapse label "收起" with the up
                // icon; otherwise it shows the expand label "展开" with the down icon. The drawable
                // is placed on the right side only.
                if (item.isUPState()) {
                    textView.text = "收起"
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.crm_team_list_up_icon, 0)
                } else {
                    textView.text = "展开"
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.crm_team_list_down_icon, 0)
                }
                helper.addOnClickListener(R.id.tv_arrow)
            }

            // Area rows are bound exactly like the type 2 rows in TeamAreaAdapter.
            2 -> {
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
