/*
 * Opens the approval module's submit screen through ARouter with no extras.
 */
package com.telneria.common.router

import com.alibaba.android.arouter.launcher.ARouter

object ApprovalArouterLauncher {
    fun launcherSubActivity() {
        ARouter.getInstance().build("/module_approve/SubmitApprovalActivity").navigation()
    }
}
