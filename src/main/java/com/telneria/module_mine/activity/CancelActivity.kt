/*
 * Shows the first step of account cancellation: the formatted user phone, an explanation loaded
 * through the view model, and a confirm button gated on an agreement checkbox. initialize styles
 * the status bar, then initView fills the content and initViewClick sets up the toolbar and click
 * handlers. The explanation arrives through an observed result and is rendered as HTML once its
 * data is non-null. Confirm moves on to the confirmation screen only while the checkbox is ticked.
 */
package com.telneria.module_mine.activity

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.serveice.SC
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.export.mine.IUserService
import com.telneria.module_mine.R
import com.telneria.module_mine.viewmodel.CancelViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay

class CancelActivity : BaseVMActivity() {
    private val mViewModel :CancelViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun getLayoutId(): Int = R.layout.mine_activity_cancel

    override fun initialize(saveInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)

        initView()
        initViewClick()

    }

    private fun initView() {
        val userPhone = SC.get(IUserService::class.java).userManager.userPhone
        // The phone is split into groups. For "13812345678", insert(3) gives "138 12345678", and
        // then insert(8) gives "138 1234 5678". The second offset counts the space already added,
        // and insert throws if the phone has fewer than 7 characters.
        findViewById<TextView>(R.id.clean_user_phone).text = StringBuilder(userPhone).insert(3," ").insert(8, " ").toString()

        mViewModel.getExplainContent().observe(this){
            // Null data leaves the current text unchanged, and non-null content is parsed as HTML.
            it.data?.let { explain ->
                findViewById<TextView>(R.id.tvExplain).text = Html.fromHtml(explain)
            }
        }
    }

    private fun initViewClick() {
        //title
        initToolbar(findViewById(R.id.toolbar))
        //返回
        val btnBack = findViewById<TextView>(R.id.btn_back)
        btnBack.clickDelay { finish() }
        //确定
        val btnConfirm = findViewById<TextView>(R.id.btn_confirm)
        btnConfirm.clickDelay {
            val cbxCleanUserAgreement = findViewById<AppCompatCheckBox>(R.id.cbxCleanUserAgreement)
            // The checkbox state is read at click time, so the checkbox itself needs no listener.
            if (!cbxCleanUserAgreement.isChecked){
                ToastUtils.longImageToast("请勾选相关协议")
                return@clickDelay
            }
            ARouterLauncher.launchCancelConfirmActivity()
        }
        findViewById<TextView>(R.id.tv_cancel_protocol).setOnClickListener {
            // Opens the cancellation agreement through the router's web view, so the user can read
            // it before ticking the checkbox.
            ARouterLauncher.launcherWebView(
                DynamicsAppSample.Builder()
                    .setUrl("https://legal.example/law_about/logout.html")
                    .setStyle(4)
                    .setTitle("示例应用用户注销协议").builder(), 1)
        }


    }

    /**
     * Toolbar back and the bottom back button both just finish the screen.
     */
    override fun onBackClick() { finish() }

    /**
     * Left empty because the explanation observer is registered in initView.
     */
    override fun initViewObserver() {

    }

}
