/*
 * Approval filter event whose equals and copy ignore timeContent and isCustomTime, which are set
 * after construction.
 */
package com.telneria.common.event

/**
 * dec : 审批筛选事件
 */
data class ApproveScreenEvent(var pos:Int,var flowType:String?, var startTime:String?, var endTime:String?){
    var timeContent:String?=null//时间段内容
    var isCustomTime:Boolean=false//是否是时间筛选

}
