package com.telneria.xxf.mainTab.mine.subSetting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.UIUtils
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.webView.CRMWebViewFragment
import com.telneria.xxf.webView.entry.CRMH5Paramets

import kotlinx.android.synthetic.main.crm_fragment_about_us.*

/**
 *    desc   : 关于我们
 */
class AboutUsFragment : BaseMainFragment() {

    companion object {
        fun newInstance(): AboutUsFragment {
            return AboutUsFragment()
        }
    }

    override fun registerRxBus() {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With crm_app_version set to 1.2.0, the label reads V1.2.0.
        tv_verson.text = String.format("V%s", UIUtils.getString(R.string.crm_app_version))
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)

        setClickListeners(
            tv_score, tv_company_introduction, tv_imprint,
            tv_service_agreement, btn_contact_customer
        )
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.tv_score -> {
                //去应用商店评分
                val uri = Uri.parse("market://details?id=" + context!!.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // NEW_TASK makes the store activity start in its own task rather than on this
                // app's stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // When no installed app handles the market URI, the ActivityNotFoundException is
                // caught and the tap has no effect.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
            R.id.tv_company_introduction -> {
            }
            R.id.tv_imprint -> {
                start(GuideFragment.newInstance())

            }
            R.id.tv_service_agreement -> {
                // The two web entries differ only in page address and title; the other parameters
                // and the true flag are the same.
                start(
                    CRMWebViewFragment.newInstance(
                        CRMH5Paramets(
                            "https://static.company.example/static/privacy.html",
                            "", "服务协议", 1
                        ), true
                    )
                )
            }
            R.id.btn_contact_customer -> {
                start(
                    CRMWebViewFragment.newInstance(
                        CRMH5Paramets(
                            "https://www.baidu.com",
                            "", "联系客服", 1
                        ), true
                    )
                )
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initPresenter() {
    }

    override fun onDataSuccessed(id: String, t: Any?) {
    }
}
