/*
 * Backs the report list screen: addData fills an observable navigation list for binding, and
 * batchEdit toggles a LiveData flag that starts false.
 */
package com.telneria.module_report.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_report.R
import com.telneria.module_report.model.ReportNavModel
import com.telneria.module_report.repository.ReportRepository

class ReportListViewModel(
    private val reportRepository: ReportRepository
) : BaseViewModel() {

    val mNavList = ObservableArrayList<ReportNavModel>()

    val batchEditState = MutableLiveData(false)
    val allSelectState = MutableLiveData(false)

    fun addData() {
        // Clearing first stops repeated calls from doubling the five entries.
        mNavList.clear()
        mNavList.add(ReportNavModel(R.drawable.report_write,"写汇报"))
        mNavList.add(ReportNavModel(R.drawable.report_team,"团队管理"))
        mNavList.add(ReportNavModel(R.drawable.report_schedule,"汇报日程"))
        mNavList.add(ReportNavModel(R.drawable.report_setting,"设置"))
        mNavList.add(ReportNavModel(R.drawable.icon_more_gren,"更多"))

    }

    fun batchEdit(){
        // Flips the flag, e.g. false to true; the !! assumes the value is non-null, which its
        // false start provides.
        batchEditState.value = !batchEditState.value!!
    }
}
