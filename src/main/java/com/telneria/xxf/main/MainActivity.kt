/*
 * Hosts SuperHomeFragment as the root screen and forwards push-notification payloads found in an
 * intent extra to RxBus. A payload is handled when a new intent arrives, and also each time a
 * HomeFragmentCreateEvent is received, so the launch intent is only processed once the home
 * fragment exists. Back presses pop fragments until only one remains, then exit, which finishes
 * the activity, clears MainFactory fragments and quits the CRM environment.
 */
package com.telneria.xxf.main

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.app.uPush.entry.PushMsgContent
import com.telneria.xxf.base.RootContainerActivity
import com.telneria.xxf.mainTab.home.entry.HomeFragmentCreateEvent
import com.telneria.xxf.mainTab.superHome.SuperHomeFragment
import com.telneria.xxf.views.AndroidBug5497Workaround
import com.platform.h5.pulgin.bus.RxBus

import io.reactivex.functions.Consumer

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class MainActivity : RootContainerActivity<SuperHomeFragment>() {


    private var clickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)
    }

    /**
     * Gives RootContainerActivity the root fragment's class and a fresh instance from
     * SuperHomeFragment.newInstance().
     */
    override fun getRootFragmentClass(): Class<SuperHomeFragment> = SuperHomeFragment::class.java
    override fun createRootFragment(): SuperHomeFragment = SuperHomeFragment.newInstance()

    override fun initAppBefore() {}

    override fun initPresenter() {

    }

    override fun onClick(view: View, id: Int) {}

    override fun onDataSuccessed(id: String, data: Any?) {}

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
    }

    override fun registerRxBus() {
        // Reads the activity's `intent` property, not an intent passed to onNewIntent, and re-runs
        // on every event, so repeated events post the same message again; the subscription is
        // tracked through addDisposable.
        addDisposable(RxBus.getDefault().toObservable(HomeFragmentCreateEvent::class.java)
            .subscribe(Consumer {
                dealNotificationMsg(intent)
            }))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called here, so the RxBus path above still sees the earlier intent.
        dealNotificationMsg(intent)
    }

    override fun onBackPressedSupport() {
        val currentFragment = supportFragmentManager
        // With 1 entry, meaning only the root is left, the app exits instead of popping to an
        // empty container; with 2 or more, one fragment is popped.
        if (currentFragment.backStackEntryCount > 1) {
            pop()
        } else {
            exit()
        }
    }

    fun exit() {
        finish()
        // Runs after finish(), so MainFactory is already cleared by the override below.
        CRMHelp.quitCRMEnvironment(false)
    }

    override fun finish() {
        super.finish()
        // Clearing here rather than in exit() covers every path that finishes the activity.
        MainFactory.clearFragments()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }


    private fun dealNotificationMsg(intent: Intent?) {
        try {
            // `intent!!` throws on a null intent; the catch below absorbs it, so a null intent
            // only prints a stack trace.
            val intentMsg =
                intent!!.getParcelableExtra<PushMsgContent?>("NoticesIndexType")
            intentMsg?.let {
                intentMsg.bussinessType?.let {
                    // Only the listed business types are re-posted, as the whole PushMsgContent;
                    // any other or null type is dropped silently.
                    when (it) {
                        "crm2000",
                        "crm2001",
                        "crm2002",
                        "crm2003",
                        "crm2004",
                        "crm2005",
                        "crm2006",
                        "crm2010", "crm2011" -> {
                            RxBus.getDefault().post(intentMsg)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
