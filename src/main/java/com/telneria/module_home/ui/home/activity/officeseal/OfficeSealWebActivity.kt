package com.telneria.module_home.ui.home.activity.officeseal

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.OfficeSealViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The company seal page (薪公章): opens the H5 address that ComFuncHelper builds from the function's
 * requestUrl and a fresh ticket, passed as the "ticket" extra ("type" tells the caller's variant).
 */
@Route(path = "/module_home/OfficeSealWebActivity")
class OfficeSealWebActivity : BaseVMActivity() {

    private val sealViewModel: OfficeSealViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.home_activity_office_seal

    override fun getViewModel(): BaseViewModel = sealViewModel

    override fun initialize(savedInstanceState: Bundle?) {
        val webView = findViewById<WebView>(R.id.web_office_seal)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("ticket")?.let { webView.loadUrl(it) }
    }

    override fun initViewObserver() {
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.web_office_seal)
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
