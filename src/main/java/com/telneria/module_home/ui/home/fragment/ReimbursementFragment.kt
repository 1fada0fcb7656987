/*
 * Hosts a reimbursement screen, XreimburseMainFragment, as a child in R.id.crm_fragment. initData
 * puts a new instance there. Each event from the view model's _requestEvent puts another, after
 * initView has asked for the "reimbursement" channel item. The field fragment always points at the
 * latest instance. That lets onActivityResult pass results to it and log the extras.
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
import com.telneria.xreimbursement.XreimburseMainFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReimbursementFragment : BaseVMFragment() {
    val businessViewModel: BusinessViewModel by viewModel()
    var ticket: String? = null
    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_crm
    }

    override fun getViewModel(): BaseViewModel {
        return businessViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onBundle(bundle: Bundle) {
    }

    var isFirst=true
    override fun initData() {
        super.initData()
        getTicketForChange()
    }


    override fun onResume() {
        super.onResume()
    }
    override fun initView() {
        businessViewModel.getChannelItem("reimbursement")
        // Each delivered event puts a fresh child in place, and any state kept by the previous
        // child is lost.
        businessViewModel._requestEvent.observe(this, EventObserver<Boolean>{
            childFragmentManager.apply {
                beginTransaction().also {
                    fragment=  XreimburseMainFragment()

                    // replace removes whatever child is in the container, so only one instance is
                    // attached at a time.
                    it.replace(R.id.crm_fragment, fragment!!)
                    // The commit still goes through after the host's state has been saved, but the
                    // change may then be lost if the state is restored.
                    it.commitAllowingStateLoss()
                }
            }
        } )
    }

    var fragment : XreimburseMainFragment? = null
    private fun getTicketForChange(){
        childFragmentManager.apply {
            beginTransaction().also {
                fragment=  XreimburseMainFragment()
                it.replace(R.id.crm_fragment, fragment!!)
                it.commitAllowingStateLoss()
            }
        }
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes only to the most recently created child; before initData runs, fragment
        // is null and nothing is passed on.
        fragment?.onActivityResult(requestCode, resultCode, data)
       // Logs every extra as a key and value pair at error level.
       data?.extras?.keySet()?.forEach {
           LogUtils.e("onActivityResult","key=$it value=${data.extras?.get(it)}")
       }
    }



}
