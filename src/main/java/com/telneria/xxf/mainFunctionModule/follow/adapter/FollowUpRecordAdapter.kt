/*
 * Binds follow-up record rows, using one layout that holds a record view and a bottom view. For
 * each row, convert gives both views the same data item and the row's position, and gives each
 * view its own optional listener from the constructor. Handling of clicks and other actions is
 * left to those views and listeners.
 */
package com.telneria.xxf.mainFunctionModule.follow.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.view.CrmFollowUpRecordBottomItemView
import com.telneria.xxf.mainFunctionModule.view.CrmFollowUpRecordItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmFollowUpRecordBottomItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmFollowUpRecordItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**跟进记录*/
class FollowUpRecordAdapter(
    val mOnCrmFollowUpRecordItemViewListener: OnCrmFollowUpRecordItemViewListener? = null,
    val mOnCrmFollowUpRecordBottomItemViewListener: OnCrmFollowUpRecordBottomItemViewListener? = null
) : BaseMultiItemQuickAdapter<AppFollowRecordGetPageListItem.Bean.DataBean, MultiBaseViewHolder>(null) {
    /**
     * Type 0 is the only type mapped to a layout here, and it is the only case convert binds.
     */
    init {
        addItemType(0, R.layout.crm_adapter_follow_up)
    }

    override fun convert(holder: MultiBaseViewHolder, item: AppFollowRecordGetPageListItem.Bean.DataBean) {
        when (holder.itemViewType) {
            0 -> {
                val mCrmFollowUpRecordItemView =
                        holder.getView<CrmFollowUpRecordItemView>(R.id.mCrmFollowUpRecordItemView)
                val mCrmFollowUpRecordBottomItemView =
                        holder.getView<CrmFollowUpRecordBottomItemView>(R.id.mCrmFollowUpRecordBottomItemView)
                // Only the record view gets maxLines 3. Both views receive holder.layoutPosition
                // as a plain Int taken at bind time, so the value is not updated if rows move
                // without being bound again.
                mCrmFollowUpRecordItemView.setData(
                        position = holder.layoutPosition,
                        maxLines = 3,
                        adapterData = item,
                        listener = mOnCrmFollowUpRecordItemViewListener
                )

                mCrmFollowUpRecordBottomItemView.setData(
                        position = holder.layoutPosition,
                        adapterData = item,
                        listener = mOnCrmFollowUpRecordBottomItemViewListener
                )
            }
        }
    }

}
