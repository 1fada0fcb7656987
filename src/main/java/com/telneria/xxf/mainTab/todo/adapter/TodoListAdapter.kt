/*
 * Binds each to-do entry into one shared row layout whose labels are rewritten per business type.
 * convert first matches businessType and, for that type, sets the tag's caption, colour and
 * background. It then relabels the two detail rows and fills them from different item fields,
 * showing a dash placeholder for missing values. Finally it sets the description line for every
 * item, whether or not a branch matched.
 */
package com.telneria.xxf.mainTab.todo.adapter

import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.todo.entry.TodoListItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Every type uses this one layout, so tv_todo_company_tip and tv_todo_phone_tip are only captions.
 * For highSeas and customer they read phone and address, and for the business types they read
 * customer and principal.
 */
class TodoListAdapter : BaseQuickAdapter<TodoListItem, MultiBaseViewHolder>(R.layout.crm_adapter_todo_list_item) {

    override fun convert(helper: MultiBaseViewHolder, item: TodoListItem) {

        // highSeas and customer fill the same fields, as do clues and cluesPool, with only the tag
        // styling differing. followBusiness and auditBusiness take the time from item.date, the
        // rest from pushTime. An unmatched businessType sets none of the tag, detail or time
        // views.
        when (item.businessType) {
            "highSeas" -> {
                //公海客户
                helper.setText(R.id.tv_todo_tip, "待分配的客户")
                    .setTextColor(R.id.tv_todo_tip, UIUtils.getColor("#F85757"))
                    .setBackgroundRes(R.id.tv_todo_tip, R.drawable.crm_doto_list_clues_pool_tip_bg)
                    .setText(R.id.tv_todo_company_tip, "电话")
                    .setText(R.id.tv_todo_company, getPlaceholderString(item.telephone))
                    .setText(R.id.tv_todo_phone_tip, "地址")
                    .setText(R.id.tv_todo_phone, getPlaceholderString(item.address))
                    .setText(R.id.tv_todo_time, item.pushTime)
            }
            "clues" -> {
                //待跟进的线索
                helper.setText(R.id.tv_todo_tip, "待跟进的线索")
                    .setTextColor(R.id.tv_todo_tip, UIUtils.getColor("#FF8F33"))
                    .setBackgroundRes(R.id.tv_todo_tip, R.drawable.crm_doto_list_clues_tip_bg)
                    .setText(R.id.tv_todo_company_tip, "公司")
                    .setText(R.id.tv_todo_company, getPlaceholderString(item.companyName))
                    .setText(R.id.tv_todo_phone_tip, "电话")
                    .setText(R.id.tv_todo_phone, getPlaceholderString(item.telephone))
                    .setText(R.id.tv_todo_time, item.pushTime)
            }
            "cluesPool" -> {
                //待分配的线索
                helper.setText(R.id.tv_todo_tip, "待分配的线索")
                    .setTextColor(R.id.tv_todo_tip, UIUtils.getColor("#F85757"))
                    .setBackgroundRes(R.id.tv_todo_tip, R.drawable.crm_doto_list_clues_pool_tip_bg)
                    .setText(R.id.tv_todo_company_tip, "公司")
                    .setText(R.id.tv_todo_company, getPlaceholderString(item.companyName))
                    .setText(R.id.tv_todo_phone_tip, "电话")
                    .setText(R.id.tv_todo_phone, getPlaceholderString(item.telephone))
                    .setText(R.id.tv_todo_time, item.pushTime)
            }
            "followBusiness" -> {
                //待跟进的商机
                helper.setText(R.id.tv_todo_tip, "待跟进的商机")
                    .setTextColor(R.id.tv_todo_tip, UIUtils.getColor("#F85757"))
                    .setBackgroundRes(R.id.tv_todo_tip, R.drawable.crm_doto_list_clues_pool_tip_bg)
                    .setText(R.id.tv_todo_company_tip, "客户")
                    .setText(R.id.tv_todo_company, getPlaceholderString(item.customerName))
                    .setText(R.id.tv_todo_phone_tip, "负责人")
                    .setText(R.id.tv_todo_phone, getPlaceholderString(item.principalName))
                    .setText(R.id.tv_todo_time, item.date)
            }
            "customer" -> {
                //待跟进的客户
                helper.setText(R.id.tv_todo_tip, "待跟进的客户")
                    .setTextColor(R.id.tv_todo_tip, UIUtils.getColor("#FF8F33"))
                    .setBackgroundRes(R.id.tv_todo_tip, R.drawable.crm_doto_list_clues_tip_bg)
                    .setText(R.id.tv_todo_company_tip, "电话")
                    .setText(R.id.tv_todo_company, getPlaceholderString(item.telephone))
                    .setText(R.id.tv_todo_phone_tip, "地址")
                    .setText(R.id.tv_todo_phone, getPlaceholderString(item.address))
                    .setText(R.id.tv_todo_time, item.pushTime)
            }
            "auditBusiness" -> {
                //待审批的商机
                helper.setText(R.id.tv_todo_tip, "待审批的商机")
                    .setTextColor(R.id.tv_todo_tip, UIUtils.getColor("#4B96F9"))
                    .setBackgroundRes(R.id.tv_todo_tip, R.drawable.crm_doto_list_pending_business_tip_bg)
                    .setText(R.id.tv_todo_company_tip, "客户")
                    .setText(R.id.tv_todo_company, getPlaceholderString(item.customerName))
                    .setText(R.id.tv_todo_phone_tip, "负责人")
                    .setText(R.id.tv_todo_phone, getPlaceholderString(item.principalName))
                    .setText(R.id.tv_todo_time, item.date)
            }
        }
        // Set after the switch so every row gets it. businessName is shown as is, without the
        // placeholder.
        helper.setText(R.id.tv_todo_des, item.businessName)
    }

    /**
     * Returns "- -" for null or empty input and the value unchanged otherwise. For example,
     * telephone "" shows "- -", while a blank " " is kept as it is.
     */
    private fun getPlaceholderString(content: String?) = if (content.isNullOrEmpty()) "- -" else content
}
