/*
 * Hosts shop pages in a BridgeWebView by adding two JavaScript interfaces, SLH5Script as
 * FL_SLScript and SLScript as SLScript, and by routing their results back. On PAY_CODE success,
 * the SLScript listener opens a link: map-scheme URLs go through the system and other URLs open in
 * a new web activity. Every other result or failure is run as script in the page.
 * onActivityForResult turns payment results into JSON for the callback name held by SLH5Script,
 * clears that name, and forwards other request codes to SLScript handlers. Setup happens in the
 * constructor, and only when the view's context is an Activity.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import ccom.telneria.shop.H5PayRespBean;
import ccom.telneria.shop.SLH5Script;

import com.obrenex.slSdk.h5.SLScript;
import com.obrenex.slSdk.listener.IH5ScriptListener;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.pay.FuliResult;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopH5Javascript implements IActivityForResult {
    private BridgeWebView webView;
    /**
     * Used both as the listener code for opening links and as the activity request code for
     * payment results.
     */
    public static final int PAY_CODE = 1010;
    private static final String TAG = "ShopH5Javascript";
    /**
     * Holds the name of the page's payment callback between the pay request and
     * onActivityForResult.
     */
    private SLH5Script slh5Script;
    private SLScript mSLScript;
    private Activity activity;


    public ShopH5Javascript(BridgeWebView webView) {
        this.webView = webView;
        // With a non-Activity context, neither interface is installed and both script fields stay
        // null.
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
            initShopWeb(activity);
        }
    }


    private void initShopWeb(Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 混合内容只允许图片等被动内容，禁止不安全的脚本
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mSLScript = new SLScript(activity, new IH5ScriptListener() {
            @Override
            public void onH5Success(int code, String data) {
                // The data is parsed into H5SlSdkRespModel; a null model or URL ends handling
                // silently.
                if (code == PAY_CODE) {

                    H5SlSdkRespModel respModel = new Gson().fromJson(data, H5SlSdkRespModel.class);
                    if (respModel == null || respModel.getUrl() == null) {
                        return;
                    }
                    String url = "";
                    try {

                        url = respModel.getUrl();
                        //地图链接直接打开地图应用，未安装时提示用户
                        if (url.startsWith("baidumap")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            webView.getContext().startActivity(intent);
                            return;
                        } else if (url.startsWith("androidamap")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            webView.getContext().startActivity(intent);
                            return;
                        }

                    } catch (Exception e) {
                        String msg = "";
                        if (url.startsWith("baidumap")) {
                            msg = "手机未安装百度地图";
                        } else if (url.startsWith("androidamap")) {
                            msg = "手机未安装高德地图";
                        }
                        ToastUtils.showLocalToast(msg);
                        return;

                    }
                    // Any other URL opens in a Zt web activity with style 1 and the response's
                    // title.
                    PlatformToCustomizeWebview booking = new PlatformToCustomizeWebview();
                    booking.setUrl(respModel.getUrl());
                    booking.setTitle(respModel.getTitle());
                    booking.setStyle(1);
                    ActivityLauncher.viewZtH5WebActivity(webView.getContext(), booking);

                } else {
                    // The data is run as JavaScript exactly as received, so the SDK must send
                    // executable code and not plain JSON.
                    invokeJsFunction(data);

                }
            }

            @Override
            public void onH5Fail(String data) {
                invokeJsFunction(data);
            }
        });
        slh5Script = new SLH5Script(activity, webView);
        webView.addJavascriptInterface(slh5Script, "FL_SLScript");
        webView.addJavascriptInterface(mSLScript, "SLScript");
    }


    /**
     * Both methods called here are empty, so init currently registers nothing.
     */
    public void init() {
        initRegist();
        initCall();
    }

    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // Request codes PAY_CODE and 1014 both build the payment reply sent to the page.
        if (requestCode == PAY_CODE || requestCode == 1014) {
            JSONObject jsonObject = new JSONObject();
            try {
                H5PayRespBean payResp = new H5PayRespBean();
                String msg = "支付失败";
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // An OK result without extras returns before the page is answered, and the
                    // callback name is not cleared.
                    if (extras == null) {
                        return;
                    }
                    String amount = extras.getString("amount");
                    String tradeNo = extras.getString("tradeNo");
                    String merchantId = extras.getString("merchantId");
                    String outTradeNo = extras.getString("outTradeNo");
                    String payState = extras.getString("payState");
                    String channel = extras.getString("channel");

                    payResp.setAmount(amount);
                    payResp.setTradeNo(tradeNo);
                    payResp.setMerchantId(merchantId);
                    payResp.setOutTradeNo(outTradeNo);
                    // The code is "0000" for every OK result, whatever payState says.
                    payResp.setCode("0000");
                    try {
                        payResp.setPayType(channel);
                        payResp.setState(payState);
                    } catch (Exception e) {

                    }
                    // The message maps payState, for example "1" to payment success and "10" to a
                    // cancelled operation; an unknown state such as "7" gives an empty message.
                    if (payState.equals("0")) {
                        msg = "待支付";
                    } else if (payState.equals("1")) {
                        msg = "支付成功";
                    } else if (payState.equals("2")) {
                        msg = "支付失败";
                    } else if (payState.equals("3")) {
                        msg = "已冲正";
                    } else if (payState.equals("4")) {
                        msg = "已撤销";
                    } else if (payState.equals("5")) {
                        msg = "已转入退款";
                    } else if (payState.equals("9")) {
                        msg = "交易关闭";
                    } else if (payState.equals("10")) {
                        msg = "取消操作";
                    } else {
                        msg = "";
                    }
                    payResp.setMsg(msg);


                    if (slh5Script != null) {
                        // With no stored callback name, the method returns and nothing is sent.
                        if (TextUtils.isEmpty(slh5Script.getToPayCallback())) {
                            return;
                        } else {
                            try {
                                jsonObject.put("msg", msg);
                                jsonObject.put("status", payState);
                                jsonObject.put("data", new Gson().toJson(payResp));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {
                    try {
                        // Any non-OK result reports failure with status "0" and empty data.
                        jsonObject.put("msg", "支付失败");
                        jsonObject.put("status", "0");
                        jsonObject.put("data", new JSONObject());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {

            }

            try {
                // The finally clears the callback name even if the call fails, so one payment gets
                // at most one reply.
                slh5Script.invokeJsFunction(slh5Script.getToPayCallback(), jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                slh5Script.setToPayCallback(null);
            }

        }
        // SLScript 的联系人、选图、扫码、选视频结果
        if (requestCode == 305) {

            mSLScript.handleGetContactsResult(data);

        } else if (requestCode == 274) {

            mSLScript.handleSelectPhotos(resultCode, data);

        } else if (requestCode == 289 && resultCode == Activity.RESULT_OK) {

            mSLScript.handleCodeScanResult(data);

        } else if (requestCode == 276) {

            mSLScript.handleChooseVideos(resultCode, data);

        } else if (requestCode == PAY_CODE) {
            // After the JSON reply above, PAY_CODE is also passed to FuliResult. Success and
            // failure act the same way: go back in the page history, or finish the activity when
            // there is none.
            FuliResult.onActivityForResult(requestCode, resultCode, data, new FuliResult.Callback() {
                @Override
                public void callbackSucc(String type) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        activity.finish();
                    }
                }

                @Override
                public void callbackFail(String type, String msg) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        activity.finish();
                    }
                }
            });
        }
    }

    private void invokeJsFunction(String meg) {
        // Posting to the main thread lets callers on any thread use this, since WebView calls
        // belong on the UI thread. Below KitKat a javascript: URL is loaded; from KitKat on
        // evaluateJavascript runs the script with no result callback.
        AppHolder.mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    webView.loadUrl("javascript:" + meg);
                } else {
                    webView.evaluateJavascript(meg, null);
                }
            }
        });
    }


    private void initCall() {
    }


    private void initRegist() {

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
