/*
 * Binds one trip row per TeamDistributionData: a circular avatar, the user name, and the
 * department, role, address and travel time. The last four are each passed through fixContentDex
 * before display.
 */
package com.telneria.xxf.mainTab.team.adapter

import android.widget.ImageView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.team.entry.TeamDistributionData
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class TeamDistributionListAdapter : BaseQuickAdapter<TeamDistributionData, MultiBaseViewHolder>(R.layout.crm_adapter_team_distribution_trip_item) {

    override fun convert(helper: MultiBaseViewHolder, item: TeamDistributionData?) {
        // The nullable item is cast to non-null, so a null entry throws here.
        item as TeamDistributionData
        val ivTeamPhoto = helper.getView<ImageView>(R.id.iv_team_photo)
        CRMImageLoadUtils.getCircleImage(ivTeamPhoto.context, ivTeamPhoto, item.avatar)
        helper.setText(R.id.tv_trip_name, item.userName)
        helper.setText(R.id.tv_department_name, fixContentDex(item.departmentName))
        helper.setText(R.id.tv_position_name, fixContentDex(item.roleName))
        helper.setText(R.id.tv_trip_address, fixContentDex(item.address))
        // The travel time is bound in one string after the fixed "出行时间" label.
        helper.setText(R.id.tv_trip_time, "出行时间: ${fixContentDex(item.travelTime)}")
    }


}
