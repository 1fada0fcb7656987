/*
 * Binds region-content list rows. Each row shows one bean's display name in tv_title and registers
 * ll_root for the adapter's child-click callbacks.
 */
package com.telneria.xxf.mainFunctionModule.commonEdit.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditRegionContentItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CommonEditRegionContentAdapter : BaseQuickAdapter<CommonEditRegionContentItem.Bean?, MultiBaseViewHolder>(R.layout.adapter_common_edit_region_content) {

    override fun convert(holder: MultiBaseViewHolder, item: CommonEditRegionContentItem.Bean?) {
        // companyName wins unless blank, then name, then an empty string. For example, a blank
        // companyName and name "Ann" shows "Ann". The result always passes through
        // transformationNullOrEmpty.
        holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(if (item?.companyName.isNullOrBlank()) if (item?.name.isNullOrBlank()) "" else item?.name else item?.companyName))
        holder.addOnClickListener(R.id.ll_root)
    }
}
