package com.telneria.module_follow.fragment

import androidx.core.os.bundleOf
import com.telneria.module_follow.model.ApprovalDataModel

/**
 * One of the user's own approvals on the shelf page's work tab: the approval card, opened the same
 * way as on the work list.
 */
class WorkApproveMineFragment : WorkApproveFragment() {

    companion object {
        fun newInstance(approval: ApprovalDataModel, host: WorkFragment) = WorkApproveMineFragment().apply {
            arguments = bundleOf("approval" to approval)
        }
    }
}
