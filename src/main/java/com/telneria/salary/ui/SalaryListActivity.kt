/*
 * Loads the signed-in user's payslips for the current FilterType through SalaryViewModel and
 * flattens the grouped answer into one list shared with the row adapter. startRequest runs the
 * query. It runs again after the filter pop-up is confirmed and on each UPDATE_SALARY_LIST event.
 * Tapping a row passes that payslip's id to SalaryDetailActivity.
 */
package com.telneria.salary.ui

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.kt.base.activity.BaseVMActivity
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.telneria.salary.R
import com.telneria.salary.SalaryConstants
import com.telneria.salary.model.FilterType
import com.telneria.salary.model.PaySlipsItemDetail2
import com.telneria.salary.model.PaySlipsRequest
import com.telneria.salary.model.PayslipStatus
import com.telneria.salary.model.PayslipType
import com.telneria.salary.popWindow.SalaryListFilterPop
import com.telneria.salary.viewmodel.SalaryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 工资条列表: the signed-in employee's payslips of a year, filtered by type and status, with the
 * total paid. A payslip opens SalaryDetailActivity; the list reloads when a payslip is viewed or
 * signed there.
 */
class SalaryListActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * Created through Koin on first access, without locking.
     */
    private val viewModel: SalaryViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(SalaryViewModel::class) }

    /**
     * Holds the current filter; replaced as a whole when the pop-up confirms.
     */
    private var filterType = FilterType()

    /**
     * This is the same list object the adapter was given, so it is cleared and refilled in place;
     * assigning a new list would not reach the adapter.
     */
    private val listData: MutableList<PaySlipsItemDetail2> = mutableListOf()

    private lateinit var adapter: SalaryListAdapter

    override fun getLayoutId(): Int = R.layout.salary_list_activity

    override fun setTitle(): String = "工资条"

    override fun getViewModel(): BaseViewModel? = viewModel

    override fun initView() {
        findViewById<TextView>(R.id.tv_filter).setOnClickListener(this)
        adapter = SalaryListAdapter(listData)
        // position indexes listData directly, as the adapter shows that list with nothing added
        // before it.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, SalaryDetailActivity::class.java)
            intent.putExtra("id", listData[position].id)
            startActivity(intent)
        }
        findViewById<RecyclerView>(R.id.rv_salary_list).apply {
            layoutManager = LinearLayoutManager(this@SalaryListActivity)
            adapter = this@SalaryListActivity.adapter
        }
        // Any event on this key reloads the list; the observer is bound to this activity's
        // lifecycle.
        LiveEventBus.get<Any>(SalaryConstants.UPDATE_SALARY_LIST).observe(this, Observer<Any> { startRequest() })
    }

    override fun startRequest() {
        val info = ApplicationCache.getUserCenterInfo()
        // Missing employee or company codes are sent as empty strings rather than null.
        val request = PaySlipsRequest(filterType.payType, filterType.payslipStatus, filterType.year,
            info.employeeCode ?: "", info.companyCode ?: "")
        viewModel.queryMyPaySlips(request).observe(this, Observer { result ->
            listData.clear()
            // The answer groups payslips; each group's myPaySlips are appended in order. A null
            // result or null data leaves the list empty.
            result?.data?.myPaySlipVOS?.forEach { listData.addAll(it.myPaySlips) }
            adapter.notifyDataSetChanged()
            // A null total clears the text.
            findViewById<TextView>(R.id.tv_total_amount).text = result?.data?.totalAmount ?: ""
            // The empty view shows exactly when no payslip came back, a null result included.
            findViewById<View>(R.id.salary_empty_view).visibility = if (listData.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_filter) {
            val pop = SalaryListFilterPop.create().setContext(this).apply()
            // The pop-up edits a copy, so filterType changes only when onConfirm hands back a
            // value.
            pop.initData(filterType.copy())
            pop.setListener(object : SalaryListFilterPop.OnSalaryListFilterListener {
                override fun onConfirm(type: FilterType) {
                    filterType = type
                    pop.dismiss()
                    // Reloads with the new filter right after the pop-up closes.
                    startRequest()
                }
            })
            pop.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    /** One row a payslip: its month, type, amount and status. */
    private class SalaryListAdapter(data: MutableList<PaySlipsItemDetail2>) :
        BaseQuickAdapter<PaySlipsItemDetail2, BaseViewHolder>(R.layout.salary_list_item, data) {
        override fun convert(holder: BaseViewHolder, item: PaySlipsItemDetail2) {
            holder.setText(R.id.tv_salary_time, item.payslipTime)
                .setText(R.id.tv_salary_type, PayslipType.values().firstOrNull { it.value == item.payType }?.desc ?: item.payType)
                .setText(R.id.tv_salary_amount, item.paidAmount)
                .setText(R.id.tv_salary_status, PayslipStatus.values().firstOrNull { it.value == item.payslipStatus }?.desc ?: item.payslipStatus)
        }
    }
}
