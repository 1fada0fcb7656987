/*
 * Shows a fragment instance chosen by the caller as the root screen of a new activity. The caller
 * puts the fragment in a static field just before starting the activity. Both root-fragment hooks
 * read that field back, and onDestroy clears it. Back presses pop the fragment back stack until
 * one entry remains, and then close the activity.
 */
package com.telneria.xxf.aOutSDK

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.base.RootContainerActivity
import com.telneria.xxf.views.AndroidBug5497Workaround

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class CRMOutMainActivity : RootContainerActivity<CRMBaseFragment>() {

    companion object {
        /**
         * Holds the fragment instance itself, not its class, across the activity start. It must be
         * non-null whenever getRootFragmentClass or createRootFragment runs, or their !! throws.
         */
        var mContentInstance: CRMBaseFragment? = null

        @JvmStatic
        fun startSubMainActivity(activity: Activity, contentInstance: CRMBaseFragment?) {
            mContentInstance = contentInstance
            activity.startActivity(Intent(activity, CRMOutMainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)
    }

    override fun getRootFragmentClass(): Class<CRMBaseFragment> {
        // The class is the stored instance's runtime type, so it matches the object that
        // createRootFragment returns.
        return mContentInstance!!.javaClass
    }

    override fun initAppBefore() {

    }

    override fun initPresenter() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initEventListener() {

    }

    override fun onClick(view: View, id: Int) {

    }

    override fun onDataSuccessed(id: String, data: Any?) {

    }

    override fun createRootFragment(): CRMBaseFragment {
        return mContentInstance!!
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onBackPressedSupport() {
        val manager = supportFragmentManager
        val count = manager.backStackEntryCount
        // Pops only while more than one back-stack entry exists. For example, a count of 2 pops,
        // while a count of 1 or 0 finishes the activity.
        if (count > 1) {
            pop()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the static field stops holding the fragment after the activity ends. Any
        // later start must set it again through startSubMainActivity.
        mContentInstance = null
    }

    override fun registerRxBus() {
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator = DefaultHorizontalAnimator()
}
