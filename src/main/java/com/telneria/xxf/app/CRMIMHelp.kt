/*
 * Opens a chat with a user through a replaceable callback, and refuses empty IDs and the signed-in
 * user's own ID with a toast instead. The callback is created lazily as a default that only shows
 * a placeholder toast until a real one is set. onDestroy clears it, so the next read builds a
 * fresh default. One shared instance is held in a nested class's companion and exposed as
 * instance.
 */
package com.telneria.xxf.app

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.mvp.view.AdapterBaseView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.telneria.xxf.R

/**
 * IM调用通用实现类
 */
class CRMIMHelp : AdapterBaseView() {
    private var mCRMIMCallback: CRMIMCallback? = null

    /**
     * 设置实现对象
     */
    var cRMIMCallback: CRMIMCallback
        get() {
            if (mCRMIMCallback == null) {
                // Any read while nothing is set, including right after onDestroy, installs the
                // placeholder default.
                mCRMIMCallback = DefaultCRMIMCallback()
            }
            return mCRMIMCallback!!
        }
        set(crmIMCallback) {
            mCRMIMCallback = crmIMCallback
        }

    fun jumpIM(userId: String?, userName: String?, avatar: String?) {
        if (!userId.isNullOrEmpty()) {
            if (userId == APPHelp.getInstance().userId) {
                ToastUtil.show("不能向自己发起聊天")
            } else {
                // 此处调用IM并跳转到聊天页面
                cRMIMCallback.crmJumpIM(userId, userName, avatar)
            }
        } else {
            ToastUtil.show(UIUtils.getString(R.string.crm_service_common_tip))
        }
        // This runs after every branch, so rejected calls are logged too.
        LogUtils.d("用户ID->$userId--用户名称->$userName--用户头像->$avatar")
    }

    fun onDestroy() {
        mCRMIMCallback = null
    }

    // 自定义实现需要调用的接口
    interface CRMIMCallback {
        // IM相关
        fun crmJumpIM(userId: String?, userName: String?, avatar: String?)
    }

    private class DefaultCRMIMCallback : CRMIMCallback {
        // IM相关
        override fun crmJumpIM(userId: String?, userName: String?, avatar: String?) {
            ToastUtil.show(
                "IM --> " + UIUtils.getString(
                    R.string.crm_todo_common_proxy_tip
                )
            )
        }

    }

    /**
     * The instance is created when this nested companion is first loaded, which happens on the
     * first read of instance.
     */
    private class CRMH5HelpInner {
        companion object {
            @JvmStatic
            var mCRMIMHelp: CRMIMHelp = CRMIMHelp()
        }
    }

    companion object {
        @JvmStatic
        val instance: CRMIMHelp
            get() = CRMH5HelpInner.mCRMIMHelp
    }
}
