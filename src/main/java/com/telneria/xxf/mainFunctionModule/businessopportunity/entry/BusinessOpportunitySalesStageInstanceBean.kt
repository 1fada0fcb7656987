package com.telneria.xxf.mainFunctionModule.businessopportunity.entry

import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem

/**
 * 销售阶段变更的实例对象
 */
class BusinessOpportunitySalesStageInstanceBean(
        var type: Boolean = false,
        // 是否开启销售后阶段
        var enableAfterSaleStage:Boolean=false,
        var isShowChangeSalesStageDialog: Boolean = false,
        var lastChangeSalesStageId: String ="",
        var changeSalesStageReasonString: String = "",
        var changeSalesStageContentString: String = "",
        var changeSalesStageIntoType: Int = 1,
        var reasonAllList: ArrayList<SystemDictGetItem.Bean> = ArrayList(),
        var reasonList: ArrayList<String> = ArrayList(),
        intoType: Int = 1,
        isEdit: Boolean = false,
        id: String = "",
    var saleStageType: Int? = null
) : BaseInstanceBean(intoType = intoType, isEdit = isEdit, id = id)
