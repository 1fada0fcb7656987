/*
 * Shows the rescue service agreement by loading a fixed web page in a BridgeWebView, with a fixed
 * toolbar title and no presenter.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class GwycSdkRescueServiceProtocolActivity extends BaseMvpActivity {

    @BindView(8236)
    BridgeWebView webView;
    private String url = "https://h5.example/rescue.html";


    @Override
    protected IBasePresenter createPresenter() {
        // This screen has no presenter, so mPresenter stays null and must not be used here.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_rescue_service_protocol;
    }

    @Override
    protected void configToolBar(View toolBar, TextView titleView) {
        titleView.setText("薪公务用车救援服务协议");


    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent getIntent) {
        // DOM storage is turned on before the page loads, so the page's scripts can use web
        // storage from the first request.
        webView.getSettings().setDomStorageEnabled(true);
        loadUrl(url);
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
