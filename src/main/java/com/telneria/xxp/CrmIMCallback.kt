/*
 * Opens a private IM chat with the user the CRM module names, starting it from the activity given
 * at construction.
 */
package com.telneria.xxp

import android.app.Activity

import com.telneria.xinyou.uikit.ui.im.route.XYReflectRouter
import com.telneria.xxf.app.CRMIMHelp

/**
 * <pre>
 * @desc: 客户系统回调客户端提供的实现
 * </pre>
 */
class CrmIMCallback(private val activity: Activity) : CRMIMHelp.CRMIMCallback {
    override fun crmJumpIM(userId: String?, userName: String?, avatar: String?) {
        // A new router is created on each call, and the three values are passed through unchanged,
        // nulls included.
        XYReflectRouter().goXyPrivateChat(
            activity, userId, userName, avatar
        )
    }
}
