package com.telneria.xxf.mainFunctionModule.contracts.entry

import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

/**
 * 描述：(合同创建编辑页面实例)
 *
 */
class ContactEditInstanceBean constructor(
        //进入页面类型
        intoType: Int = 1,
        //是否是编辑合同页
        isEdit: Boolean = false,
        //创建合同方式 默认标准合同
        var isTemplateType: Boolean = false,
        //是否是保存模板合同，默认不是
        var isSaveTemplate: Boolean = false,
        //保存模板Id
        var saveTemplateId: String? = "",
        //保存模板标题
        var saveTemplateTitle: String? = "",
        //保存模板说明
        var saveTemplateExplain: String? = "",
        //编辑合同bean
        var bean: ContractListDataBean.Bean.RecordBean? = null,
        //编辑合同id
        id: String? = "",
        //客户责任人姓名
        var customerResponsiblePersonNameString: String = "",
        //客户责任人id
        var customerResponsiblePersonIdString: String = "",
        //客户责任人部门
        var customerDepartmentOfPersonInChargeString: String = "",
        //客户责任人电话
        var customerDepartmentOfPersonInChargePhoneString: String = "",
        //是否关联客户订单
        var customerRelation: Boolean? = false,
        //客户Id
        var customerId: String? = "",
        //客户名称
        var customerName: String? = "",
        //联系人ID
        var contactsId: String? = "",
        //联系人名称
        var contactsName: String? = "",
        //合作人id
        var partnerId: String? = "",
        //合作人名称
        var partnerName: String? = "",
        //商机id
        var businessOpportunityId: String? = "",
        //商机名称
        var businessOpportunityName: String? = "",
        //团队成员idS
        var teamIds: ArrayList<String> ? = null


        ) : BaseInstanceBean(intoType = intoType,
        isEdit = isEdit,
        id = id)
