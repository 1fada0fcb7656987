/*
 * Binds related-team items into list rows drawn by a related-teams item view. Unlike the other
 * adapters, its element type is the item class itself, not a nested bean. The init block registers
 * one layout for view type 0, and convert passes position, edit flag, item and listener to the
 * cb_root view.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsRelatedTeamsItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsRelatedTeamsItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Description : 相关团队
 */
class CommonDetailsRelatedTeamsAdapter(
    var listener: OnCrmAdapterCommonDetailsRelatedTeamsItemViewListener? = null,
    var isEditJurisdiction: Boolean? = false
) :
    BaseMultiItemQuickAdapter<RelevantTeamsItem, MultiBaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.crm_adapter_common_details_related_teams)
    }

    override fun convert(holder: MultiBaseViewHolder, item: RelevantTeamsItem?) {
        when (holder.itemViewType) {
            0 -> {
                val cbRoot =
                    holder.getView(R.id.cb_root) as CrmAdapterCommonDetailsRelatedTeamsItemView
                // layoutPosition is the row's position when it binds; the nullable edit flag and a
                // possibly null item are both passed through unchanged.
                cbRoot.setData(holder.layoutPosition, isEditJurisdiction, item, listener)
            }
        }
    }

}
