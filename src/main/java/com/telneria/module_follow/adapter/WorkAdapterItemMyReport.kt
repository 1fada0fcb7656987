/*
 * Binds one "my reports" row: it sets the pager id, keeps up to four reports as WorkReportFragment
 * pages with their records, and lets workAdapter.setVisibilitys choose pager or reportEmptyText.
 * Pager wiring goes to WorkAdapterItemMyReportPagerBinder via `no` on the list's emptiness.
 */
package com.telneria.module_follow.adapter

import androidx.fragment.app.Fragment
import com.telneria.module_follow.databinding.WorkReportMineViewpagerItemBinding
import com.telneria.module_follow.fragment.WorkReportFragment
import com.telneria.module_follow.model.ReportDateModel
import com.github.nitrico.lastadapter.Holder
import com.telneria.core.ext.no

class WorkAdapterItemMyReport(val workAdapter: WorkAdapter) : (Holder<WorkReportMineViewpagerItemBinding>) -> kotlin.Unit{
    override fun invoke(holder: Holder<WorkReportMineViewpagerItemBinding>) {
        val viewPager = holder.binding.orientedViewPager
        // 设置ID，多处使用不会有影响
        viewPager.id = holder.layoutPosition+workAdapter.mListData.size
        // The id is assigned before this check, so it changes even when the item or its reportData
        // is null.
        val records = holder.binding.item?.reportData ?: return

        val list = ArrayList<Fragment>()
        val recordList = ArrayList<ReportDateModel>()
        // 配置条目信息，最多取前4条
        var index = 0
        records.apply {
            while (index < this.size && index<4){
                recordList.add(this[index])
                list.add(WorkReportFragment.newInstance(this[index]))
                index++
            }
        }

        // 我的汇报：显示我的我的汇报和汇报数

        workAdapter.setVisibilitys(viewPager,list,holder.binding.reportEmptyText)

        recordList.isEmpty().no(WorkAdapterItemMyReportPagerBinder(recordList, this, list, viewPager, holder))
    }
    }
