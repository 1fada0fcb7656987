/*
 * Shows a fixed guide screen with a title and a download button that passes the package name
 * "com.cq.government" to MarketTools.toAppStore. initContentView supplies the layout, initData
 * sets up the title bar and the click handling, and start launches the screen from any Context.
 */
package com.telneria.xfh.ui.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.telneria.xfh.R
import com.telneria.xfh.base.BaseViewModel
import com.telneria.xfh.base.XfhBaseActivity
import com.telneria.xfh.utils.MarketTools
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

class CqAppGuideActivity : XfhBaseActivity<ViewDataBinding, BaseViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.xfh_activity_cqapp_guide
    }

    override fun initData() {
        setStatusBar()
        hideTitleBar(false)
        setTitle("重庆注册申请流程跟踪")

        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap calls toAppStore once.
        RxView.clicks(findViewById<TextView>(R.id.btn_download)).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                MarketTools.toAppStore(this@CqAppGuideActivity, "com.cq.government")
            }
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CqAppGuideActivity::class.java))
        }
    }

}
