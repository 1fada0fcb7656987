/*
 * Hosts a bridge WebView that loads an H5 page. The route comes from the "type" extra, and the
 * query is built from the Charge identifiers and the "iousType" extra. The WebView is taken from
 * the WebViewHelper pool in initView and handed back with its two handler names in onDestroy. Both
 * JavaScript handlers and the back key set result -1 (RESULT_OK) and close the screen, so the
 * caller gets the same result however the page exits. A progress dialog shows at each page start
 * and is dismissed at page finish.
 */
package com.drasafen.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.WebViewHelper;

/**
 * H5关联页
 */

public class H5RelateActivity extends BaseJHActivity {
    private Charge charge;
    private Intent intent;
    private String iousType, baseUrl, type;
    /**
     * Key for the Charge extra, used by callers such as IousChooseActivity.
     */
    public static final String EXTRA_CHARGE = "charge";
    private static final String TAG = H5RelateActivity.class.getSimpleName();

    private BridgeWebView webview;
    private LinearLayout ll_container;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_qr_jh;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_color_FFFFFF;
    }

    @Override
    public void initView() {
        ll_container = findViewById(R.id.ll_container);
        // The WebView comes from a shared pool rather than the layout, so it is added to
        // ll_container in code and handed back in releaseWebView.
        webview = WebViewHelper.getInstance().acquireWebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll_container.addView(webview, layoutParams);

        //设置Web视图
        webview.setWebChromeClient(new WebChromeClient());
        // Messages from the page with no registered handler go to DefaultHandler.
        webview.setDefaultHandler(new DefaultHandler());

        // BridgeWebViewClient is subclassed, and each override calls super, so the jsbridge
        // handling still runs.
        webview.setWebViewClient(new BridgeWebViewClient(webview) {

            @Override
            public void onPageStarted(WebView web, String url, Bitmap favicon) {
                super.onPageStarted(web, url, favicon);
                LoggerUtil.e(TAG + " >>> onPageStarted url = " + url);
                showDialog();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                dismissDialog();
            }
        });
        // These handler names must match the names passed to recycle in releaseWebView.
        webview.registerHandler("platformBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                setResult(-1);
                finish();
            }
        });

        webview.registerHandler("platformPop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                setResult(-1);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        intent = getIntent();
        charge = intent.getParcelableExtra(EXTRA_CHARGE);
        iousType = intent.getStringExtra("iousType");
        // Always reads the H5 environment URL; getBaseUrl falls back to the API base URL only when
        // that is empty.
        baseUrl = com.drasafen.android.PayApi.getBuildTypesEnvH5BaseUrl();
        type = intent.getStringExtra("type");
        StringBuilder url = new StringBuilder();
        url.append(getBaseUrl(baseUrl));
        // Maps type to a route. "1102" shares applyStatus with "1003", and "1101" shares
        // applyamount with "1100". A type outside these six adds no route, so the query comes
        // straight after the base URL.
        switch (type) {
            case "1001":
                url.append("salarypayment/#/protocol?");
                break;
            case "1002":
                url.append("salarypayment/#/whiteBarType?");
                break;
            case "1003":
            case "1102":
                url.append("salarypayment/#/applyStatus?");
                break;
            case "1100":
            case "1101":
                url.append("salarypayment/#/applyamount?");
                break;
        }
        // Parameters are added in a fixed order. For example, type "1001" gives base +
        // "salarypayment/#/protocol?merchantId=…&userOpenId=…&companyOpenId=…&agentNo=…&bizKind="
        // followed by iousType.
        url.append("merchantId=").append(charge.getMerchantId());
        url.append("&userOpenId=").append(charge.getUserOpenId());
        url.append("&companyOpenId=").append(charge.getCompanyOpenId());
        url.append("&agentNo=").append(charge.getAgentNo());
        url.append("&bizKind=").append(iousType);
        LoggerUtil.e(url.toString());
        webview.loadUrl(url.toString());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    @Override
    public void onBackPressed() {
        setResult(-1);
        finish();
    }

    private void releaseWebView() {
        // The container is emptied before the WebView goes back to the pool, so the WebView is
        // detached from this screen when recycled.
        ll_container.removeAllViews();
        if (webview != null) {
            WebViewHelper.getInstance().recycle(webview, "platformBack", "platformPop");
        }
    }

    private String getBaseUrl(String url) {
        if (!TextUtils.isEmpty(url)) return url;

        return com.drasafen.android.PayApi.getBuildTypesEnvBaseUrl();
    }

    /**
     * Types 1, 2 and 3 hide the network dialog; any other delivered type, such as 5, shows it.
     */
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int currentType) {
        if (currentType == 1 || currentType == 2 || currentType == 3) {
            closeNetworkMonitorDialog();
        } else {
            showNetworkMonitorDialog();
        }
    }
}
