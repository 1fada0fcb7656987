/*
 * Routes QR scan results and payment SDK results for the home screen through one shared helper.
 * startScan opens the scanner with request code 201. The host activity must pass its
 * onActivityResult data to handleActivityResult, which sends scanned text to scanCodeCallBackOpt,
 * or sends results for FULI_CODE_REQUEST to dealWithPayState. scanCodeCallBackOpt reads the qrcode
 * and router query parameters and then opens a web page, runs a permission check or shows a toast.
 * showPayCode fetches agent data from the server and opens the SDK's QR pay screen; a successful
 * payment leads, three seconds later, to an order lookup that opens an order page or a retry
 * dialog.
 */
package com.telneria.base.code_helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallback;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slcommon.config.Env;
import com.obrenex.slcommon.login.IToken;
import com.obrenex.slcommon.login.util.CommonCallBack;
import com.obrenex.slcommon.login.util.CommonRequestUtils;
import com.obrenex.slcommon.login.util.JiexiUrlParamsUtil;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slcommon.model.FuliCodeResponseModel;
import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.Base64Util;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.base.R;
import com.telneria.base.UserInfoData;
import com.telneria.base.XSCInitUtil;
import com.drasafen.android.PayApi;
import com.drasafen.android.beans.Charge;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeScanCodeHelper {
    /**
     * Request code given to every PayApi launch in this class (createQRPay, createPayment,
     * createQRScanV2) and matched in handleActivityResult and dealWithPayState. It is a mutable
     * static, so reassigning it changes which results are recognised.
     */
    public static int FULI_CODE_REQUEST = 10;

    /**
     * Declared volatile so that the double-checked lock in getInstance never lets another thread
     * see a half-built helper.
     */
    public static volatile HomeScanCodeHelper instance;
    /**
     * Holds the dialog most recently built by showRetryDialog; each call replaces it.
     */
    public BaseDialog dialog;
    public String businessLine; //业务线


    /**
     * Creates the helper lazily. The second null check inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static HomeScanCodeHelper getInstance() {
        if (instance == null) {
            synchronized (HomeScanCodeHelper.class) {
                if (instance == null) { // 二次验证
                    instance = new HomeScanCodeHelper();
                }
            }
        }
        return instance;
    }

    //启动扫码
    public void startScan(Activity activity) {
        startScan(activity, true);
    }

    /**
     * When isFastClick is true, a tap that FastClickUtils reports as too soon after the previous
     * one is ignored; passing false skips that debounce. Request code 201 must match the check in
     * handleActivityResult, or the scan result is dropped.
     */
    public void startScan(Activity activity, boolean isFastClick) {
        if (isFastClick && FastClickUtils.isFastClick()) {
            return;
        }
        try {
            // Any SLException is printed and shown as a toast, so a failure to open the scanner
            // never reaches the caller.
            SLSDK.getInstance().slQrCodeScan(activity, 201);
        } catch (SLException e) {
            e.printStackTrace();
            ToastUtils.showShort("启动扫码失败，请稍后重试");
        }
    }

    /**
     * The hosting activity's onActivityResult must call this. A scan counts only for request 201
     * with RESULT_OK. Any other result whose request is FULI_CODE_REQUEST goes to dealWithPayState
     * regardless of resultCode. A cancelled scan (201 without RESULT_OK) matches neither branch
     * and is ignored, and so is a successful scan with a null intent.
     */
    public void handleActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        boolean isSuccess = requestCode == 201 && resultCode == Activity.RESULT_OK;
        if (isSuccess) {
            if (data != null) {
                String result = data.getStringExtra("result_string");
                String resultData = data.getStringExtra("result_data");
                LogUtils.e(result + "          ==                 " + resultData);
                if (TextUtils.isEmpty(result) && TextUtils.isEmpty(resultData)) {
                    ToastUtils.showShort("未扫码到数据");
                } else {
                    // result_string takes priority, and result_data is used only when
                    // result_string is empty. Example: result_string "" with result_data "abc"
                    // passes "abc" on.
                    getInstance().scanCodeCallBackOpt(context, TextUtils.isEmpty(result) ? resultData : result);
                }
            }
        } else if (requestCode == HomeScanCodeHelper.FULI_CODE_REQUEST) {
            getInstance().dealWithPayState(context, requestCode, data);
        }
    }

    //扫码跳转
    public void scanCodeCallBackOpt(Context mContext, String qrCodeUrl) {
        //解析 类型码
        String qrCode = (String) JiexiUrlParamsUtil.URLRequest("qrcode", qrCodeUrl);

        // router carries a URL-encoded route that is later handed to a web package as route
        // params.
        String router = (String) JiexiUrlParamsUtil.URLRequest("router", qrCodeUrl);

        // Only a non-empty router is decoded. For example, "%2Forder" becomes "/order".
        if (!TextUtils.isEmpty(router)) {
            router = Uri.decode(router);
        }

        // Without a qrcode parameter, the URL is classified by its text in this order: authorize
        // link, add-to-cart link, plain http(s) link, otherwise unsupported. An authorize URL that
        // is also http(s) therefore takes the authorize branch.
        if (TextUtils.isEmpty(qrCode)) {
            if (isAuthorizeUrl(qrCodeUrl)) {
                //验证是否有企业id
                if (LoginUtils.getInstance().validUserPermission(mContext)) {
                    // A logged-in user without a company id is sent to ScanHandleActivity instead
                    // of the payment page; showPayCode applies the same rule. If
                    // validUserPermission returns false, nothing further happens here.
                    if (TextUtils.isEmpty(LoginUtils.getInstance().getUserCompanyId())) {
                        Intent it = new Intent(mContext, ScanHandleActivity.class);
                        mContext.startActivity(it);
                    } else {
                        openPaymentPage(mContext, qrCodeUrl);
                    }
                }

            } else if (isScanGoodsUrl(qrCodeUrl)) {
                //扫码加购
                String channelId = (String) JiexiUrlParamsUtil.URLRequest("channelId", qrCodeUrl);
                String skuId = (String) JiexiUrlParamsUtil.URLRequest("skuId", qrCodeUrl);

                // Opens the mall web package at the product detail route built by
                // getGoodsDetailsUrl from the link's skuId and channelId.
                new BrowserActivity.Builder()
                        .setTitle(XSCInitUtil.getInstance().getAppName())
                        .setLoadType(1)
                        .setTitleStatus(1)
                        .setPackageName("com.telneria.h5.xxf.mall")
                        .setRouteParams(getGoodsDetailsUrl(skuId, channelId))
                        .launch(mContext);
            } else if (qrCodeUrl.startsWith("http://") || qrCodeUrl.startsWith("https://")) {
                // Any other http or https link opens directly in the in-app browser with default
                // title settings.
                new BrowserActivity.Builder()
                        .setUrl(qrCodeUrl)
                        .launch(mContext);
            } else {
                ToastUtils.showShort("抱歉,暂不支持此类扫码!");
            }
        } else {
            // The sign-permission path needs both the qrcode value "1" and a host accepted by
            // isReimbursementUrl. A "1" code on another host falls to the router handling below.
            if ("1".equals(qrCode) && isReimbursementUrl(qrCodeUrl)) {
                if (LoginUtils.getInstance().validUserPermission(mContext)) {
                    //是否有权限扫码
                    String id = (String) JiexiUrlParamsUtil.URLRequest("id", qrCodeUrl);
                    //验证扫描签收权限
                    getBXSignPermission(mContext, qrCodeUrl, id);
                }
            } else {

                // With a qrcode but no router, the scanned URL opens as it is, even when it is not
                // http(s).
                if (TextUtils.isEmpty(router)) {
                    //普通跳转
                    new BrowserActivity.Builder()
                            .setUrl(qrCodeUrl)
                            .launch(mContext);
                } else {
                    // Each known qrcode value picks the web package that loads the decoded router.
                    // Value "6" passes title status 0; the other values pass 1.
                    if ("0".equals(qrCode)) {
                        new BrowserActivity.Builder()
                                .setLoadType(1)
                                .setPackageName("com.telneria.h5.xxf.mall")
                                .setRouteParams(router)
                                .setTitleStatus(1)
                                .launch(mContext);
                    } else if ("5".equals(qrCode)) {
                        new BrowserActivity.Builder()
                                .setLoadType(1)
                                .setPackageName("com.telneria.h5.xxf.fete")
                                .setRouteParams(router)
                                .setTitleStatus(1)
                                .launch(mContext);
                    } else if ("6".equals(qrCode)) {
                        new BrowserActivity.Builder()
                                .setLoadType(1)
                                .setPackageName("com.telneria.h5.xxf.interests")
                                .setRouteParams(router)
                                .setTitleStatus(0)
                                .launch(mContext);
                    } else if ("12".equals(qrCode)) {
                        new BrowserActivity.Builder()
                                .setLoadType(1)
                                .setPackageName("com.telneria.h5.xxf")
                                .setRouteParams(router)
                                .setTitleStatus(1)
                                .launch(mContext);
                    } else {
                        // Unknown qrcode values that do have a router still open http(s) links
                        // directly, using a fixed title.
                        if (qrCodeUrl.startsWith("http://") || qrCodeUrl.startsWith("https://")) {
                            new BrowserActivity.Builder()
                                    .setUrl(qrCodeUrl)
                                    .setTitleStatus(1)
                                    .setTitle("薪智购")
                                    .launch(mContext);
                        } else {
                            ToastUtils.showShort("抱歉,暂不支持此类扫码!");
                        }

                    }
                }

            }
        }

    }

    /**
     * 是否为授权登录
     *
     * @param url
     * @return
     */
    private boolean isAuthorizeUrl(String url) {
        // This is a substring match anywhere in the URL, so query text containing either path also
        // matches.
        return (url.contains("qrcode/authorize") || url.contains("wechat/authorize"));
    }


    /**
     * Whether the address is on one of the app's reimbursement hosts, the only pages the sign-in
     * ticket is appended to; a sign code on another host opens as a plain link.
     *
     * @param url
     * @return
     */
    private boolean isReimbursementUrl(String url) {
        // Only hosts are compared, so the scheme, port and path of the scanned URL are not
        // checked.
        String host = Uri.parse(url).getHost();
        return TextUtils.equals(host, Uri.parse(getReimbursementBaseUrl()).getHost()) || TextUtils.equals(host, Uri.parse(Env.baseUrlForBx).getHost());
    }


    /**
     * 是否为加购
     *
     * @param url
     * @return
     */
    private boolean isScanGoodsUrl(String url) {
        // All four markers must appear as substrings; their order and values are not checked.
        return url.contains("scanCodeGoods") && url.contains("businessId=") && url.contains("skuId=") && url.contains("channelId=");
    }

    /*加购商品详情页路由*/
    public String getGoodsDetailsUrl(String skuId, String channelId) {
        // Example: skuId "88" and channelId "7" give
        // "/commodityDetail?businessLine=0&ids=88&channel=7". The values are appended without
        // encoding.
        StringBuilder sb = new StringBuilder();
        sb.append("/commodityDetail?");
        sb.append("businessLine=0&");
        sb.append("ids=" + skuId + "&");
        sb.append("channel=" + channelId);
        return sb.toString();
    }


    //显示自己二维码
    public void showPayCode(Context mContext) {
        showPayCode(mContext, true);
    }

    /**
     * Applies the same debounce as startScan, then the login check. Users without a company id go
     * to ScanHandleActivity, and everyone else goes to startQrPay.
     */
    public void showPayCode(Context mContext, boolean isFastClick) {
        if (isFastClick && FastClickUtils.isFastClick()) {
            return;
        }

        // When validUserPermission returns false, this method returns without any message of its
        // own.
        if (!LoginUtils.getInstance().validUserPermission(mContext)) {
            return;
        }

        if (TextUtils.isEmpty(LoginUtils.getInstance().getUserCompanyId())) {
            Intent it = new Intent(mContext, ScanHandleActivity.class);
            mContext.startActivity(it);
        } else {
            startQrPay(mContext);
        }


    }


    //扫福利码支付
    private void startQrPay(Context mContext) {
        // The loading dialog is dismissed first in both callbacks. mContext is cast to
        // LifecycleOwner here and later to Activity, so it must be an activity that is both.
        LoadingDialogUtils.getInstance().showDialog(mContext);
        //1、获取用户签约的代理商信息
        HttpManager.getInstance().get("/bnd-payment/v1/offLinePay/sdk/getCustPayCode/12")
                .addHeader("Authorization", LoginUtils.getInstance().getToken())
                .execute(new ResponseCallbackOnUiThread<FuliCodeResponseModel>((LifecycleOwner) mContext) {
                    @Override
                    public void onFailure(HttpResponse<FuliCodeResponseModel> response) {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        ToastUtils.showShort(response.message);
                    }

                    @Override
                    public void onSuccess(Object tag, HttpResponse<FuliCodeResponseModel> response) {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        FuliCodeResponseModel mFuliCodeResponseModel = response.body;

                        // Success needs a body, isSucceed() and a data object. Otherwise the toast
                        // uses the body's message, falling back to the HTTP response message when
                        // the body is null.
                        if (null != mFuliCodeResponseModel && mFuliCodeResponseModel.isSucceed() && null != mFuliCodeResponseModel.getData()) {
                            //1.2、创建聚合码配置
                            String agentNo = mFuliCodeResponseModel.getData().getAgentNo();//代理商号
                            String agentSignKey = mFuliCodeResponseModel.getData().getAgentKey();//代理商秘钥
                            String baseUrl = mFuliCodeResponseModel.getData().getBaseUrl();//地址

                            // Agent number and key are decoded with Base64Util only when present.
                            // baseUrl has no null check before endsWith, so the response must
                            // contain it.
                            if (agentNo != null) {
                                agentNo = Base64Util.decode(agentNo);
                            }
                            if (agentSignKey != null) {
                                agentSignKey = Base64Util.decode(agentSignKey);
                            }
                            // Adds a trailing slash when one is missing: "base" becomes "base/",
                            // while "base/" is kept.
                            if (!baseUrl.endsWith("/")) {
                                baseUrl = baseUrl + "/";
                            }
                            // The pay screen's result returns through onActivityResult with
                            // FULI_CODE_REQUEST, so it reaches dealWithPayState.
                            Charge qrPay = new Charge.Builder()
                                    .agentNo(agentNo)
                                    .agentSignKey(agentSignKey)
                                    .companyOpenId(mFuliCodeResponseModel.getData().getCompanyOpenId())
                                    .userOpenId(mFuliCodeResponseModel.getData().getUserOpenId())
                                    .baseUrl(baseUrl)
                                    .standby1("xxf")
                                    .build();

                            //1.3、调用聚合版支付接口
                            PayApi.createQRPay((Activity) mContext, qrPay, FULI_CODE_REQUEST);

                        } else {
                            ToastUtils.showShort(null != mFuliCodeResponseModel ? mFuliCodeResponseModel.getMessage() : response.message);
                        }


                    }
                });


    }


    /**
     * 打开支付页面
     *
     * @param context 上下文
     */
    private void openPaymentPage(Context context, String codeUrl) {

        // The scanned URL is appended unencoded after getUrlAddr=, so its own query string becomes
        // part of the route.
        new BrowserActivity.Builder()
                .setLoadType(1)
                .setPackageName("com.telneria.h5.xxf.fete")
                .setRouteParams("/payment?getUrlAddr=" + codeUrl)
                .setTitleStatus(1)
                .launch(context);

    }

    /**
     * 验证扫描签收权限
     *
     * @param context
     * @param url
     * @param id
     */
    public void getBXSignPermission(Context context, String url, String id) {
        // Sign permission needs the user info stored under "XBX". Without it, the method shows a
        // toast and stops before the loading dialog or any request.
        UserInfoData.UserInfo userInfo = LoginUtils.getInstance().getUserInfo("XBX");
        if (userInfo == null) {
            ToastUtils.showShort("当前账号无权限");
            return;
        }

        LoadingDialogUtils.getInstance().showDialog(context);
        // staffId is sent as a header taken from that XBX user info.
        String staffId = "";
        if (null != userInfo) {
            staffId = userInfo.staffId;
        }
        // The request goes to the reimbursement base URL rather than the default one, hence
        // useBaseUrl(false). It uses the XBX token and also attaches an IToken tag that returns
        // the same bearer string.
        HttpManager.getInstance().postJson(getReimbursementBaseUrl() + "/reimbursement/expense/checkSign?expenseId=" + id).useBaseUrl(false).addHeader("Authorization", "Bearer " + LoginUtils.getInstance().getToken("XBX")).setTag(IToken.class, (IToken) () -> "Bearer " + LoginUtils.getInstance().getToken("XBX")).addHeader("staffId", staffId).execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
            @Override
            public void onFailure(HttpResponse response) {
                LoadingDialogUtils.getInstance().dismissDialog();
                ToastUtils.showShort(response.message);
            }

            @Override
            public void onSuccess(Object tag, HttpResponse response) {
                // The server answer is read from "data". True continues to openUrlWithTicket,
                // which keeps the loading dialog open until the ticket arrives. False dismisses it
                // here and shows the server message or a default text.
                JSONObject object = (JSONObject) response.body;
                if (object != null) {
                    boolean data = object.optBoolean("data", false);
                    String message = object.optString("message", "");
                    LogUtils.e("data    " + data);
                    if (data) {
                        openUrlWithTicket(context, url);
                    } else {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        if (TextUtils.isEmpty(message)) {
                            message = "无签收权限";
                        }
                        ToastUtils.showShort(message);
                    }
                }
            }
        });
    }


    private void openUrlWithTicket(Context context, String url) {
        // The url reaches this point only after a qrcode parameter was found in it, so it already
        // has a query, and the ticket is appended with "&". A ticket is requested for "ZT".
        CommonRequestUtils.getInstance().getTicket(null, "ZT", new CommonCallBack<String>() {
            @Override
            public void onSucceed(String ticket) {
                LoadingDialogUtils.getInstance().dismissDialog();
                new BrowserActivity.Builder()
                        .setUrl(url + "&ticket=" + ticket)
                        .launch(context);
            }

            @Override
            public void onFailed(Throwable e) {
                // On failure the loading dialog is closed and a fixed toast is shown; no page
                // opens.
                LoadingDialogUtils.getInstance().dismissDialog();
                ToastUtils.showShort("获取用户信息失败，稍后尝试！");
            }
        });
    }


    /**
     * 延迟3秒后查询订单详情
     *
     * @param context
     */
    public void getBusinessLineByOrderNo(Context context, String outTrade) {
        // Shows a loading message, then runs the order lookup three seconds later on a new
        // HandlerThread named "order" with priority 10. The thread quits after its single task, so
        // each call creates and ends its own thread.
        LoadingDialogUtils.getInstance().showDialog(context, "订单处理中，请稍等");
        //延期
        HandlerThread handlerThread = new HandlerThread("order", 10);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryOrderDetail(context, outTrade);
                handlerThread.quit();
            }

        }, 3000);

    }

    private void queryOrderDetail(Context context, String outTradeFinal) {

        // paySeq is the outTradeNo chosen in dealWithPayState. A failed request closes the loading
        // dialog and offers the retry dialog.
        HttpManager.getInstance().postJson("/telneria-order-service/v1/order/queryOrderDetail")
                .addParam("needOtherInfo", false)
                .addHeader("Authorization", LoginUtils.getInstance().getToken())
                .addParam("paySeq", outTradeFinal)
                .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                    @Override
                    public void onFailure(HttpResponse response) {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        //展示弹窗告知，未查询到该订单
                        showRetryDialog(context, outTradeFinal);

                    }

                    @Override
                    public void onSuccess(Object tag, HttpResponse response) {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        JSONObject object = (JSONObject) response.body;

                        if (object != null) {
                            //打开支付结果页面
                            JSONObject jsonObject = null;
                            try {
                                // getJSONObject throws when "data" is missing or is not an object.
                                // That exception is caught below and also leads to the retry
                                // dialog.
                                jsonObject = object.getJSONObject("data");

                                // optString gives "" for missing keys. A business line other than
                                // "3" or "5" therefore closes the loading dialog and opens no
                                // page.
                                String businessLine = jsonObject.optString("businessLine");
                                String orderSn = jsonObject.optString("orderSn");
                                String shopId = jsonObject.optString("shopId");

                                //生活
                                if ("3".equals(businessLine)) {
                                    new BrowserActivity.Builder()
                                            .setLoadType(1)
                                            .setPackageName("com.telneria.h5.xxf.life")
                                            .setRouteParams("/order/orderDetailsPay?orderSn=" + orderSn + "&shopId=" + shopId)
                                            .launch(context);

                                } else if ("5".equals(businessLine)) {
                                    new BrowserActivity.Builder()
                                            .setLoadType(1)
                                            .setPackageName("com.telneria.h5.xxf.fete")
                                            .setRouteParams("/order/orderDetails?uniqueMark=" + outTradeFinal + "&organizationId=" + LoginUtils.getInstance().getUserCompanyId())
                                            .launch(context);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                //展示弹窗告知，未查询到该订单
                                showRetryDialog(context, outTradeFinal);
                            }
                        }
                    }
                });
    }

    private void showRetryDialog(Context context, String outTradeFinal) {
        if (dialog != null) {
            dialog = null;
        }
        // Each call builds a fresh dialog. Its retry button calls queryOrderDetail again with the
        // same trade number, which can lead to yet another dialog, and its cancel listener does
        // nothing further.
        dialog = new BaseDialog(context, R.layout.dialog_common_layout);
        dialog.setText(R.id.tips_dialog_title, "温馨提示");
        dialog.setText(R.id.tips_dialog_content, "暂未查询到您的订单，是否重新查询?");
        dialog.setText(R.id.tips_dialog_btn_ok, "重新查询");
        dialog.onClick(R.id.tips_dialog_btn_ok, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryOrderDetail(context, outTradeFinal);
            }
        });
        dialog.onClick(R.id.tips_dialog_btn_cancel, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    //结果
    public void dealWithPayState(Context context, int requestCode, Intent data) {
        LogUtils.e(requestCode + "");
        // Runs only for FULI_CODE_REQUEST with a non-null intent. resultCode is not consulted, so
        // payState in the extras decides the outcome, and a missing payState defaults to "-100".
        if (FULI_CODE_REQUEST == requestCode) {
            if (data != null) {
                try {
                    Bundle bundle = data.getExtras();
                    if (null != bundle) {
                        String payState = bundle.getString("payState", "-100");
                        String amount = bundle.getString("amount", "");
                        String outTrade = bundle.getString("outTradeNo", "");
                        String orderNo = bundle.getString("tradeNo", "");
                        Bundle extrasBundle = bundle.getBundle("extras");
                        // Non-empty values in the nested "extras" bundle override the top-level
                        // ones. Example: a top-level outTradeNo "A" with extras outTradeNo "B"
                        // leaves "B".
                        if (extrasBundle != null) {
                            if (!TextUtils.isEmpty(extrasBundle.getString("outTradeNo", ""))) {
                                outTrade = extrasBundle.getString("outTradeNo", "");
                            }
                            if (!TextUtils.isEmpty(extrasBundle.getString("orderNo", ""))) {
                                orderNo = extrasBundle.getString("orderNo", "");
                            }
                        }
                        // Only payState "1" counts as success and starts the delayed order lookup.
                        // Every other value reports failure to the server with the two trade
                        // numbers.
                        if ("1".equals(payState)) {
                            LogUtils.e(outTrade);
                            LogUtils.e(orderNo);
                            getBusinessLineByOrderNo(context, outTrade);
                        } else {
                            //通知服务器失败
                            if (null != outTrade) {
                                b2cFailed(outTrade, orderNo);
                            }

                        }
                        LogUtils.d("Bundle = " + bundle.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String getReimbursementBaseUrl() {
        // Env.type picks the reimbursement API base: 1 and 2 each have their own host, and any
        // other value uses the last one. The same value serves the request in getBXSignPermission
        // and the host match in isReimbursementUrl.
        if (Env.type == 1) {
            //测试
            return "http://203.0.113.10:8080/api";
        } else if (Env.type == 2) {
            //预发
            return "https://reimburse-staging.example/api";
        } else {
            //生产
            return "https://reimburse.example/api";
        }
    }


    //校验签名后按参数创建支付
    private boolean createPaymentFromParams(Context context, HashMap<String, String> map) {
        // slCheckParmas leaves these keys out of the signature check. The trailing comma adds no
        // element.
        String[] ignoreParams = new String[]{"sign", "feeType", "uniqueMark", "wxappid", "wxminiid",};
        boolean checkParam = SLSDK.slCheckParmas(map, "", ignoreParams);
        // A failed check, or any missing required value below, shows a centred toast and returns
        // false before the SDK is called.
        if (!checkParam) {
            ToastUtils.showCenter("签名校验不通过！");
            return false;
        }
        String agentNo = map.get("agentNo");
        String agentSignKey = map.get("agentSignKey");
        String amount = map.get("amount");
        String channelType;
        String baseUrl = map.get("baseUrl");
        String body = map.get("body");

        String businessType = map.get("businessType");

        channelType = map.get("channelType");
        String checkoutType = map.get("checkoutType");
        String companyOpenId = map.get("companyOpenId");

        String feeType = map.get("feeType");
        //商户秘钥
        String merSignKey = map.get("merSignKey");
        //商户号
        String merchantId = map.get("merchantId");
        //通知URL
        String notifyUrl = map.get("notifyUrl");
        String outTradeNo = map.get("outTradeNo");
        String standby1 = map.get("standby1");
        String standby2 = map.get("standby2");
        String userOpenId = map.get("userOpenId");
        String wxappid = map.get("wxappid");
        String wxminiid = map.get("wxminiid");
        // An empty channelType is replaced by the default comma-separated channel list.
        if (TextUtils.isEmpty(channelType)) {
            channelType = "WECHATPAY_YS,ALIPAY_YS,WECHATPAY,ALIPAY,IOUSPAY,WECHATPAY_MINI_HYL,ALIPAY_HYL";
        }

        if (merchantId == null || TextUtils.isEmpty(merchantId)) {
            ToastUtils.showCenter("缺少商户号参数");
            return false;
        }
        if (merSignKey == null || TextUtils.isEmpty(merSignKey)) {
            ToastUtils.showCenter("缺少商户号秘钥参数");
            return false;
        }

        if (agentNo == null || TextUtils.isEmpty(agentNo)) {
            ToastUtils.showCenter("缺少代理商编号参数");
            return false;
        }
        if (agentSignKey == null || TextUtils.isEmpty(agentSignKey)) {
            ToastUtils.showCenter("缺少代理商秘钥参数");
            return false;
        }

        if (baseUrl == null || TextUtils.isEmpty(baseUrl)) {
            ToastUtils.showCenter("缺少必要url地址参数");
            return false;
        }

        if (channelType == null || TextUtils.isEmpty(channelType)) {
            ToastUtils.showCenter("支付渠道类型");
            return false;
        }

        // Merchant and agent ids and keys are decoded with Base64Util only after the presence
        // checks have passed.
        String confirmedMch = Base64Util.decode(merchantId);

        String confirmedKey = Base64Util.decode(merSignKey);

        String confirmedOutAgent = Base64Util.decode(agentNo);

        String confirmedAgentKey = Base64Util.decode(agentSignKey);

        //1.2、创建聚合码配置
        Charge charge =
                new Charge.Builder()
                        .amount(amount)
                        .agentNo(confirmedOutAgent)
                        .agentSignKey(confirmedAgentKey)
                        .baseUrl(baseUrl)
                        .companyOpenId(companyOpenId)
                        .userOpenId(userOpenId)

                        .body(body)
                        .outTradeNo(outTradeNo)
                        .feeType(feeType)
                        .merchantId(confirmedMch)
                        .merSignKey(confirmedKey)
                        .WXMINIID(wxappid)
                        .WXAPPID(wxminiid)
                        .businessType(businessType)

                        .channelType(channelType)
                        .notifyUrl(notifyUrl)
                        .checkoutType(checkoutType)
                        .standby1(standby1)
                        .standby2(standby2)
                        .build();

        //1.3、调用聚合版支付接口
        try {
            // Any exception from createPayment is printed and returned as false, so callers see a
            // single failure signal.
            return PayApi.createPayment((Activity) context, charge, FULI_CODE_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 调用创建二维码扫码支付(聚合版多渠道)
     *
     * @return 创建支付通道是否成功
     */
    private boolean createQrScanPayment(Context activity,
                                        String agentNo, String checkoutType,
                                        String agentSignKey,
                                        String baseUrl,
                                        String companyOpenId,
                                        String userOpenId,
                                        String body,
                                        String outTradeNo,
                                        String feeType,
                                        String merchantId,
                                        String merSignKey,
                                        String wxMiniId,
                                        String wxAppId,
                                        String businessType,
                                        String channelType,
                                        String notifyUrl,
                                        String standby1,
                                        String standby2
    ) {


        // No presence or signature checks run here; the four credentials are decoded with
        // Base64Util directly from the arguments.
        String confirmedMch = Base64Util.decode(merchantId);
        String confirmedKey = Base64Util.decode(merSignKey);
        String confirmedOutAgent = Base64Util.decode(agentNo);
        String confirmedAgentKey = Base64Util.decode(agentSignKey);
        //1.2、创建聚合码配置
        Charge charge =
                new Charge.Builder()
                        .agentNo(confirmedOutAgent)
                        .agentSignKey(confirmedAgentKey)
                        .baseUrl(baseUrl)
                        .companyOpenId(companyOpenId)
                        .userOpenId(userOpenId)
                        .body(body)
                        .outTradeNo(outTradeNo)
                        .feeType(feeType)
                        .merchantId(confirmedMch)
                        .merSignKey(confirmedKey)
                        .WXMINIID(wxMiniId)
                        .WXAPPID(wxAppId)
                        .businessType(businessType)

                        .channelType(channelType)
                        .notifyUrl(notifyUrl)
                        .checkoutType(checkoutType)
                        .standby1(standby1)
                        .standby2(standby2)
                        .build();

        //1.3、调用聚合版支付接口
        return PayApi.createQRScanV2((Activity) activity, charge, FULI_CODE_REQUEST);
    }

    /**
     * 通知服务器失败
     *
     * @param outTradeNo
     * @param tradeNo
     */
    public void b2cFailed(String outTradeNo, String tradeNo) {
        // Reports a failed payment for the given trade numbers with an empty errorMsg. Both
        // callbacks are empty, so the outcome of the report is not acted on.
        HttpManager.getInstance().postJson("/shanglike-banquet/banquet/pay/v2/setPayResult")
                .addHeader("Authorization", LoginUtils.getInstance().getToken())
                .addParam("errorMsg", "")
                .addParam("outTradeNo", outTradeNo)
                .addParam("tradeNo", tradeNo)
                .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                    @Override
                    public void onFailure(HttpResponse response) {

                    }

                    @Override
                    public void onSuccess(Object tag, HttpResponse response) {

                    }
                });
    }

    /**
     * Stores the value and returns this helper, so the call can be chained after getInstance().
     */
    public HomeScanCodeHelper businessLine(String businessLine) {
        this.businessLine = businessLine;
        return HomeScanCodeHelper.this;
    }


    private boolean isProcessUrl(String qrcodeUrl) {
        // All three markers must appear as substrings anywhere in the URL.
        return qrcodeUrl.contains("clientId=") && qrcodeUrl.contains("qrcode=") && qrcodeUrl.contains("processId=");
    }

}
