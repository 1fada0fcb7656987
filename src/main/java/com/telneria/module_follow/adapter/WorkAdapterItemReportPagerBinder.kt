/*
 * Wires an OrientedAutoViewPager carousel of reports. Invoking an instance builds a
 * WorkAutoViewpageAdapter from the fragments and from the loop data that outer.workAdapter derives
 * from recordList, then sets a click listener. Each click opens the report detail for the record
 * at that position, passing its dynamicId together with the adapter's ticketResitory and env.
 */
package com.telneria.module_follow.adapter

import androidx.fragment.app.Fragment
import com.telneria.common.view.orientedviewpager.OrientedAutoViewPager
import com.telneria.module_follow.model.ReportDateModel
import com.github.nitrico.lastadapter.Holder
import com.orhanobut.logger.Logger

/**
 * Because the class is a () -> Unit, an instance can be passed wherever a no-argument callback is
 * expected; each call builds the pager adapter again and sets a new click listener.
 */
class WorkAdapterItemReportPagerBinder(
    private val recordList: ArrayList<ReportDateModel>,
    private val outer:WorkAdapterItemReport,
    private val fragments: java.util.ArrayList<Fragment>,
    private val orientedViewPager: OrientedAutoViewPager, private val holder: Holder<*>
) : () -> kotlin.Unit {

    override fun invoke() {
        // Binding waits until the instance is invoked; constructing it touches no views.
        bindPager()
    }

    private fun bindPager(){

        // The loop data comes from the same capped recordList and fragments that the row binder
        // built.
        WorkAutoViewpageAdapter(fragments, outer.workAdapter.fragment.childFragmentManager, orientedViewPager,
            outer.workAdapter.getWorkReportFragmentLoopData(arrayListOf(), recordList,fragments)
        ).initData()
        orientedViewPager.setOnViewPagerItemClick(object : OrientedAutoViewPager.OnViewPagerItemClickListener {
            override fun OnItemClick(index: Int) {
                // The listener treats the index as one-based: index 1 reads recordList[0]. An
                // index of 0 or above recordList.size throws.
                val reportDateModel = recordList[index-1];
                if(reportDateModel != null){
                    val dynamicId = reportDateModel.dynamicId;
                    //指定具体跳转详情业务
                    outer.workAdapter.gotReportDetailView(  recordList[index-1],
                        dynamicId,
                        outer.workAdapter.ticketResitory,
                        outer.workAdapter.env
                    )
                    Logger.d("切换他人汇报界面位置信息position:$index")
                }
            }
        })
    }

}
