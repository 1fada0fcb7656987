/*
 * Top-level click handlers. The first two overloads branch on a status where 1 only shows an
 * already-paid toast. The third routes to resume details with an id and a position id.
 */
package com.telneria.core.utils

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.base.config.TrainingSettings

fun onViewClick(
    status: Int,
    context: Context,
    toId: String,
) {
    if (status != 1) {
        // Passes the current account's userId as the first argument, followed by the target id.
        TrainingSettings.Account.userId.let { fromId ->
            createUserIdByTicket(fromId, toId, context)
        }
    } else {
        ToastUtils.showCenterToast("已支付")
    }
}

fun onViewClick(
    status: Int,
    context: Context,
) {
    if (status != 1) {
        createUserIdByTicket(null, null, null, context)
    } else {
        ToastUtils.showCenterToast("已支付")
    }

}

fun onViewClick(
    id: Long,
    positionId: Long,
) {
    LogUtil.e("xx", "onViewClick--positionId" + positionId)
    ARouter.getInstance()
        .build("/ui/activity/ResumeDetailsActivity")
        .withLong("id", id)
        .withLong("position_id", positionId).navigation()
}
