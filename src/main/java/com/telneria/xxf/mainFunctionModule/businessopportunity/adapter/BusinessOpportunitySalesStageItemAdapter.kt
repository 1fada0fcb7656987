/*
 * Binds sales stage entries into rows. Every row's item view in cb_root gets the same access and
 * progress flags held by the adapter, plus its own position and the list size.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessStageGetBusinessStageInfoItemSaleStage
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterBusinessOpportunitySalesStageItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterBusinessOpportunitySalesStageItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * The flags are nullable vars that are read only at bind time, so changing one affects rows only
 * once they are rebound.
 */
class BusinessOpportunitySalesStageItemAdapter constructor(
    var listener: OnCrmAdapterBusinessOpportunitySalesStageItemViewListener? = null,
    var intoType: Int? = 1,
    var isEditJurisdiction:Boolean? = false,//是否有编辑权限
    var isSuperior:Boolean? = false, //是否是商机负责人的上级
    var isAfterLastStage:Boolean? = false, //是否过了最后一个阶段
    var isFinish:Boolean? = false, //是否是已结束商机
    var isPreSaleStageListFinishStatus: Boolean? = false//上一个阶段是否结束
) : BaseQuickAdapter<BusinessStageGetBusinessStageInfoItemSaleStage, MultiBaseViewHolder>(R.layout.adapter_business_opportunity_sales_stage_item) {
    override fun convert(holder: MultiBaseViewHolder, item: BusinessStageGetBusinessStageInfoItemSaleStage?) {
        // The safe call skips binding if cb_root is missing. Passing data.size with layoutPosition
        // gives the view the row's place in the list, for example position 2 of 3 items.
        holder.getView<CrmAdapterBusinessOpportunitySalesStageItemView>(R.id.cb_root)?.setData(
                intoType,
                holder.layoutPosition,
                data.size,
                item,
                isEditJurisdiction,
                isSuperior,
                isAfterLastStage,
                isFinish,
                isPreSaleStageListFinishStatus,
                listener)
    }
}
