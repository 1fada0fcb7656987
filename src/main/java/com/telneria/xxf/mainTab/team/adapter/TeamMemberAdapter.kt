/*
 * Binds one team member row per BookCollectItem, with a circular avatar and the user's name. The
 * check mark shows only while the item's isChecked is true. Because convert runs only on bind, the
 * row must be rebound after isChecked changes for the mark to update.
 */
package com.telneria.xxf.mainTab.team.adapter

import android.widget.ImageView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class TeamMemberAdapter : BaseQuickAdapter<BookCollectItem, MultiBaseViewHolder>(R.layout.crm_adapter_team_distribution_item) {

    override fun convert(helper: MultiBaseViewHolder, itemData: BookCollectItem) {
            val ivTeamPhoto = helper.getView<ImageView>(R.id.iv_team_photo)
            CRMImageLoadUtils.getCircleImage(ivTeamPhoto.context, ivTeamPhoto, itemData.avatar)
            helper.setText(R.id.tv_team_name, itemData.userName)
            helper.setVisible(R.id.iv_is_photo_checked, itemData.isChecked)
    }


}
