package com.drasafen.android.util.webview;

import com.tencent.smtt.sdk.WebChromeClient;

/** The pay pages' chrome client; screens follow the loading progress through it. */
public class JuheH5WebChromeClient extends WebChromeClient {
}
