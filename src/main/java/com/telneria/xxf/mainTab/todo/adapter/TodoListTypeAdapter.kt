/*
 * Binds one row per to-do category. businessType picks the icon background and caption, then a
 * capped count badge, the time and the description are filled. Unlike the detailed list rows, the
 * description here passes through the dash placeholder.
 */
package com.telneria.xxf.mainTab.todo.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.todo.entry.TodoListItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class TodoListTypeAdapter :
    BaseQuickAdapter<TodoListItem, MultiBaseViewHolder>(R.layout.crm_adapter_todo_list_type_item) {

    override fun convert(helper: MultiBaseViewHolder, item: TodoListItem) {
        // An unmatched businessType leaves the icon background and caption as they are, while the
        // badge, time and description below are still set.
        when (item.businessType) {
            "highSeas" -> {
                //公海客户
                helper.setBackgroundRes(R.id.iv_todo_type_icon, R.drawable.crm_doto_list_customer_tip_circle_bg2)
                    .setText(R.id.tv_todo_tip, "待分配的客户")
            }
            "clues" -> {
                //待跟进的线索
                helper.setBackgroundRes(R.id.iv_todo_type_icon, R.drawable.crm_doto_list_clues_tip_circle_bg)
                    .setText(R.id.tv_todo_tip, "待跟进的线索")
            }
            "cluesPool" -> {
                //待分配的线索
                helper.setBackgroundRes(R.id.iv_todo_type_icon, R.drawable.crm_doto_list_clues_tip_circle_bg2)
                    .setText(R.id.tv_todo_tip, "待分配的线索")
            }
            "followBusiness" -> {
                //待跟进的商机
                helper.setBackgroundRes(
                    R.id.iv_todo_type_icon,
                    R.drawable.crm_todo_list_business_orange_bg
                )
                    .setText(R.id.tv_todo_tip, "待跟进的商机")
            }
            "customer" -> {
                //待跟进的客户
                helper.setBackgroundRes(R.id.iv_todo_type_icon, R.drawable.crm_doto_list_customer_tip_circle_bg)
                    .setText(R.id.tv_todo_tip, "待跟进的客户")
            }
            "auditBusiness" -> {
                //待审批的商机
                helper.setBackgroundRes(
                    R.id.iv_todo_type_icon,
                    R.drawable.crm_todo_list_business_orange_bg2
                )
                    .setText(R.id.tv_todo_tip, "待审批的商机")
            }
        }
        // The badge caps at 99+, so a count of 5 shows "5" and 120 shows "99+". A count of zero or
        // less hides it. Visibility is set in both branches, so a reused holder never keeps an
        // earlier item's badge.
        if (item.count > 0) {
            helper.setText(
                R.id.msg_total_text_com,
                if (item.count > 99) "99+" else item.count.toString()
            )
            helper.setVisible(R.id.msg_total_text_com, true)
        } else {
            helper.setVisible(R.id.msg_total_text_com, false)
        }
        // pushTime is used for every type here, including the business types that the list adapter
        // dates from item.date.
        helper.setText(R.id.tv_todo_time, item.pushTime)
        helper.setText(R.id.tv_todo_des, getPlaceholderString(item.businessName))
    }

    /**
     * Same rule as the list adapter: null or empty becomes "- -".
     */
    private fun getPlaceholderString(content: String?) = if (content.isNullOrEmpty()) "- -" else content

}
