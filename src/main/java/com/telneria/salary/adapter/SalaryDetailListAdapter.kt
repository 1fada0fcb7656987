/*
 * Shows a payslip as a list of groups, each row holding a group name and a nested vertical list of
 * that group's name/value items. Each bound group row gets a new layout manager and inner adapter
 * built on the group's item list. Inner rows show a tip icon only when the item has a remark, and
 * tapping it opens a TipPop at the bottom of the activity's window. setEmptyView(text) fills the
 * library's empty view with a message.
 */
package com.telneria.salary.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.commonHrm.base.BaseApplication
import com.telneria.salary.R
import com.telneria.salary.model.EmployeePayslipGroup
import com.telneria.salary.model.EmployeePayslipItem
import com.telneria.salary.popWindow.TipPop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description : 工资明细列表适配器
 */
class SalaryDetailListAdapter(act: Activity, data: MutableList<EmployeePayslipGroup>) :
    BaseQuickAdapter<EmployeePayslipGroup, BaseViewHolder>(R.layout.salary_detail_list_item, data) {

    /**
     * Kept so the inner item adapter can give pop-ups a context and an anchor view.
     */
    private val activity = act

    override fun convert(helper: BaseViewHolder, item: EmployeePayslipGroup) {
        helper.setText(R.id.tv_group_name, item.groupName)

        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // Set on every bind because group rows are recycled and must be rebound to the current
        // group's items.
        recyclerView?.layoutManager = LinearLayoutManager(BaseApplication.application)
        // 设置RecyclerView距离与父布局的距离
        recyclerView?.setPadding(0, 0, 0, 15)
        // A new inner adapter per bind, built on this group's item list.
        val listItemAdapter = SalaryListItemAdapter(item.employeePayslipItems)
        recyclerView?.adapter = listItemAdapter
    }

    /**
     * 设置emptyView
     */
    fun setEmptyView(text: String) {
        val emptyView = View.inflate(BaseApplication.application, R.layout.salary_empty_view, null)
        val textView = emptyView.findViewById<TextView>(R.id.tv_empty_name)
        val imageView = emptyView.findViewById<ImageView>(R.id.iv_empty_image)
        textView.text = text

        // Calls the library's setEmptyView(View) overload, not this String overload, so there is
        // no recursion.
        setEmptyView(emptyView)
    }

    /**
     * Declared inner so item rows can reach the outer activity for their pop-ups.
     */
    inner class SalaryListItemAdapter(data: MutableList<EmployeePayslipItem>) :
        BaseQuickAdapter<EmployeePayslipItem, BaseViewHolder>(R.layout.salary_detail_list_sub_item, data) {

        override fun convert(helper: BaseViewHolder, item: EmployeePayslipItem) {
            helper.setText(R.id.tv_name, item.name)
            helper.setText(R.id.tv_value, item.value)
            val ll = helper.getView<LinearLayout>(R.id.ll)
            val imageView = helper.getView<ImageView>(R.id.iv_tip)
            // TextUtils.isEmpty treats both null and "" as empty, so either hides the tip icon.
            if (TextUtils.isEmpty(item.remark)) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
            }

            imageView.setOnClickListener {
                // Builds a new pop-up on every tap; the null checks below cover apply() returning
                // null.
                val tipPop = TipPop.create()
                    .setContext(activity)
                    .apply()
                if (tipPop != null) {
                    tipPop.setRemark(item.remark)
                }
                if (tipPop != null) {
                    // Anchored to the decor view with zero offsets, so the pop-up sits at the
                    // bottom of the whole window.
                    tipPop.showAtLocation(
                        activity.getWindow().getDecorView(),
                        Gravity.BOTTOM,
                        0,
                        0
                    )
                }
            }
        }
    }
}
