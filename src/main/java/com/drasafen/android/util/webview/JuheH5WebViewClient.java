package com.drasafen.android.util.webview;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * The pay pages' web view client: the bridge's client, with the screen it runs in.
 */
public class JuheH5WebViewClient extends BridgeWebViewClient {

    protected final Context context;

    public JuheH5WebViewClient(Context context, BridgeWebView webView) {
        super(webView);
        this.context = context;
    }
}
