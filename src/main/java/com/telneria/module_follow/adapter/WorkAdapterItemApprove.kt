/*
 * Binds one approval row by giving its pager a view id, turning the first four approvals into
 * WorkApproveFragment pages with a matching record list, and letting workAdapter.setVisibilitys
 * choose between pager and empty text using waitMyApprove. Guarded by `no` on the list's
 * emptiness, it then installs a WorkAutoViewpageAdapter and a click listener that opens the tapped
 * approval through workAdapter.gotDetailView.
 */
package com.telneria.module_follow.adapter

import androidx.fragment.app.Fragment
import com.telneria.common.view.orientedviewpager.OrientedAutoViewPager
import com.telneria.module_follow.databinding.WorkApproveViewpagerItemBinding
import com.telneria.module_follow.fragment.WorkApproveFragment
import com.telneria.module_follow.model.ApprovalDataModel
import com.github.nitrico.lastadapter.Holder
import com.orhanobut.logger.Logger
import com.telneria.core.ext.no

class WorkAdapterItemApprove(private val workAdapter: WorkAdapter) :
    (Holder<WorkApproveViewpagerItemBinding>) -> kotlin.Unit {
    override fun invoke(it: Holder<WorkApproveViewpagerItemBinding>) {
        // A row with no bound item is left untouched, including its pager id.
        val item = it.binding.item ?: return
        val viewPager = it.binding.orientedViewPager
        // 设置ID，多处使用不会有影响
        viewPager.id = it.layoutPosition+workAdapter.mListData.size
        val records = item.approveData ?: return
        val list = ArrayList<Fragment>()
        val recordList = ArrayList<ApprovalDataModel>()
        var i= 0
        // One index fills both lists, so fragment i is always built from recordList[i]; six
        // records give four pages.
        while(i < records.size && i < 4 ){
            recordList.add(records[i])
            list.add(WorkApproveFragment.newInstance(records[i]))
            i++
        }

        // 我的审批：显示我的审批和红点
        //  待办审批：显示待办审批和红点
        workAdapter.setVisibilitys(viewPager,list,it.binding.approvalEmptyText,item.waitMyApprove)

        recordList.isEmpty().no {
            viewPager.apply {
                WorkAutoViewpageAdapter(list, workAdapter.fragment.childFragmentManager,
                    this,workAdapter.getWorkApproveFragmentLoopData(arrayListOf(),recordList,list)).initData()
                setOnViewPagerItemClick(object : OrientedAutoViewPager.OnViewPagerItemClickListener {
                    override fun OnItemClick(index: Int) {
                        // Listener indexes are one-based here: index 1 reads recordList[0], so
                        // only 1 through recordList.size are valid.
                        recordList[index-1].apply {
                            var processInstanceId = recordList[index-1].processInstanceId
                            //指定具体跳转详情业务
                            workAdapter.gotDetailView(  recordList[index-1],
                                workAdapter.ticketResitory,workAdapter.env,
                                processInstanceId)
                        }
                        Logger.d("切换待办审批界面位置信息position:$index")
                    }

                })
            }
        }
    }
}
