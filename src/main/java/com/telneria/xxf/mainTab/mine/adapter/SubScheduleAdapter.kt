/*
 * Binds team members as name buttons, disabling members whose count is zero and outlining the
 * selected one in blue.
 */
package com.telneria.xxf.mainTab.mine.adapter

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subSchedule.entry.TeamMemberItemData
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class SubScheduleAdapter :
    BaseQuickAdapter<TeamMemberItemData,MultiBaseViewHolder>(R.layout.crm_adapter_mine_schedule_team_item){


    override fun convert(baseViewHolder: MultiBaseViewHolder, item: TeamMemberItemData) {
        val btn=baseViewHolder.getView<EasyButton>(R.id.tv_name)
        // Empty names show "--"; other names keep at most their first five characters.
        btn.text =if(item.userName.isNullOrEmpty()) "--" else item.userName.take(5)
        val isEnable = item.count>0
        btn.isEnabled=isEnable
        btn.isSelected=isEnable && item.isSelected

        val boxColor = UIUtils.getColor("#FFFFFFFF")
        btn.setBackgroundColor(boxColor)
        // An unselected button gets a white stroke on its white background, so only the selected
        // one shows a border.
        btn.setStrokeColor(if (btn.isSelected) UIUtils.getColor("#FF2080ED")else boxColor)
        btn.isClickable=false
    }



}
