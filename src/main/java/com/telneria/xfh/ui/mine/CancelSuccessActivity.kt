/*
 * Fetches the notice file for a registration and shows a WriteOffHaveNoticeFileFragment in
 * R.id.container, built from the response. start passes registerId and registerSiteId as extras.
 * initData reads them back and asks the view model for the file. initListener observes
 * getNoticeFileResponse and swaps in the fragment each time a response arrives.
 */
package com.telneria.xfh.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.telneria.xfh.R
import com.telneria.xfh.base.XfhBaseActivity
import com.telneria.xfh.entity.BaseEntity
import kotlin.jvm.JvmStatic

class CancelSuccessActivity
    : XfhBaseActivity<ViewDataBinding, ShiMingViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, registerId: String, registerSiteId: String) {
            val intent =
                Intent(context, CancelSuccessActivity::class.java)
                    .putExtra("registerId", registerId)
                    .putExtra("registerSiteId", registerSiteId)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.xfh_acitvity_writeoff_result
    }

    override fun initData() {
        setStatusBar()
        setTitle("个体工商户注销")
        // getStringExtra returns null when an extra is missing, and that null is passed on to
        // getNoticeFile unchanged.
        var registerId  = intent.getStringExtra("registerId")
        var registerSiteId =intent.getStringExtra("registerSiteId")
        viewModel.getNoticeFile(registerId,registerSiteId)
    }

    override fun initListener() {
        viewModel.getNoticeFileResponse.observe(this, Observer<BaseEntity> {
            // Success needs code exactly "1" and non-null data. For example, code "1" with null
            // data falls through to the else branch. Both branches show the same fragment type and
            // differ only in its url.
            if ("1" == it.code && it.data != null) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        WriteOffHaveNoticeFileFragment.newInstance(it.getData(String::class.java))
                    )
                    .commitAllowingStateLoss()

            } else {
                // Here the fragment gets a null url, so it shows only the success text with its
                // button hidden.
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        WriteOffHaveNoticeFileFragment.newInstance(null)
                    )
                    .commitAllowingStateLoss()
            }
        })
    }




}
