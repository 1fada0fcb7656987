/*
 * Binds a team member row for viewing only: the avatar through EasyUserAvatarView.setUserData,
 * then name, department and role through CRMDataUtils.transformationNullOrEmpty, and a permission
 * label. The caller supplies the layout, which must contain every id used here. Taps on iv_call
 * are only registered as child clicks with the base adapter and are not handled here.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import androidx.annotation.LayoutRes
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyUserAvatarView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class RelevantTeamsAdapter(@LayoutRes layoutId:Int) : BaseQuickAdapter<RelevantTeamsItem,MultiBaseViewHolder>(layoutId) {

    override fun convert(holder: MultiBaseViewHolder, item: RelevantTeamsItem) {
        var eavUser = holder.getView<EasyUserAvatarView>(R.id.mUserAvatar)
        eavUser.setUserData(mContext,item.head)
        holder.setText(R.id.tv_name,CRMDataUtils.transformationNullOrEmpty(item.name))
        holder.setText(R.id.tv_department,CRMDataUtils.transformationNullOrEmpty(item.department))
        holder.setText(R.id.tv_team_role,CRMDataUtils.transformationNullOrEmpty(item.role))
        // A permission of exactly "1" shows 读写 (read-write); any other value, null included, shows
        // 只读 (read-only).
        holder.setText(R.id.tv_jurisdiction,if(item.permission=="1")"读写" else "只读")
        holder.addOnClickListener(R.id.iv_call)
    }
}
