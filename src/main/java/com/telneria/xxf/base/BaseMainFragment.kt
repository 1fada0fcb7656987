/*
 * Base for main-area fragments. The back button hides the keyboard and passes back navigation to
 * the hosting support activity, and other clicks go to onClick(v, id). A MainScope coroutine scope
 * lives until onDestroy cancels it.
 */
package com.telneria.xxf.base

import android.os.Bundle
import android.view.View
import com.telneria.xxf.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseMainFragment : CRMBaseFragment(), CoroutineScope by MainScope() {
    override fun initAnimationEndData() {}
    override fun initLazyData(savedInstanceState: Bundle?) {}
    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.crm_btn_back) {
            //隐藏软键盘
            hideKeyboard()
            mSupportActivity.onBackPressedSupport()
        } else {
            onClick(v, v.id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    fun getPreParentFragment(): SupportFragment? {
        // The result is null when there is no parent, and the cast throws if the parent is not a
        // SupportFragment.
        return parentFragment as SupportFragment?
    }
}
