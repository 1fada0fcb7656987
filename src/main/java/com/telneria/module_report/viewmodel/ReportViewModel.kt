/*
 * Builds report rows: addData fills a private list of three label-value pairs, then passes that
 * one list into each row added to the observable mListData.
 */
package com.telneria.module_report.viewmodel

import androidx.databinding.ObservableArrayList

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_report.model.ReportListItemModel
import com.telneria.module_report.model.ReportListModel
import com.telneria.module_report.repository.ReportRepository

class ReportViewModel(
    val reportRepository: ReportRepository
):BaseViewModel() {
    val mListData = ObservableArrayList<ReportListModel>()
    /**
     * Every row keeps a reference to this same list, because a data class stores the list it is
     * given.
     */
    private val mItemData = ObservableArrayList<ReportListItemModel>()
    /**
     * Both lists are cleared first, so each call rebuilds the same 5 rows, each showing 3 items.
     */
    fun addData() {
        // Rows from an earlier call share this list, so clearing it also empties theirs until the
        // adds below refill it.
        mItemData.clear()
        mListData.clear()
         mItemData.add(ReportListItemModel("出发地点:","安徽"))
         mItemData.add(ReportListItemModel("到达城市:","北京"))
         mItemData.add(ReportListItemModel("目的城市:","长沙"))
        mListData.add(ReportListModel(mItemData,"","张三","待我审批","2020-06-02 13:00"))
        mListData.add(ReportListModel(mItemData,"","李四","待我审批","2020-06-03 14:00"))
        mListData.add(ReportListModel(mItemData,"","王五","待我审批","2020-06-04 15:00"))
        mListData.add(ReportListModel(mItemData,"","柳柳","待我审批","2020-06-05 16:00"))
        mListData.add(ReportListModel(mItemData,"","琪琪","待我审批","2020-06-06 17:00"))
    }
}
