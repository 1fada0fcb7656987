package com.obrenex.slwebview.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.tencent.smtt.sdk.WebView;

/**
 * DetailFragment's own client for the page at url: a link that is no web page (tel:, mailto:, an
 * app's scheme) opens in the app that handles it instead of the web view.
 */
public class CustomWebViewClient extends BaseWebViewClient {

    public Activity activity;
    public String url;

    public CustomWebViewClient(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void updateUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (activity == null || url == null || URLUtil.isNetworkUrl(url) || URLUtil.isAssetUrl(url)
                || URLUtil.isFileUrl(url) || url.startsWith("javascript:") || url.startsWith("yy://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
