/*
 * Binds quick-entry items: the name goes through CRMDataUtils.transformationNullOrEmpty, the icon
 * is a local image resource, and ll_root is registered as a child-click target so the host handles
 * taps through the adapter's child-click callback.
 */
package com.telneria.xxf.mainTab.superHome.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.home.entry.HomeFastEntryItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Description : 快捷入口
 */

class HomeFastEntryAdapter : BaseQuickAdapter<HomeFastEntryItem, MultiBaseViewHolder>(R.layout.crm_adapter_home_fast_entry) {

    override fun convert(holder: MultiBaseViewHolder, item: HomeFastEntryItem) {
        holder.setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(item.name))
        holder.setImageResource(R.id.iv_image,item.icon)
        holder.addOnClickListener(R.id.ll_root)
    }
}
