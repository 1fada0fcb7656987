/*
 * Lists business information entries under a single view type, delegating all rendering to the
 * custom view found at cb_root in each row. convert hands that view the row position, the edit
 * permission flag, the bean and the listener, so display and click handling live in the view
 * rather than here.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBusinessInformationItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsBusinessInformationView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsBusinessInformationItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Both properties are vars read at bind time, so changing them affects only rows bound afterwards;
 * the nullable flag is passed on unchanged.
 */
class CommonDetailsBusinessInformationAdapter(var listener: OnCrmAdapterCommonDetailsBusinessInformationItemViewListener? = null
                                              , var isEditJurisdiction: Boolean? = false)
    : BaseMultiItemQuickAdapter<CommonDetailsBusinessInformationItem.Bean.DataBean, MultiBaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.crm_adapter_common_details_business_information)
    }

    override fun convert(holder: MultiBaseViewHolder, bean: CommonDetailsBusinessInformationItem.Bean.DataBean?) {

        val clRoot = holder.getView<CrmAdapterCommonDetailsBusinessInformationView>(R.id.cb_root)
        // The position given is the one at bind time and is not refreshed until the row is bound
        // again.
        clRoot.setData(holder.layoutPosition, isEditJurisdiction, bean, listener = listener)

    }
}
