/*
 * Binds contact beans into list rows, each drawn by a custom contact item view. The init block
 * registers one row layout for view type 0. For each bound row of that type, convert takes the
 * cb_root view from the layout and passes it the row position, the edit flag, the bean and the
 * listener, so display and click handling stay in the item view.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsContactsItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsContactsItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Description : 联系人
 */
class CommonDetailsContactsAdapter(var listener: OnCrmAdapterCommonDetailsContactsItemViewListener? = null,var isEditJurisdiction: Boolean? = false)
    : BaseMultiItemQuickAdapter<AppApiContactGetListByPageItem.Bean, MultiBaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.crm_adapter_common_details_contacts)
    }

    override fun convert(holder: MultiBaseViewHolder, item: AppApiContactGetListByPageItem.Bean?) {
        when (holder.itemViewType) {
            0 -> {
                val cbRoot = holder.getView(R.id.cb_root) as CrmAdapterCommonDetailsContactsItemView
                // listener and isEditJurisdiction are read each time a row binds, so changing
                // these vars affects only rows bound afterwards; a null item is passed on
                // unchanged.
                cbRoot.setData(holder.layoutPosition, isEditJurisdiction, item,listener)
            }
        }
    }

}
