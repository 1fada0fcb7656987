package com.telneria.xinyou.uikit.ui.im.redpacket.redSend;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Sending a red packet or a reward from an H5 page. Bound to the page's web view; the sending
 * screen's result arrives through {@link #onActivityResult}.
 */
public class AwardSendHelp {

    private final BridgeWebView webView;

    private AwardSendHelp(BridgeWebView webView) {
        this.webView = webView;
    }

    public static AwardSendHelp newInstance(BridgeWebView webView) {
        return new AwardSendHelp(webView);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
