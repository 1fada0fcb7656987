package com.telneria.xxf.mainFunctionModule.businessopportunity.entry

import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

//商机详情实体类
class BusinessOpportunityDetailsInstanceBean(
    var bean: AppBusinessListSearchItem.Bean.RecordsBean? = null,//责任人人员详情
    var principalPhone: String = "",//主要联系人电话
    var principalTelephone: String = "",//主要联系人电话
    var principalName: String = "",//主要联系人姓名
    var principalDept: String = "",//主要联系人部门
    var principalBy: String = "",
    var customerPhone: String = "",//公司电话
    var customerTelephone: String = "",//公司传真
    var customerId: String = "",//公司Id
    var customerName: String = "",//公司名字
    var teamId: String = "",
    var mainCluesId: String = "",
    var responsiblePersonId: String = "",
    var enableAfterSaleStage: Boolean = false,
    var contactPhoneList:ArrayList<AppContactPhoneListItem.Bean> = ArrayList(),
    var startOpenSalesStage:Boolean? = false,
    id: String = "",
) : BaseInstanceBean(id = id)
