/*
 * Connects a BridgeWebView to the H5JSBridgeHandlerHelper library. The constructor sets static
 * FLH5Config request codes and an environment flag, then registers a BaseDisplay that lets page
 * scripts navigate back, close the activity and show or hide a progress dialog. Activity results
 * carrying either configured request code are passed back to the helper so the page receives them.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.lansavio.library.h5.BaseDisplay;
import com.lansavio.library.h5.H5JSBridgeHandlerHelper;
import com.lansavio.library.h5.utils.FLH5Config;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class FuliH5Javascript implements IActivityForResult {

    private H5JSBridgeHandlerHelper jsBridgeHandlerHelper;
    private BridgeWebView webView;
    private FragmentActivity activity;

    public FuliH5Javascript(BridgeWebView webView){
        this.webView = webView;
        // When the WebView's context is not a FragmentActivity, activity stays null and the
        // display callbacks below skip any activity work.
        if (webView.getContext() instanceof FragmentActivity) {
            activity = (FragmentActivity) webView.getContext();
        }
        // These are static fields shared with FLH5Config, so the values set here are the ones
        // onActivityForResult compares against.
        FLH5Config.REQUEST_CODE_BANKCARD = 0x1001;
        FLH5Config.REQUEST_CODE_ID_CARD = 0x1002;
        // AppSetting.environment values 2 and 4 pass true to FLH5Config.init; every other value
        // passes false.
        if (AppSetting.environment == 4 ||
                AppSetting.environment == 2) {
            FLH5Config.init(true);
        }else {
            FLH5Config.init(false);
        }
        jsBridgeHandlerHelper = new H5JSBridgeHandlerHelper();
        jsBridgeHandlerHelper.registerHandler(new BaseDisplay() {
            @Override
            public Context getContext() {
                return webView.getContext();
            }

            @Override
            public FragmentActivity getBaseActivity() {
                return activity;
            }

            // Goes back in the WebView history first and closes the activity only when no history
            // is left.
            @Override
            public void platformBack() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else if (activity != null){
                    activity.finish();
                }
            }

            @Override
            public void platformPop() {
                if (activity != null){
                    activity.finish();
                }
            }

            @Override
            public void showProgressDialog() {
                // The dialog calls work only when the host is a BaseActivity and are ignored
                // otherwise.
                if (activity == null || !(activity instanceof BaseActivity)) {
                    return;
                }
                ((BaseActivity)activity).showProgressDialog();
            }

            @Override
            public void hideProgressDialog() {
                if (activity == null || !(activity instanceof BaseActivity)) {
                    return;
                }
                ((BaseActivity)activity).hideProgressDialog();
            }
        }, webView);
    }

    public void init(){
        initRegist();
        initCall();
    }

    private void initCall() {

    }

    private void initRegist() {

    }


    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // Only the two FLH5Config request codes are handled here; other results are left to the
        // other handlers in AllH5Javascript.
        if (requestCode == FLH5Config.REQUEST_CODE_BANKCARD
                || requestCode == FLH5Config.REQUEST_CODE_ID_CARD){
            if (jsBridgeHandlerHelper != null){
                jsBridgeHandlerHelper.notifyActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }




}
