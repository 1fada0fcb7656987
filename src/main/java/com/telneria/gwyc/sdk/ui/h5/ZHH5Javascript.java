/*
 * Exposes two bridge handlers to an H5 page. One steps back in the WebView history, or finishes
 * the hosting Activity when there is nothing left to go back to. The other parses page data into a
 * PlatformToCustomizeWebview and opens a new web screen with it. init() registers both, and the
 * activity-result and lifecycle callbacks are empty.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.app.Activity;
import android.content.Intent;

import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public class ZHH5Javascript implements IActivityForResult{
    private BridgeWebView webView;
    private Activity activity;

    public ZHH5Javascript(BridgeWebView webView) {
        this.webView = webView;
        // activity stays null on a non-Activity context, and goBack then cannot close the screen.
        if(webView.getContext() instanceof Activity){
            activity = (Activity)webView.getContext();
        }
    }

    public void init() {
        initRegist();
        initCall();
    }

    private void initCall() {
    }

    private void initRegist() {

        // 返回/关闭
        webView.registerHandler("goBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // History is tried first, so the screen closes only from the first page; no reply
                // is sent to the page either way.
                if(webView.canGoBack()){
                    webView.goBack();
                    return;
                }
                if(activity != null){
                    activity.finish();
                }
            }
        });

        //客户定义的webView中的数据,h5的业务中转到这个方法处理
        webView.registerHandler("platformToCustomizeWebview", new BridgeHandler() {//此处的名字需保持跟h5里定义的一致

            @Override
            public void handler(String data, CallBackFunction function) {
                // Parsing is not wrapped in try/catch, so invalid JSON throws out of the handler.
                Gson gson = new Gson();
                //此处data解析转换为具体的实体类数据
                PlatformToCustomizeWebview tommyTest1 = gson.fromJson(data, PlatformToCustomizeWebview.class);
                // The new screen is launched from the WebView's context rather than from the
                // activity field.
                ActivityLauncher.viewZtH5WebActivity(webView.getContext(),tommyTest1);
            }

        });

    }

    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
