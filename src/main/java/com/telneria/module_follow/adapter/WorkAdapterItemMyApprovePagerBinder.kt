/*
 * Acts as a no-argument function that wires a "my approvals" pager. bindPager builds a
 * WorkAutoViewpageAdapter over the prepared fragments, with loop data from
 * workAdapter.getWorkApproveFragmentLoopData seeded by an empty list. It then registers a click
 * listener that finds the tapped approval and opens its details.
 */
package com.telneria.module_follow.adapter

import androidx.fragment.app.Fragment
import com.telneria.common.view.orientedviewpager.OrientedAutoViewPager
import com.telneria.module_follow.model.ApprovalDataModel
import com.github.nitrico.lastadapter.Holder
import com.orhanobut.logger.Logger

/**
 * 我的审批
 */
class WorkAdapterItemMyApprovePagerBinder(
    private val recordList: ArrayList<ApprovalDataModel>,
    private val outer:WorkAdapterItemMyApprove,
    private val fragments: java.util.ArrayList<Fragment>,
    private val orientedViewPager: OrientedAutoViewPager, private val holder: Holder<*>
) : () -> kotlin.Unit {

    override fun invoke() {
        bindPager()
    }

    private fun bindPager(){
        // recordList and fragments arrive parallel and at most four long from
        // WorkAdapterItemMyApprove.
        WorkAutoViewpageAdapter(fragments, outer.workAdapter.fragment.childFragmentManager, orientedViewPager,
            outer.workAdapter.getWorkApproveFragmentLoopData(arrayListOf(), recordList,fragments)
        ).initData()
        orientedViewPager.setOnViewPagerItemClick(object : OrientedAutoViewPager.OnViewPagerItemClickListener {
            override fun OnItemClick(index: Int) {
                    // The index arrives one-based: index 2 reads recordList[1], and values outside
                    // 1 to recordList.size throw IndexOutOfBoundsException.
                    recordList[index-1].apply {
                        var processInstanceId = recordList[index-1].processInstanceId
                        //指定具体跳转详情业务
                        outer.workAdapter.gotDetailView(  recordList[index-1],
                            outer.workAdapter.ticketResitory,outer.workAdapter.env,
                            processInstanceId)
                    }
                Logger.d("切换我的审批界面位置信息position:$index")
            }

        })
    }
}
