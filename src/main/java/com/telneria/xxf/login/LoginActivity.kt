/*
 * Hosts LoginFragment as the root of a fragment stack and shows a one-button notice dialog when
 * opened with a push notice or after a forced logout. Both initData and onNewIntent hand the
 * intent to dealNotificationMsg. That method checks the NoticesIndexType extra and otherwise falls
 * back to the companion flags IsNoticesQuite and NoticesQuiteHintContent. These flags are public
 * mutable static state and are reset after every handling attempt. Back pops fragments while more
 * than one is stacked and finishes the activity otherwise.
 */
package com.telneria.xxf.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.base.RootContainerActivity
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * crm登录页，跳入登录页时在此处理推送过来的消息
 */
class LoginActivity : RootContainerActivity<LoginFragment>() {

    override fun getRootFragmentClass(): Class<LoginFragment> {
        return LoginFragment::class.java
    }

    override fun initEventListener() {}

    override fun initPresenter() {}

    override fun onClick(view: View, id: Int) {}

    override fun createRootFragment(): LoginFragment {
        return LoginFragment.newInstance()
    }


    override fun initAppBefore() {
        finish()
        CRMHelp.quitCRMEnvironment(true)
    }

    override fun registerRxBus() {

    }

    override fun onDataSuccessed(id: String, data: Any?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        dealNotificationMsg(intent)
    }

    /**
     * Handles intents delivered to an instance that is already running; initData covers the first
     * launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dealNotificationMsg(intent)
    }

    private fun dealNotificationMsg(intent: Intent?) {
        if (intent == null) {
            return
        }
        try {
            val typeTag = intent.getStringExtra("NoticesIndexType")
            // Only crm2007 and crm2008 show a dialog, both using the NoticeSkipMsgContent extra.
            // Any other non-empty tag shows nothing, though the flags are still reset in finally.
            if (!typeTag.isNullOrEmpty()) {
                when (typeTag) {
                    "crm2007" -> {
                        showLoginOutDialog(
                            intent?.getStringExtra("NoticeSkipMsgContent")
                        )
                    }
                    "crm2008" -> {
                        showLoginOutDialog(
                            intent?.getStringExtra("NoticeSkipMsgContent")
                        )
                    }
                }
            }else{//退出登录的消息提示
                // With no tag, a dialog appears only when IsNoticesQuite was set, showing
                // NoticesQuiteHintContent.
                if (IsNoticesQuite) {
                    showLoginOutDialog(NoticesQuiteHintContent)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }finally {
            //消息处理完后需要删除被动退出的状态
            IsNoticesQuite = false
            NoticesQuiteHintContent = ""
        }
    }

    /**
     * A null message is passed as is to setContentText; the single button's listener only
     * dismisses the dialog.
     */
    private fun showLoginOutDialog(stringExtra: String?) {
        com.telneria.xxf.dialog.SimpleTwoButtonDialog.newInstance(this)
            .setNoCancel()
            .setTitle("提示")
            .setContentText(stringExtra)
            .setSingleBtn()
            .setSingleBtnText("好的")
            .setSingleBtnListener(object : OnBtnConfirmListener {
                override fun onClick(dialog: CommonBusinessDialog<*>) {
                    dialog.dismissDialog()
                }
            })
            .showDialog()
    }

    override fun onBackPressedSupport() {
        // More than one back stack entry pops the top fragment; one or zero finishes the activity.
        if (supportFragmentManager.backStackEntryCount > 1) {
            pop()
        } else {
            finish()
        }
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    companion object {
        /**
         * Read and reset by dealNotificationMsg; when true, the next intent without a
         * NoticesIndexType shows NoticesQuiteHintContent.
         */
        var IsNoticesQuite = false
        var NoticesQuiteHintContent: String = ""
    }
}
