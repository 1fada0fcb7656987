/*
 * Binds a schedule list of mixed rows: empty placeholders, a person header, a time header,
 * schedule entries and a collapsed range summary, each tied to a layout by its view type. convert
 * switches on that type and fills the views from a MineScheduleItem. Department, role and source
 * texts pass through fixContent, which shortens long values and shows "--" for missing ones. The
 * punch button and the body of a schedule entry are registered as child clicks.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.widget.ImageView

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleItem
import com.telneria.xxf.utils.CRMDateUtils
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 功能描述: 我的日程 adapter
 */
class ScheduleAdapter : BaseMultiItemQuickAdapter<MineScheduleItem, MultiBaseViewHolder> {
    /**
     * Starts with no data; types 1 and 2 have no branch in convert, so their layouts show as
     * inflated.
     */
    constructor() : super(null) {
        addItemType(1, R.layout.crm_adapter_mine_schedule_empty_item)
        addItemType(2, R.layout.crm_common_empty_layout)
        addItemType(4, R.layout.crm_adapter_mine_schedule_head_item)
        addItemType(5, R.layout.crm_adapter_mine_schedule_head_time_item)
        addItemType(3, R.layout.crm_adapter_mine_schedule_item)
        addItemType(MineScheduleItem.ITEM_COLLAPSE_TYPE, R.layout.crm_adapter_mine_schedule_collapse_item)
    }

    override fun convert(helper: MultiBaseViewHolder, item: MineScheduleItem) {
        when (helper.itemViewType) {
            // Example: childSize 3 renders "validDate-invalidDate（3天）", with the two values joined
            // by a hyphen.
            MineScheduleItem.ITEM_COLLAPSE_TYPE -> helper.setText(R.id.tv_collapse_time, "${item.validDate}-${item.invalidDate}（${item.childSize}天）")
            5 -> {
                helper.setText(R.id.iv_team_filter_time_bg, item.startTime)
                helper.setText(R.id.iv_team_filter_time, item.startTime)
            }
            4 -> {
                val itemImg = helper.getView<ImageView>(R.id.iv_team_photo)
                CRMImageLoadUtils.getCircleImage(itemImg.context, item.avatar, itemImg)
                // Names over five characters are cut to five with no ".." suffix, unlike
                // fixContent; a null or empty count shows "（0条）".
                helper.setText(R.id.iv_team_name, if (item.userName.isNullOrEmpty()) "--" else item.userName.take(5))
                helper.setText(R.id.iv_team_department, fixContent(item.deptName, 4))
                helper.setText(R.id.iv_team_position, fixContent(item.roleName, 4))
                helper.setText(R.id.iv_team_schedule_count, if (item.count.isNullOrEmpty()) "（0条）" else "（${item.count}条）")
            }
            3 -> {
                //处理时间的逻辑
                if (item.isFullDay) {
                    helper.setText(R.id.tv_start_end_time, "全天")
                } else {
                    // "am" and "pm" show half-day labels; "other", any other value and null all
                    // show start-end through CRMDateUtils.formatHHMMStr.
                    when (item.scheduleTimeType) {
                        "am" -> {
                            helper.setText(R.id.tv_start_end_time, "上午")
                        }
                        "pm" -> {
                            helper.setText(R.id.tv_start_end_time, "下午")
                        }
                        "other" -> {
                            helper.setText(R.id.tv_start_end_time, CRMDateUtils.formatHHMMStr(item.startTime) + "-" + CRMDateUtils.formatHHMMStr(item.endTime))
                        }
                        else -> {
                            helper.setText(R.id.tv_start_end_time, CRMDateUtils.formatHHMMStr(item.startTime) + "-" + CRMDateUtils.formatHHMMStr(item.endTime))
                        }
                    }
                }
                // With no source, both source views get false; otherwise both get true, the name
                // is limited to 5 characters, and department and role are limited to 10.
                if (item.scheduleSource == null) {
                    helper.setGone(R.id.tv_source_name, false)
                    helper.setGone(R.id.lly_source_parent, false)
                } else {
                    helper.setGone(R.id.tv_source_name, true)
                    helper.setGone(R.id.lly_source_parent, true)
                    helper.setText(R.id.tv_source_name, "来自:" + fixContent(item.scheduleSource.userName, 5))
                    helper.setText(R.id.tv_source_dept, fixContent(item.scheduleSource.departmentName, 10))
                    helper.setText(R.id.tv_source_role, fixContent(item.scheduleSource.roleName, 10))
                }
                //日程描述~~scheduleType=0:电话 1:拜访 2:宴请 3:其他 4:在公司无外出
                when (item.scheduleType?.toInt()) {
                    0 -> helper.setText(R.id.tv_behavior, "【电话】" + item.scheduleDesc)
                    1 -> helper.setText(R.id.tv_behavior, "【拜访】" + item.scheduleDesc)
                    2 -> helper.setText(R.id.tv_behavior, "【宴请】" + item.scheduleDesc)
                    3 -> helper.setText(R.id.tv_behavior, "【其他】" + item.scheduleDesc)
                    4 -> helper.setText(R.id.tv_behavior, "【在公司无外出】" + item.scheduleDesc)
                }
                if (item.address.isNullOrEmpty()) {
                    helper.setText(R.id.tv_station, "地点：--")
                } else {
                    helper.setText(R.id.tv_station, "地点：" + item.address)
                }

                helper.setText(R.id.tv_punch_count, "打卡次数" + item.signCount)
                helper.addOnClickListener(R.id.tv_punch)
                helper.addOnClickListener(R.id.rlly_content_item_parent)
            }
        }
    }

    /**
     * Returns "--" for null or empty input, the input itself when its length is at most maxLength,
     * and otherwise its first maxLength characters plus ".."; for example "Finance" with maxLength
     * 4 becomes "Fina..".
     */
    private fun fixContent(content: String?, maxLength: Int): String? {
        var newContent = content
        if (content.isNullOrEmpty()) {
            newContent = "--"
        } else {
            if (content!!.length > maxLength) {
                newContent = content.take(maxLength) + ".."
            }
        }
        return newContent
    }
}
