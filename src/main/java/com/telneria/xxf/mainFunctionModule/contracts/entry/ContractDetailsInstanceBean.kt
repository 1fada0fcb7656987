package com.telneria.xxf.mainFunctionModule.contracts.entry

import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppContactPhoneListItem
import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

/**
 * 合同实例bean
 */
class ContractDetailsInstanceBean(
    var bean: ContractListDataBean.Bean.RecordBean? = null,

    /**
     * 后台返回的联系人:手机号码
     */
    var principalPhone: String = "",
    /**
     * 后台返回的联系人:固定电话
     */
    var principalTelephone: String = "",
    /**
     * 后台返回的联系人:姓名
     */
    var principalName: String = "",
    /**
     * 后台返回的联系人:所属部门
     */
    var principalDept: String = "",
    /**
     * 后台返回的联系人:所属公司
     */
    var principalBy: String = "",


    /**
     * 后台返回的客户信息:手机号码
     */
    var customerPhone: String = "",
    /**
     * 后台返回的客户信息:固定电话
     */
    var customerTelephone: String = "",


    /**
     * 联系电话列表
     */
    var contactPhoneList: ArrayList<AppContactPhoneListItem.Bean> = ArrayList(),


    /**
     * 合同状态
     */
    var contractStatus: String? = "",


    /**
     * 保存 "合同状态"配置数据
     */
    var contractStatusList: ArrayList<String>? = null,


    /**
     * 合同状态字段code
     */
    var contractStatusCode: String? = "",


    /**
     * 合同附件详情
     */
    var appendicesOfAContract: String? = "",

    /**
     * 合同附件编号
     */
    var appendicesOfAContractNumber: String? = "",


    /**
     * 客户id
     */
    var customerId: String? = "",
    /**
     * 客户名称
     */
    var customerName: String? = "",

    /**
     * 联系人id
     */
    var contactsId: String? = "",

    /**
     * 联系人名称
     */
    var contactsName: String? = "",

    /**
     * 相关公司id
     */
    var partnerId: String? = "",

    /**
     * 相关公司名称
     */
    var partnerName: String? = "",

    /**
     * 商机id
     */
    var businessOpportunityId: String? = "",

    /**
     * 商机名称
     */
    var businessOpportunityName: String? = "",

    /**
     * 存储模板的id
     */
    var saveTemplateId: String? = "",

    /**
     * 权限 ---->  1(单人可见)   2(团队可见)    3(公开)
     */
    var permission: String? = "2",

    /**
     * 团队成员id集合
     */
    var teamIds: ArrayList<String>? = null,

    //赋值的实例Id
    id: String = ""
) : BaseInstanceBean(
    id = id
)
