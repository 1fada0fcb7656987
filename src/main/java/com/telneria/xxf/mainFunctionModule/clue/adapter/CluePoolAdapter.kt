/*
 * Binds clue pool rows with the same title, company and status button as the clue list, plus a
 * reason line. Row clicks go through the adapter's child-click handling, not through a listener of
 * its own.
 */
package com.telneria.xxf.mainFunctionModule.clue.adapter

import android.text.TextUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * <p> ：线索公海列表
 */
class CluePoolAdapter : BaseQuickAdapter<AppCluesListPageItem.Bean, MultiBaseViewHolder> {
    constructor() : super(R.layout.crm_adapter_clue_pool)

    override fun convert(holder: MultiBaseViewHolder, item: AppCluesListPageItem.Bean) {

        holder.run {
            setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(item.cluesName))
            setText(R.id.tv_address, CRMDataUtils.transformationNullOrEmpty(item.companyName))
            // Null or empty reasons still get the "原因：" prefix before whatever
            // transformationNullOrEmpty returns.
            setText(R.id.tv_reason, "原因：" + CRMDataUtils.transformationNullOrEmpty(item.cluesReason))

            // cluesStatus is converted with toString here, with the same fallback from
            // followStatus to follwStatus as the clue list.
            CRMViewEditUtils.setClueTypeEasyButtonText(
                getView<EasyButton>(R.id.tv_type),
                item.cluesStatus.toString(),
                if (TextUtils.isEmpty(item.followStatus)) item.follwStatus else item.followStatus,
            )

            addOnClickListener(R.id.ll_root)
        }

    }
}
