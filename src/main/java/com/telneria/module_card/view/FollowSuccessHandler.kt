/*
 * After a successful follow, marks the tapped row's item as followed and shows the server message.
 * It then redraws that row, resets firstTime and posts the pair (id, 1) under the
 * "add_or_cancel_follow" key on LiveEventBus.
 */
package com.telneria.module_card.view

import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.databinding.FollowItemCardChildRecommendBinding
import com.github.nitrico.lastadapter.Holder
import com.jeremyliao.liveeventbus.LiveEventBus

internal fun handleFollowSuccess(
    it: HttpResponse<String>,
    id: String,
    holder: Holder<FollowItemCardChildRecommendBinding>,
    recommendAdapter: CardRecommendView.RecommendAdapter
) {
    // The position is read when the response arrives, so it indexes the row's current place in
    // mListData.
    recommendAdapter.mListData[holder.adapterPosition].followStatus = 1
    ToastUtils.showToastToCenter(it.msg)
    recommendAdapter.adapter?.notifyItemChanged(holder.adapterPosition)
    recommendAdapter.firstTime = System.currentTimeMillis()
    LiveEventBus.get<Any>("add_or_cancel_follow").post(id to 1)
}
