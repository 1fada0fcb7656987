/*
 * Wires a "my reports" pager when invoked. It builds a WorkAutoViewpageAdapter over the report
 * fragments, with loop data from workAdapter.getWorkReportFragmentLoopData, then registers a click
 * listener that opens the tapped report via gotReportDetailView with its dynamicId.
 */
package com.telneria.module_follow.adapter

import androidx.fragment.app.Fragment
import com.telneria.common.view.orientedviewpager.OrientedAutoViewPager
import com.telneria.module_follow.model.ReportDateModel
import com.github.nitrico.lastadapter.Holder
import com.orhanobut.logger.Logger

/**
 * 我的汇报
 */

class WorkAdapterItemMyReportPagerBinder(
    private val recordList: ArrayList<ReportDateModel>,
    private val outer:WorkAdapterItemMyReport,
    private val fragments: java.util.ArrayList<Fragment>,
    private val orientedViewPager: OrientedAutoViewPager, private val holder: Holder<*>
) : () -> kotlin.Unit {

    override fun invoke() {
        bindPager()
    }

    private fun bindPager(){

        WorkAutoViewpageAdapter(fragments, outer.workAdapter.fragment.childFragmentManager, orientedViewPager,
            outer.workAdapter.getWorkReportFragmentLoopData(arrayListOf(), recordList,fragments)
        ).initData()
        orientedViewPager.setOnViewPagerItemClick(object : OrientedAutoViewPager.OnViewPagerItemClickListener {
            override fun OnItemClick(index: Int) {
                // The index is one-based against recordList: index 1 opens recordList[0], and
                // anything outside 1 to recordList.size throws.
                recordList[index-1].apply {
                    //指定具体跳转详情业务

                    outer.workAdapter.gotReportDetailView(  recordList[index-1],
                        recordList[index-1].dynamicId,
                        outer.workAdapter.ticketResitory,
                        outer.workAdapter.env
                      )
                    // Logger.t applies the WorkAdapter tag to this one log call, which runs inside
                    // apply after the detail call returns.
                    Logger.t("WorkAdapter").d("切换我的汇报界面位置信息position:$index")
                }
            }
        })
    }

}
