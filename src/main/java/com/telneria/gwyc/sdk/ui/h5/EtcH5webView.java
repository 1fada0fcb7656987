/*
 * A BridgeWebView that sets itself up in every constructor. It builds an AllH5Javascript with only
 * the H5 flag set, which also brings the public and shop handlers, enables DOM storage and turns
 * off caching. A host must pass activity results into onActivityResult so the bridge handlers
 * receive them.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tencent.smtt.sdk.WebSettings;

public class EtcH5webView extends BridgeWebView {

    private AllH5Javascript allH5Javascript;

    public EtcH5webView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public EtcH5webView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    public EtcH5webView(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        //设置webview
        WebSettings webSettings = getSettings();
        allH5Javascript = new AllH5Javascript();
        // The flags set isH5 true and isZH, isFuli and isTuHu false, so h5, public and shop are
        // the handlers created.
        allH5Javascript.init(EtcH5webView.this, true,false, false, false);
        webSettings.setDomStorageEnabled(true);
        // With LOAD_NO_CACHE, pages are fetched from the network on every load instead of from the
        // WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public void setUrl(String url) {
        loadUrl(url);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        allH5Javascript.onActivityForResult(requestCode, resultCode, data);
    }


}
