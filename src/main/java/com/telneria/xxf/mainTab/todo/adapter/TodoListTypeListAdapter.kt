/*
 * Renders a to-do list that mixes two row layouts. Type 1 is used for leads and customers, and
 * type 2 for business opportunities with a stage progress ring. convert switches on
 * helper.itemViewType, which must be 1 or 2 to match the layouts registered in init; any other
 * code fills nothing. Missing text fields fall back to the dash placeholder, except the amount,
 * which uses "--".
 */
package com.telneria.xxf.mainTab.todo.adapter

import androidx.core.text.HtmlCompat
import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.todo.entry.TodoListItem
import com.telneria.xxf.views.CRMCircularProgressView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class TodoListTypeListAdapter : BaseMultiItemQuickAdapter<TodoListItem, MultiBaseViewHolder>(null) {


    init {
        // Registers view type codes against layouts. These two codes are the only ones convert
        // handles.
        addItemType(1, R.layout.crm_adapter_todo_list_type_list_item)
        addItemType(2, R.layout.crm_adapter_todo_list_business_type_list_item)
    }

    override fun convert(helper: MultiBaseViewHolder, item: TodoListItem) {
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tv_todo_tip, item.businessName)
                // Only the four lead and customer types are matched. Any other businessType in a
                // type-1 row leaves both detail views untouched.
                when (item.businessType) {
                    "highSeas" -> {
                        //公海客户
                        helper.setText(R.id.tv_todo_company, getPlaceholderString(item.telephone))
                            .setText(R.id.tv_todo_phone, getPlaceholderString(item.address))
                    }
                    "clues" -> {
                        //待跟进的线索
                        helper.setText(R.id.tv_todo_company, getPlaceholderString(item.companyName))
                            .setText(R.id.tv_todo_phone, getPlaceholderString(item.telephone))
                    }
                    "cluesPool" -> {
                        //待分配的线索
                        helper.setText(R.id.tv_todo_company, getPlaceholderString(item.companyName))
                            .setText(R.id.tv_todo_phone, getPlaceholderString(item.telephone))
                    }
                    "customer" -> {
                        //待跟进的客户
                        helper.setText(R.id.tv_todo_company, getPlaceholderString(item.telephone))
                            .setText(R.id.tv_todo_phone, getPlaceholderString(item.address))
                    }
                }
                // statusType 1 styles the status tag orange and 2 styles it grey. Other values
                // keep whatever styling the view already had, though the status text below is
                // still updated.
                when (item.statusType) {
                    1 -> {
                        helper.setBackgroundRes(R.id.tv_todo_state, R.drawable.crm_doto_list_clues_type_tip_bg)
                            .setTextColor(R.id.tv_todo_state, UIUtils.getColor("#ffff8f33"))
                    }
                    2 -> {
                        helper.setBackgroundRes(R.id.tv_todo_state, R.drawable.crm_doto_list_custom_type_tip_bg)
                            .setTextColor(R.id.tv_todo_state, UIUtils.getColor("#ffc3c6c7"))
                    }
                }
                helper.setText(R.id.tv_todo_state, item.statusName)
            }
            2 -> {
                helper.setText(R.id.tv_name, item.businessName)
                // A present amount gets the yuan sign, so "5000" shows "￥5000". Null or empty
                // shows "--", not the "- -" placeholder.
                if (!item.businessMoney.isNullOrEmpty()) {
                    helper.setText(R.id.tv_amount, "￥" + item.businessMoney)
                } else {
                    helper.setText(R.id.tv_amount, "--")
                }
                helper.setText(R.id.tv_time, item.date)
                // The raw values are shown as a fraction, for example "2/5".
                helper.setText(R.id.tv_progress, "${item.currentStageIndex}/${item.stageTotal}")
                val progressView = helper.getView<CRMCircularProgressView>(R.id.pb_progress)
                try {
                    // The percentage uses integer division, so stage 2 of 5 gives 200 / 5 = 40. A
                    // value that fails toInt, or a total of 0, throws into the catch, and the ring
                    // then shows 0.
                    progressView.setProgress((item.currentStageIndex.toInt() * 100) / item.stageTotal.toInt())
                } catch (e: Exception) {
                    progressView.setProgress(0)
                }
                // remainDay is embedded in HTML parsed in legacy mode, so the day count appears in
                // orange inside the sentence, with "- -" when absent.
                helper
                    .setText(R.id.tv_customer_name, "客户名称：" + getPlaceholderString(item.customerName))
                    .setText(R.id.tv_person_charge, "负责人：" + getPlaceholderString(item.principalName))
                    .setText(
                        R.id.tv_due_date,
                        HtmlCompat.fromHtml(
                            "已停留 <font color='#FF8F33'> ${getPlaceholderString(item.remainDay)} </font> 天",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
            }
        }

    }

    /**
     * Null or empty becomes "- -", and anything else is returned unchanged.
     */
    private fun getPlaceholderString(content: String?) = if (content.isNullOrEmpty()) "- -" else content
}
