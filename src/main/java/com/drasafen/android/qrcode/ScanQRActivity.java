/*
 * Activity that scans a QR code and starts the matching payment flow for the `Charge` it receives.
 * It asks for the camera permission, opens `CaptureActivity` and parses the scanned text into
 * query parameters. If the text contains `taikaid` or `qrcode/authorize`, it asks `ScanModel` for
 * merchant data. The callbacks then open the amount screen, load an H5 page in a pooled
 * `BridgeWebView`, or call `PayApi.createPayment`. The page reports payment through JS bridge
 * handlers, which fill `intent` and `tradeSucc`; the back and pop handlers return that to the
 * caller.
 */
package com.drasafen.android.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.Constants;
import com.drasafen.android.IContract;
import com.drasafen.android.PayApi;
import com.drasafen.android.PayStateConstants;
import com.drasafen.android.R;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.MerchantInfo;
import com.drasafen.android.beans.PosMerInfo;
import com.drasafen.android.beans.ResulQueryBeanH5;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.qrcode.zxing.Activity.CaptureActivity;
import com.drasafen.android.util.CheckEmptyUtil;
import com.drasafen.android.util.GsonUtils;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.URLPares;
import com.drasafen.android.util.UnitUtil;
import com.drasafen.android.util.WebViewHelper;

import java.util.Map;

/**
 * 功能描述：二维码扫描界面
 */
public class ScanQRActivity extends BaseJHActivity implements IContract.IScan {
    private static final String TAG = ScanQRActivity.class.getSimpleName();

    /**
     * Request code for `AmountEditActivity`; `onActivityResult` hands its result to the caller
     * unchanged.
     */
    public static final int AOUMNT_INPUT_REQ = 34824;

    /**
     * Extra key used both to read the incoming `Charge` and to pass it on to `AmountEditActivity`.
     */
    public static final String EXTRA_CHARGE = "charge";

    private LinearLayout ll_container;

    private BridgeWebView webview;

    /**
     * Read in `initView`; the merchant callbacks change its fields before passing it on.
     */
    private Charge charge;

    private ScanModel scanModel;

    /**
     * Query parameters of the last scanned barcode; `onMerchantInfo` reads them again, so they
     * must stay set between the scan and that callback.
     */
    private Map<String, String> mScanResultParams;

    private String baseUrl;

    private ResulQueryBeanH5 parse;

    /**
     * Set only by `payStateUpdate`; it decides whether the back and pop handlers return
     * `RESULT_OK` with `intent`.
     */
    private boolean tradeSucc = false;

    /**
     * Shared by `payStateUpdate` (result data) and `onMerchantInfo` (the `AmountEditActivity`
     * launch intent); each overwrites it.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr_jh;
    }

    @Override
    public void initView() {
        // The caller must supply this extra, because `charge` is dereferenced on the next line.
        charge = getIntent().getParcelableExtra(EXTRA_CHARGE);

        // An empty base URL on the charge falls back to the build-type default from `PayApi`.
        baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();

        ll_container = (LinearLayout) findViewById(R.id.ll_container);

        // The view is borrowed from `WebViewHelper` and handed back in `releaseWebView`.
        webview = WebViewHelper.getInstance().acquireWebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ll_container.addView(webview, params);

        webview.setWebChromeClient(new WebChromeClient());
        webview.setDefaultHandler(new DefaultHandler());
        // Shows the loading dialog when a page starts and hides it when the page finishes.
        webview.setWebViewClient(new BridgeWebViewClient(webview) {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);

                LoggerUtil.e(TAG + " >>> onPageStarted url = " + s);
                showDialog();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                dismissDialog();
            }
        });

        // Once a payment has been reported, it finishes with `RESULT_OK` and the payment data;
        // otherwise it behaves like the back key.
        webview.registerHandler("platformBack", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if (tradeSucc) {
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });

        // Same rule as `platformBack`.
        webview.registerHandler("platformPop", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if (tradeSucc) {
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });

        webview.registerHandler("payStateUpdate", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LoggerUtil.e(s);
                // A new intent is made on every call, even when parsing fails; in that case
                // `tradeSucc` keeps its earlier value.
                intent = new Intent();

                parse = GsonUtils.parse(s, ResulQueryBeanH5.class);

                if (parse != null) {
                    tradeSucc = true;

                    // The amount goes through `UnitUtil.amountToYuan`; `pay_code` "0" and
                    // `payState` "1" are fixed. `tradeNo` and `outTradeNo` both take the page's
                    // `outTradeNo`.
                    intent.putExtra("amount", UnitUtil.amountToYuan(parse.getAmount()));
                    intent.putExtra("companyOpenId", charge.getCompanyOpenId());
                    intent.putExtra("userOpenId", charge.getUserOpenId());
                    intent.putExtra("merchantId", parse.getMerchantId());
                    intent.putExtra("pay_code", "0");
                    intent.putExtra("payState", "1");
                    intent.putExtra("pay_message", PayStateConstants.PayState.unifiedPayStatus("1"));
                    intent.putExtra("tradeNo", parse.getOutTradeNo());
                    intent.putExtra("outTradeNo", parse.getOutTradeNo());
                    intent.putExtra("channel", "IOUSPAY");
                }
            }
        });
    }

    @Override
    public void initData() {
        // `onActivityResult` uses `scanModel`, so it must exist before a scan result comes back.
        scanModel = new ScanModel();

    }

    @Override
    public void initListener() {
        // When the permission is already granted, the scanner opens at once.
        getRuntimeRight();
    }

    private void getRuntimeRight() {
        int hasCameraPermission = ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CAMERA);
        // 没有权限，弹出授权对话框
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in `onRequestPermissionsResult`.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            jumpScanPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    private void releaseWebView() {
        // Takes the WebView out of this layout before it goes back to the helper.
        ll_container.removeAllViews();

        if (webview != null) {
            // The three handler names match those registered in `initView`.
            WebViewHelper.getInstance()
                    .recycle(webview, "platformBack", "platformPop", "payStateUpdate");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty `grantResults` array counts as a denial and finishes the activity through
            // `setCancelFinish`.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 相机权限已授权
                jumpScanPage();
            } else {
                setCancelFinish("相机权限被拒绝");
            }
        }
    }

    private void jumpScanPage() {
        // 开启扫描界面
        if (mScanResultParams != null) {
            mScanResultParams.clear();
        }

        // Request code 888 is matched in `onActivityResult`.
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String barCode;

        String message = "扫描异常,请重新扫描";

        if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                // `CaptureActivity` returns the scanned text under the extra `barCode`.
                barCode = data.getStringExtra("barCode");

                LoggerUtil.e("ScanQRActivity >> onActivityResult barCode = " + barCode);
                if (!CheckEmptyUtil.isEmpty(mScanResultParams)) {
                    mScanResultParams.clear();
                }

                mScanResultParams = URLPares.getURLRequestParams(barCode);

                // Text containing `taikaid` queries merchant info by that parameter. Text
                // containing `qrcode/authorize` queries by `posId`. Any other text leaves the
                // activity open and does nothing.
                if (barCode.contains("taikaid")) {
                    // While the network dialog is showing, the scan result is dropped without a
                    // query.
                    if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                        return;
                    }

                    String taikaid = URLPares.getValueByKeyFromParamsMap("taikaid", mScanResultParams);

                    // An empty `taikaid` only shows a message; the activity stays open.
                    if (TextUtils.isEmpty(taikaid)) {
                        showUserMsg("2", "台卡ID为空");
                        return;
                    }

                    showDialog();
                    scanModel.queryMerchantInfo(baseUrl, taikaid, this);

                } else if (barCode.contains("qrcode/authorize")) {
                    // `posId` is passed to the query without an empty check.
                    String posId = URLPares.getValueByKeyFromParamsMap("posId", mScanResultParams);

                    if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                        return;
                    }

                    showDialog();
                    scanModel.queryMerchantInfoByPosId(baseUrl, posId, this);

                }
            } else {
                setCancelFinish("扫码取消");
            }
        } else if (requestCode == AOUMNT_INPUT_REQ) {
            // The amount screen's result code and data go back to the caller as they are.
            setResult(resultCode, data);
            finish();
        } else if (requestCode == 1010) {
            // Request code 1010 is relayed to the caller in the same way.
            setResult(resultCode, data);
            finish();
        } else {
            // Any request code not handled above finishes with the generic scan error message.
            setResultAndFinish(message);
        }
    }

    @Override
    public void onMerchantInfo(boolean isSuccess, String message, MerchantInfo.DataBean data) {
        // Hides the dialog shown before `queryMerchantInfo`.
        dismissDialog();

        if (isSuccess) {
            if (data == null) {
                showUserMsg("2", "商户信息为空");
                return;
            }

            // Business type "1" fills `charge` with the merchant's keys and store name and opens
            // the amount screen. Any other type loads the H5 payment page.
            if (TextUtils.equals(charge.getBusinessType(), "1")) {
                intent = new Intent(this, AmountEditActivity.class);

                charge.setAgentNo(data.getAgentId());
                charge.setMerchantId(data.getMerNo());
                charge.setAgentSignKey(data.getAgentKey());
                charge.setMerSignKey(data.getMerKey());
                charge.setBody(data.getStoreName());

                intent.putExtra(EXTRA_CHARGE, charge);
                startActivityForResult(intent, AOUMNT_INPUT_REQ);

            } else {
                // With no scan parameters the callback returns silently.
                if (CheckEmptyUtil.isEmpty(mScanResultParams)) {
                    return;
                }

                String url = PayApi.getBuildTypesEnvH5BaseUrl();
                String taiKAId = URLPares.getValueByKeyFromParamsMap("taikaid", mScanResultParams);
                String feeType = URLPares.getValueByKeyFromParamsMap("feeType", mScanResultParams);

                // A `feeType` in the QR code overrides the one on the charge.
                if (TextUtils.isEmpty(feeType)) {
                    feeType = charge.getFeeType();
                }

                // The query string comes after the `#` route, so it reaches the page's router. For
                // example, `url` + "salarypayment/#/home?&userOpenId=U&feeType=F…".
                String loadUrl =
                        (url +
                                "salarypayment/#/home"
                                + "?&userOpenId="
                                + charge.getUserOpenId()
                                + "&feeType="
                                + feeType
                                + "&notifyUrl="
                                + charge.getNotifyUrl()
                                + "&companyOpenId="
                                + charge.getCompanyOpenId()
                                + "&agentNo="
                                + data.getAgentId()
                                + "&shopName="
                                + data.getStoreName()
                                + "&merchantId="
                                + data.getMerNo()
                                + "&taikaid="
                                + taiKAId);
                LoggerUtil.e("onMerchantInfo >> loadUrl = " + loadUrl);
                webview.loadUrl(loadUrl);
            }
        } else {
            // Failure shows the message and then finishes with it.
            showUserMsg("2", message);
            setResultAndFinish(message);
        }
    }

    @Override
    public void onPosMerchantInfo(boolean isSuccess, String message, PosMerInfo data) {
        // Hides the dialog shown before `queryMerchantInfoByPosId`.
        dismissDialog();

        if (isSuccess) {
            if (data == null) {
                showUserMsg("2", "POS 商户信息为空");
                return;
            }

            charge.setAgentNo(data.getAgentNo());
            charge.setAgentSignKey(data.getAgentKey());
            // The POS amount is turned into a string and converted with `UnitUtil.amountToYuan`.
            charge.setAmount(UnitUtil.amountToYuan("" + data.getAmount()));
            charge.setMerchantId(data.getMerNo());
            charge.setMerSignKey(data.getMerKey());
            charge.setOutTradeNo(data.getOutTradeNo());
            charge.setNotifyUrl(data.getNotifyUrl());
            charge.setBody(data.getBody());

            charge.setStandby2(data.getId());
            // This second `setMerchantId` replaces the `getMerNo` value set above with
            // `data.getId()`, the same value as `standby2`.
            charge.setMerchantId(data.getId());

            // Payment starts with the filled-in charge and this activity as context.
            PayApi.createPayment(this, charge);
        } else {
            setResultAndFinish(message);
        }
    }

    /**
     * Network types 1, 2 and 3 close the network dialog; any other reported type, such as 5, shows
     * it.
     */
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int networkType) {
        if (networkType != 1 && networkType != 2 && networkType != 3) {
            showNetworkMonitorDialog();
        } else {
            closeNetworkMonitorDialog();
        }
    }
}
