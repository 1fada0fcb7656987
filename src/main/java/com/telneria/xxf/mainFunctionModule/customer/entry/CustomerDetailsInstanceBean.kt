package com.telneria.xxf.mainFunctionModule.customer.entry

import com.telneria.xxf.dialog.entry.MoveToTheHighSeasSelectItem
import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

import java.util.ArrayList

/**
 * Description:客户列表实例的实体类
 */
class CustomerDetailsInstanceBean(
    //客户列表的数据源
    var bean: CustomerListDataItem.Bean? = null,

    //添加到公海原因
    var moveToTheHighSeasSelectList: ArrayList<MoveToTheHighSeasSelectItem>? = ArrayList(),

    //电话
    var phoneNum: String? = "",

    //固定电话
    var fixPhoneNum: String? = "",

    //公司
    var companyName: String? = "",

    //联系人id
    var setPersonInChargeId: String? = "",

    //联系人名字
    var setPersonInChargeName: String? = "",

    var setPersonInChargePositionName: String? = "",

    //详细地址
    var detailAddress: String? = "",

    //客户状态
    var customerStatus: String? = "0",

    //客户负责人id
    var responsiblePersonId: String? = "",

    //客户团队id
    var teamId: String? = "",

    //客户团队是否可以编辑
    var teamEdit: Boolean? = false,

    //客户负责人是否存在
    var isPrincipalExist: Boolean? = false,

    //true:移到公海dialog
    var isMoveToTheHighSeasDialog: Boolean? = false,

    //true: 新增客户  false：客户详情
    var isAddHeaderCustomerView: Boolean? = false,

    //客户负责人名字
    var customerResponsiblePersonNameString: String? = "",

    //客户负责人部门
    var customerDepartmentOfPersonInChargeString: String? = "",

    //公海列表name
    var internationalWatersName: String? = "",

    //公海列表id
    var internationalWatersId: String? = "",

    //公司详情ID
    var custCompanyId: String? = "",

    var startOpenFollow: Boolean? = false,
    var startOpenDistribution: Boolean? = false,
    var validRuleId: String? = "",

    //客户提醒次数
    var remindStatus: String? = "",

    name: String? = "",
    id: String? = ""
) : BaseInstanceBean(name = name, id = id)
