/*
 * Binds partner beans into list rows drawn by a partner item view. A single layout is registered
 * for view type 0 at construction. For each bound row of that type, convert casts cb_root and
 * gives it the layout position, the nullable edit flag, the bean and the listener.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsPartnerItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsPartnerItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Description : 合作伙伴
 */
class CommonDetailsPartnerAdapter(var listener: OnCrmAdapterCommonDetailsPartnerItemViewListener? = null,var isEditJurisdiction: Boolean? = false)
    : BaseMultiItemQuickAdapter<CommonDetailsPartnerItem.Bean.DataBean, MultiBaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.crm_adapter_common_details_partner)
    }

    override fun convert(holder: MultiBaseViewHolder, item: CommonDetailsPartnerItem.Bean.DataBean?) {
        when (holder.itemViewType) {
            0 -> {
                val cbRoot = holder.getView(R.id.cb_root) as CrmAdapterCommonDetailsPartnerItemView
                // The edit flag goes through nullable and unconverted, so the item view decides
                // what null means; a null bean is also passed on.
                cbRoot.setData(holder.layoutPosition,isEditJurisdiction,item, listener)
            }
        }
    }

}
