/*
 * Lists the users who liked a follow-up record, with an avatar and a name on each row. The caller
 * supplies the row layout, so it must contain views with the ids mUserAvatar and tv_name.
 */
package com.telneria.xxf.mainFunctionModule.follow.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGoodGetRecordGoodListItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyUserAvatarView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**跟进记录点赞列表*/
class FollowUpRecordDetailsLoveAdapter(layoutId: Int) :
    BaseQuickAdapter<AppFollowRecordGoodGetRecordGoodListItem.Bean, MultiBaseViewHolder>(layoutId) {

    override fun convert(holder: MultiBaseViewHolder, item: AppFollowRecordGoodGetRecordGoodListItem.Bean) {
        // The avatar view receives the adapter's context together with the item's avatar value.
        holder.getView<EasyUserAvatarView>(R.id.mUserAvatar).setUserData(mContext, item.userAvatar)
        holder.setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(item.userName))
    }
}
