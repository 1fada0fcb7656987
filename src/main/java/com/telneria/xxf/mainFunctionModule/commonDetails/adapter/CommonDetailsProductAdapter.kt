/*
 * Declares an adapter over product beans that holds a listener and an edit flag as mutable
 * properties. No row layout is registered, and convert leaves the holder and item untouched.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsProductItem
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsProductItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CommonDetailsProductAdapter(var listener: OnCrmAdapterCommonDetailsProductItemViewListener? = null,var isEditJurisdiction: Boolean? = false)
    : BaseMultiItemQuickAdapter<CommonDetailsProductItem.Bean.DataBean, MultiBaseViewHolder>(null) {
    /**
     * Neither listener nor isEditJurisdiction is read anywhere, so setting them changes nothing in
     * how rows bind.
     */
    override fun convert(holder: MultiBaseViewHolder, item: CommonDetailsProductItem.Bean.DataBean?) {

    }
}
