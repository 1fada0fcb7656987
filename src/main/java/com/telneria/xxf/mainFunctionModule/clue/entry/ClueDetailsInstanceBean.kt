package com.telneria.xxf.mainFunctionModule.clue.entry

import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

/**
 * <p> 线索详情传递的bean
 */
class ClueDetailsInstanceBean(
    var bottomViewType: String = "0",//0 跟进 1 分配类型
    var receiveTag: String = "CRM_REQUEST_RECEIVE_TYPE",//领取请求Tag
    var distributionTag: String = "CRM_REQUEST_DISTRIBUTION_TYPE",//分配的请求Tag

    var bean: AppCluesListPageItem.Bean? = null,//线索详情

    var phoneNum: String? = "",//电话
    var fixPhoneNum: String? = "",//固定电话

    var companyName: String? = "",//企业名称
    var detailAddress: String? = "",//详细地址

    var setPersonInChargeId: String? = "",//分配后的负责人id
    var setPersonInChargeName: String? = "",//分配后的负责人姓名
    var setPersonInChargePositionName: String? = "",//分配后的负责人职位名称，如：店长,店员

    var responsiblePersonId: String? = "",//当前负责人id

    var startOpenFollow: Boolean? = false,//自动打开跟进页面
    var startOpenDistribution: Boolean? = false,//自动打开分配页面

    name: String? = "",
    id: String? = ""

) : BaseInstanceBean(name = name, id = id)
