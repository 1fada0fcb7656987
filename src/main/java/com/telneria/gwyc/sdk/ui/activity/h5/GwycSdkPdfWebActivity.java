/*
 * Shows, in a bridge WebView with JavaScript turned on, the page whose address comes in the
 * launching intent's "h5_url" extra. configToolBar does nothing, so the title bar stays as the
 * layout draws it.
 */
package com.telneria.gwyc.sdk.ui.activity.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.BaseActivity;

import butterknife.BindView;

/**
 * Shows the page (a PDF viewer page) given as "h5_url".
 */
public class GwycSdkPdfWebActivity extends BaseActivity {

    @BindView(R2.id.webView)
    BridgeWebView webView;

    @Override
    protected void configToolBar(View vTitlebar, TextView titlebarTvTitle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_h5_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        webView.getSettings().setJavaScriptEnabled(true);
        String url = intent.getStringExtra("h5_url");
        // Without the extra the WebView stays blank and no error is shown.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
