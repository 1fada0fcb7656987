/*
 * Binds one withdrawal rule per row: priority, auto-back mode, title, scope, recycling rule and
 * reminder text. The reminder group and the rule block are shown or hidden from the item's own
 * fields. Visibility is set on every bind, so a reused row always follows the current item.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.RuleBean
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class WithdrawalRuleAdapter : BaseQuickAdapter<RuleBean,MultiBaseViewHolder>(R.layout.crm_adapter_withdrawal_rule) {

    override fun convert(holder: MultiBaseViewHolder, item: RuleBean) {
        holder.run {
            item.run {
                setText(R.id.tv_priority_title, CRMDataUtils.transformationNullOrEmpty(priorityStr))
                setText(R.id.tv_priority, CRMDataUtils.transformationNullOrEmpty(autoBackStr))
                holder.setText(R.id.tv_rule_title, rulesTitles)
                val tvAcope = holder.getView<TextView>(R.id.tv_scope)
                // A null or empty customerRules shows the fixed text 全部. The other fields use the
                // null-or-empty conversion instead.
                tvAcope.text = if (TextUtils.isEmpty(customerRules)) "全部" else customerRules
                holder.setText(R.id.tv_recycle_rule, CRMDataUtils.transformationNullOrEmpty(rulesRules))
                holder.setText(R.id.tv_remind_rule, CRMDataUtils.transformationNullOrEmpty(messageDayStr))
                val getViewGProRule = getView<Group>(R.id.gp_remind_rule)
                // The reminder text still goes through the conversion above. When messageDayStr is
                // empty, though, the whole group is hidden, so whatever the conversion produced is
                // not seen.
                getViewGProRule.visibility = if (TextUtils.isEmpty(messageDayStr)) View.GONE else View.VISIBLE
                val getViewClRule = getView<ConstraintLayout>(R.id.cl_rule)
                // The rule block is hidden only when autoBackStr equals one of the two fixed
                // strings exactly. Any other value, including null, keeps it visible, because a
                // fixed string is never equal to null.
                getViewClRule.visibility = if ("不自动回收" != autoBackStr && "不自动转移" != autoBackStr) View.VISIBLE else View.GONE
            }
        }
    }

}
