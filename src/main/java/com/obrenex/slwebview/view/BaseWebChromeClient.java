package com.obrenex.slwebview.view;

import android.content.Intent;

import com.tencent.smtt.sdk.WebChromeClient;

/** A page's chrome client that DetailFragment hands the results of the activities it started. */
public abstract class BaseWebChromeClient extends WebChromeClient {

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
