package com.telneria.xinyou.uikit.ui.im.redpacket.redSend;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Sending a red packet or a reward from an H5 page, bound to the page's web view. The code names
 * no page handler and no sending screen, so none is registered, and a result handed to
 * {@link #onActivityResult} is not used.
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
