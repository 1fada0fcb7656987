/*
 * Binds a team member row for editing, with the same avatar, name, department, role and permission
 * display as RelevantTeamsAdapter. Taps on delete, role and permission go to
 * OnRelevantTeamsEditListener along with the row's layout position and its item. If the listener
 * is null, those taps do nothing. isEditTeamRole only controls the compound drawables on the role
 * text; the role text stays clickable either way.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.currency.listener.OnRelevantTeamsEditListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.views.EasyUserAvatarView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class RelevantTeamsEditAdapter(@LayoutRes layoutId: Int, var listener: OnRelevantTeamsEditListener?, var isEditTeamRole:Boolean =false) : BaseQuickAdapter<RelevantTeamsItem, MultiBaseViewHolder>(layoutId) {

    override fun convert(holder: MultiBaseViewHolder, item: RelevantTeamsItem) {
        var eavUser = holder.getView<EasyUserAvatarView>(R.id.mUserAvatar)
        eavUser.setUserData(mContext, item.head)
        holder.setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(item.name))
        holder.setText(R.id.tv_department, CRMDataUtils.transformationNullOrEmpty(item.department))
        var formViewTeamRole = holder.getView<CommonFormView>(R.id.formView_team_role)
        formViewTeamRole.rightTextView.setText(CRMDataUtils.transformationNullOrEmpty(item.role))
        // When role editing is off, all compound drawables are cleared from the role text; when it
        // is on, the drawables from the layout are left in place.
        if(!isEditTeamRole){
            formViewTeamRole.rightTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        }
        var formViewJurisdiction = holder.getView<CommonFormView>(R.id.formView_jurisdiction)
        // The same mapping as the view-only adapter: "1" means read-write, anything else means
        // read-only.
        formViewJurisdiction.rightTextView.setText(if (item.permission == "1") "读写" else "只读")

        // Click listeners are set again on every bind and replace the earlier ones, so the
        // captured item always matches the current bind. The position is read when the click
        // happens, not when the row is bound.
        holder.getView<View>(R.id.fl_delete).setOnClickListener(object : OnMultiClickListener() {

            override fun onMultiClick(v: View?) {

                listener?.onDeleteClick(holder.getLayoutPosition(), item)
            }
        })
        formViewTeamRole.rightTextView.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onTeamRoleClick(holder.getLayoutPosition(), item)
            }
        })

        formViewJurisdiction.rightTextView.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onJurisdictionClick(holder.getLayoutPosition(), item)
            }
        })
    }
}
