/*
 * Builds a WebView in code with JavaScript and DOM storage on, loads the address from the intent's
 * DynamicsAppSample, lets back walk the page history first, and destroys the view with the screen.
 */
package com.telneria.commonHrm.h5;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page of the DynamicsAppSample passed under DYNAMICSAPPSAMPLE.
 */
public class H5WebActivity extends AppCompatActivity {
    public static final String DYNAMICSAPPSAMPLE = "H5WebActivity.DYNAMICSAPPSAMPLE";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks loading inside this view instead of handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        DynamicsAppSample sample = (DynamicsAppSample) getIntent().getSerializableExtra(DYNAMICSAPPSAMPLE);
        // With no sample, or a sample without an address, nothing is loaded and the screen stays
        // blank.
        if (sample != null && sample.getUrl() != null) {
            mWebView.loadUrl(sample.getUrl());
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before the activity finishes tearing down, so it holds no page
        // resources past the screen.
        mWebView.destroy();
        super.onDestroy();
    }
}
