/*
 * Binds one "my approvals" row the same way: it assigns the pager a view id, keeps at most four
 * approvals as WorkApproveFragment pages alongside their records, and lets
 * workAdapter.setVisibilitys pick pager or empty text. The pager setup goes to
 * WorkAdapterItemMyApprovePagerBinder through `no` on the list's emptiness.
 */
package com.telneria.module_follow.adapter

import androidx.fragment.app.Fragment
import com.telneria.module_follow.databinding.WorkApproveMineViewpagerItemBinding
import com.telneria.module_follow.fragment.WorkApproveFragment
import com.telneria.module_follow.model.ApprovalDataModel
import com.github.nitrico.lastadapter.Holder
import com.telneria.core.ext.no

class WorkAdapterItemMyApprove(val workAdapter: WorkAdapter) : (Holder<WorkApproveMineViewpagerItemBinding>) -> kotlin.Unit{
    override fun invoke(holder: Holder<WorkApproveMineViewpagerItemBinding>) {
        val viewPager = holder.binding.orientedViewPager
        // 设置ID，多处使用不会有影响
        viewPager.id = holder.layoutPosition+workAdapter.mListData.size
        // Unlike WorkAdapterItemApprove, this row gets the id above even when the item or its
        // approveData is null.
        val records = holder.binding.item?.approveData ?: return
        val list = ArrayList<Fragment>()
        val recordList = ArrayList<ApprovalDataModel>()
        // 配置条目信息，最多取前4条
        var index = 0
        records.apply {
            while (index < this.size && index<4){
                recordList.add(this[index])
                list.add(WorkApproveFragment.newInstance(this[index]))
                index++
            }
        }
        // 我的审批：显示我的审批和红点
        //  待办审批：显示待办审批和红点
        workAdapter.setVisibilitys(viewPager,list,holder.binding.approvalEmptyText)
        recordList.isEmpty().no(WorkAdapterItemMyApprovePagerBinder(recordList, this, list, viewPager, holder))
    }
    }
