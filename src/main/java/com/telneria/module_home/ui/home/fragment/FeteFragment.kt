/*
 * Hosts an XFeteHomeFragment in the crm_fragment container of home_fragment_crm and uses
 * BusinessViewModel for the "fete" channel. initData places the child once. Each event delivered
 * by _requestEvent places it again, always as a new instance that is stored in fragment.
 * onActivityResult forwards results to that instance.
 */
package com.telneria.module_home.ui.home.fragment

import android.content.Intent
import android.os.Bundle

import com.obrenex.slutils.LogUtils
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ext.EventObserver
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.telneria.xfete.XFeteHomeFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class FeteFragment : BaseVMFragment() {

    /**
     * Holds the newest child placed in crm_fragment. It is null until the first replace, and each
     * later replace overwrites it, so only the latest instance receives forwarded results.
     */
    var fragment: XFeteHomeFragment? = null
    var ticket: String? = null
    val businessViewModel: BusinessViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return businessViewModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_crm
    }

    override fun initView() {
        businessViewModel.getChannelItem("fete")
        // The Boolean payload is never read: any event delivered through EventObserver rebuilds
        // the child.
        businessViewModel._requestEvent.observe(this, EventObserver<Boolean> {
            childFragmentManager.beginTransaction().apply {
                fragment = XFeteHomeFragment()
                replace(R.id.crm_fragment, fragment!!)
                commitAllowingStateLoss()
            }
        })
    }

    override fun initData() {
        super.initData()
        getTicketForChange()
    }

    override fun onBundle(bundle: Bundle) {
    }

    var isFirst: Boolean = true
    /**
     * Replaces the container with a fresh child. commitAllowingStateLoss lets the commit run even
     * after the host's state is saved, but then the change can be lost on restore.
     */
    private fun getTicketForChange() {
        childFragmentManager.beginTransaction().apply {
            fragment = XFeteHomeFragment()
            replace(R.id.crm_fragment, fragment!!)
            commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no child placed yet, the result is not forwarded. Every extra's key and value is
        // then logged at error level.
        fragment?.onActivityResult(requestCode, resultCode, data)
        if (data!=null&&data.extras!=null) {
            data.extras!!.keySet().forEach {
                LogUtils.e("onActivityResult", "key=$it value=${data.extras?.get(it)}")
            }
        }
    }
}
