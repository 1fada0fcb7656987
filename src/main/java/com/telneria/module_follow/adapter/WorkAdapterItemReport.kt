/*
 * Binds one report row: it sets the pager id, keeps the first four reports as WorkReportFragment
 * pages with matching records, and lets workAdapter.setVisibilitys choose pager or reportEmptyText
 * using the waitMyReport count. Pager setup goes to WorkAdapterItemReportPagerBinder through `no`
 * on the list's emptiness.
 */
package com.telneria.module_follow.adapter

import androidx.fragment.app.Fragment
import com.telneria.module_follow.databinding.WorkReportViewpagerItemBinding
import com.telneria.module_follow.fragment.WorkReportFragment
import com.telneria.module_follow.model.ReportDateModel
import com.github.nitrico.lastadapter.Holder
import com.telneria.core.ext.no

class WorkAdapterItemReport(val workAdapter: WorkAdapter) :
    (Holder<WorkReportViewpagerItemBinding>) -> kotlin.Unit {
    override fun invoke(it: Holder<WorkReportViewpagerItemBinding>) {
        val viewPager = it.binding.orientedViewPager
        // 设置ID，多处使用不会有影响
        viewPager.id = it.layoutPosition+workAdapter.mListData.size
        val records = it.binding.item?.reportData ?: return
        val list = ArrayList<Fragment>()
        val recordList = ArrayList<ReportDateModel>()
        // 配置条目信息，最多取前4条
        var index = 0
        records.apply {
            // Stops at four or at the end of reportData, whichever comes first; two reports give
            // two pages.
            while (index < this.size && index<4){
                recordList.add(this[index])
                list.add(WorkReportFragment.newInstance(this[index]))
                index++
            }
        }
        workAdapter.setVisibilitys(viewPager,list,
            it.binding.reportEmptyText,it.binding.item?.waitMyReport?:0)

        recordList.isEmpty().no(WorkAdapterItemReportPagerBinder(recordList, this, list, viewPager, it))
    }
}
