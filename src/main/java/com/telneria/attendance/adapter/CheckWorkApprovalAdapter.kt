/*
 * Binds each approval entry of a day's record to a row with a fixed icon, the business type name
 * as title, and a line giving that entry's start and end times.
 */
package com.telneria.attendance.adapter

import com.telneria.attendance.R
import com.telneria.attendance.bean.WorkRecordDetail
import com.telneria.attendance.calendarview.utils.CalendarUtils
import com.telneria.commonHrm.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CheckWorkApprovalAdapter(data: MutableList<WorkRecordDetail.ApprovalInfo>?) :
    BaseQuickAdapter<WorkRecordDetail.ApprovalInfo, BaseViewHolder>(
        R.layout.kaoqin_daka_item_lib,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: WorkRecordDetail.ApprovalInfo) {
        helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_yidaka_org)
        helper.setText(R.id.tv_title, StringUtils.getNotNull(item.businessTypeName))
        // tv_time is the type name, then 时间: and the HH:mm start and end joined by a dash, so a
        // 09:00 to 18:00 entry ends in 时间: 09:00 - 18:00.
        var stringBuilder = StringBuilder()
        stringBuilder.append(StringUtils.getNotNull(item.businessTypeName))
        stringBuilder.append("时间: ")
        stringBuilder.append(CalendarUtils.getDateToString(item.startTime, "HH:mm"))
        stringBuilder.append(" - ")
        stringBuilder.append(CalendarUtils.getDateToString(item.endTime, "HH:mm"))
        helper.setText(R.id.tv_time, stringBuilder.toString())

    }
}
