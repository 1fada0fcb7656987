/*
 * Screen shown after a cancellation request has been submitted: it shows a notice stamped with
 * today's date and leaves by unwinding the activity stack. The toolbar back action and the system
 * back key both end at AccountSafeActivity, while tv_back_to_main returns to MainActivity and
 * posts a bus event.
 */
package com.telneria.module_mine.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.view.ToolBarView
import com.telneria.module_mine.R
import com.telneria.module_mine.viewmodel.CancelViewModel
import com.telneria.xxf.main.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus

import java.text.SimpleDateFormat
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.viewModel

class CancelResultActivity : BaseVMActivity() {

    private val viewmodel: CancelViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return viewmodel
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_cancel_result
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initListener()
        initView()
    }

    private fun initView(){
        StatusBarUtils.setColorNoTranslucent(
            this,
            ContextCompat.getColor(this, R.color.bg_gray_normal)
        )
        StatusBarUtils.setLightMode(this)
        // The date comes from the device clock and default locale when the screen is built; the
        // font tags colour the text and highlight the time span, and Html.fromHtml turns them into
        // styled spans.
        val stringBuilder : StringBuilder = StringBuilder()
            .append("<font color=\"#B4B8BE\">您于")
            .append(SimpleDateFormat("yyyy年MM月dd日").format(Date()))
            .append("成功提交了注销账户的申请，我们的工作人员会在</font>")
            .append("<font color=\"#FF5B60\">1个月内</font>")
            .append("<font color=\"#B4B8BE\">反馈，请耐心等待注销申请结果，申请通过后需在当前页面进行最终确认才能完成注销。</font>")
        findViewById<TextView>(R.id.tvCleanUserConExamineText).text = Html.fromHtml(stringBuilder.toString())

    }

    private fun initListener() {
        val toolBar = findViewById<ToolBarView>(R.id.result_toolbar)
        initToolbar(toolBar)
        findViewById<TextView>(R.id.tv_back_to_main).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Finishes every activity above MainActivity but keeps MainActivity itself, then
                // posts an empty string on the SWITCH_TO_SHOUZHI key for whatever observes that
                // key.
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
                LiveEventBus.get<Any>("SWITCH_TO_SHOUZHI").post("")
            }
        })
    }

    override fun initViewObserver() {

    }

    override fun onBackClick() {
        ActivityUtils.finishToActivity(AccountSafeActivity::class.java, false)

    }

    /**
     * Sends the system back key through onBackClick, so it also unwinds to AccountSafeActivity
     * rather than only closing this screen.
     */
    override fun onBackPressed() {
        onBackClick()
    }
}
