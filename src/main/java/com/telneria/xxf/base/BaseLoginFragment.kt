/*
 * Base for login-flow fragments. Either back button hides the keyboard and pops the fragment, and
 * other clicks are forwarded to onClick(v, id). A main-thread coroutine scope lives until
 * onDestroy cancels it, which stops any coroutines still running. loginActivity casts the host
 * activity to LoginActivity.
 */
package com.telneria.xxf.base

import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.UIUtils
import com.telneria.xxf.R
import com.telneria.xxf.login.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseLoginFragment : CRMBaseFragment(), CoroutineScope by MainScope() {
    override fun initAnimationEndData() {}

    override fun initLazyData(savedInstanceState: Bundle?) {}

    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.crm_btn_back || //右边按钮
            i == R.id.crm_right_btn_back
        ) {
            hideKeyboard()
            pop()
        } else {
            onClick(v, v.id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    val loginActivity: LoginActivity?
        get() {
            // In debug builds, requireActivity throws when the fragment is detached. Otherwise a
            // detached fragment yields null. A host of another type fails the cast in both cases.
            return if (UIUtils.getBoolean(R.bool.crm_app_is_debug)) {
                requireActivity() as LoginActivity
            } else {
                activity as LoginActivity?
            }
        }
}
