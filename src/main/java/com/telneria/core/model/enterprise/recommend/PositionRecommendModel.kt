/*
 * Holds one position's recommendation record: reward amount, status flags, recommendation date
 * range and audit fields, plus a selection flag.
 */
package com.telneria.core.model.enterprise.recommend

data class PositionRecommendModel (

    //积分奖励
    val bonus: Double,

    //职位红包状态
    var bonusFlag: Int,

    var companyId: String,

    var createTime: String,

    var createBy:Int,

    var name: String,

    var positionId: Long,

    var recommendEndDate:String,

    var recommendStartDate:String,

    var reflashDate: String,

    var status:Int,

    //职位状态
    var stopFlag: String,

    var stopReson: Int,

    var updateBy: String,

    var updateTime: String

){

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copied instance starts unselected.
     */
    var isSelected: Boolean = false

}
