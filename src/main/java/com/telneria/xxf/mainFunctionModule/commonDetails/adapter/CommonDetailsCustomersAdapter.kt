/*
 * Binds customer data beans into list rows drawn by a customer item view. The constructor
 * registers a single layout for view type 0. convert binds only rows of that type: it casts the
 * cb_root view and passes it the layout position, the edit flag, the bean and the listener.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsCustomersItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsCustomersItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Description : 客户
 */
class CommonDetailsCustomersAdapter( var listener: OnCrmAdapterCommonDetailsCustomersItemViewListener? = null,var isEditJurisdiction : Boolean? = false) :
    BaseMultiItemQuickAdapter<AppCustomerFindAppCustomerItem.Bean.Data, MultiBaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.crm_adapter_common_details_customers)
    }

    override fun convert(holder: MultiBaseViewHolder, item: AppCustomerFindAppCustomerItem.Bean.Data?) {
        when (holder.itemViewType) {
            0 -> {
                val cbRoot = holder.getView(R.id.cb_root) as CrmAdapterCommonDetailsCustomersItemView
                // The bean may be null and goes through as is, so the item view must cope with it;
                // the cast fails with ClassCastException if cb_root in this layout is another view
                // class.
                cbRoot.setData(holder.layoutPosition,  isEditJurisdiction,item, listener)
            }
        }
    }

}
