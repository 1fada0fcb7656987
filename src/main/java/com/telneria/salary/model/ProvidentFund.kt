package com.telneria.salary.model

/**
 * 公积金实体（社保对应险种）
 */
data class ProvidentFund(
    val id: Int?=null,
    val insuredLocationId: Int? = null,//参保地区ID
    val projectName: String? = null,//险种
    val totalComputationalAccuracy: Int? = null,
    val companyComputationalAccuracy: Int? = null,
    val personlComputationalAccuracy: Int? = null,
    val residualBenefit: Int? = null,//是否保留权益
    val enabled: Int? = null,//是否启用
    val enable: Int? = null,//是否有效
    val createTime: Long? = null,//创建时间
    val createBy: String? = null,//创建人
    val updateBy: String? = null,//修改人
    val updateTime: Long? = null,//修改时间
    val version: Int? = null,//版本号
    val minimumBase: Int? = null,//最小缴纳基数
    val insuredSiteId: Int? = null,
)
