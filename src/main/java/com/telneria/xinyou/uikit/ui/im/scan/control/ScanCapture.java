package com.telneria.xinyou.uikit.ui.im.scan.control;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;
import com.telneria.xinyou.uikit.ui.im.group.JoinGroupApplyActivity;
import com.telneria.xinyou.uikit.ui.im.route.RouteBaseWebviewFragment;
import com.telneria.xinyou.uikit.ui.im.route.RouteH5Activity;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.scan.ui.ScanCaptureActivity;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.api.RouteCreator;
import com.telneria.xinyoulib.common.bean.QRCodeRespData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.platform.http.code.entity.User;

public class ScanCapture {

    /**
     * Request code used by startScan; scanForResult accepts a result only when it carries this
     * code.
     */
    public static final int SCAN_REQUEST_CODE = 369;
    /**
     * Request code under which the public entry points start the routed page; ScanCaptureActivity
     * also relays results that arrive with it.
     */
    public static final int SKIP_RESULT_CODE = 370;

    /**
     * Intent extra key that switch2Im reads from a returned result.
     */
    public static final String REDIRECTIM = "platformRedirectIM";

    public static final String PLATFORMALREADYJOINEDCHAT = "platformAlreadyJoinedChat";

    /**
     * The same no-animation resource is used for enter and exit. The decoded text comes back to
     * the caller's onActivityResult under request code 369, where routeScanResult can take it.
     */
    public static void startScan(Activity activity) {
        Intent intent = new Intent(activity, ScanCaptureActivity.class);
        activity.startActivityForResult(intent, SCAN_REQUEST_CODE);
        activity.overridePendingTransition(R.anim.xy_im_no_animation, R.anim.xy_im_no_animation);
    }

    /**
     * 开启路由
     *
     * @param activity
     */
    public static void routeScanResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Uses the route-webview fragment class from XYBusinessRouteManager and SKIP_RESULT_CODE,
        // so the opened page replies under 370.
        routeScanCaptureResult(activity, requestCode, resultCode, data, XYBusinessRouteManager.obtainRouteWebviewClazz(), SKIP_RESULT_CODE);
    }

    public static void go2ScanResult(String result, Activity activity) {
        // Routes text that is already decoded, skipping the request and result code checks in
        // scanForResult.
        go2ScanResult(result, activity, XYBusinessRouteManager.obtainRouteWebviewClazz(), SKIP_RESULT_CODE);
    }

    /**
     * 重新接入IM
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     * @return
     */
    public static boolean switch2Im(int requestCode, int resultCode, Intent intent) {
        // requestCode is never examined. The result is true only when the intent carries a
        // non-empty REDIRECTIM extra and resultCode is RESULT_OK; a null intent or an absent extra
        // gives false.
        if (intent == null) {
            return false;
        }
        String platformRedirectIM = intent.getStringExtra(REDIRECTIM);
        if (!TextUtils.isEmpty(platformRedirectIM)) {
            return resultCode == Activity.RESULT_OK;
        }
        return false;
    }

    private static void routeScanCaptureResult(Activity activity, int requestCode, int resultCode, Intent data, Class<? extends RouteBaseWebviewFragment> clazz, int startRequestCode) {
        // A null result makes go2ScanResult return at once, so a cancelled scan or another
        // activity's result opens nothing.
        String result = scanForResult(requestCode, resultCode, data);
        go2ScanResult(result, activity, clazz, startRequestCode);
    }

    private static String scanForResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold; for example, RESULT_CANCELED after the user backs out
        // yields null.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            return data.getStringExtra(ScanCaptureActivity.KEY_RESULT);
        }
        return null;
    }

    private static void go2ScanResult(String result, Activity activity, Class<? extends RouteBaseWebviewFragment> clazz, int startRequestCode) {
        // Null or empty text ends routing without any feedback.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // 条码为入群
        if (VerifyRouteResult.verifyScanResultEnv(result) && result.contains("/groupVerify?")) {
            final Intent intent = new Intent(activity, JoinGroupApplyActivity.class);
            intent.putExtra("mode", 2);
            intent.putExtra("qrCodeInfo", result);
            intent.putExtra("lastTitle", "扫一扫");
            activity.startActivity(intent);
            return;
        }
        // The text after the first colon must be JSON with a pid field; for example,
        // SP1:{"pid":"42"} gives pid 42. With no colon, indexOf returns -1, so the whole string is
        // parsed.
        if (result.startsWith("SP1")) {
            // User fields and tokens are read from the global session and passed as positional
            // strings in the order of the reflected nine-parameter method.
            User user = XYGlobalVariables.share().obtainUserInfo();
            String environment = "" + XYGlobalVariables.share().obtainEnvironment();
            String accessToken = XYGlobalVariables.share().obtainAccessToken();
            String userId = user.getUserId();
            String userName = user.getUserName();
            String staffId = user.getStaffId();
            String avatar = user.getAvatar();
            String companyId = XYGlobalVariables.share().obtainUserInfo().getCompanyId();
            try {
                String pid = JSON.parseObject(result.substring(result.indexOf(":") + 1)).getString("pid");
                // 通过反射调用审批模块
                Class.forName("com.telneria.xsp.utils.ApprovalUtil")
                        .getMethod("startXyCordApproval", Activity.class, String.class, String.class,
                                String.class, String.class, String.class, String.class, String.class, String.class)
                        .invoke(null, activity, environment, accessToken, userId, userName, staffId, avatar, companyId, pid);
            } catch (Exception e) {
                // Any exception ends in this same toast, whether it comes from JSON parsing, from
                // the class or method lookup, or from the invoked method.
                ToastUtils.showShort("扫描失败，请稍后再试");
            }
            return;
        }
        // 条码为im业务
        if (VerifyRouteResult.verifyImBusiness(result)) {
            // Codes that also start with the environment scan prefix get a ticket added; other
            // codes are opened as they are, with status 100.
            if (VerifyRouteResult.verifyScanResultEnv(result)) {
                final String imGroupUrl = VerifyRouteResult.obtainImGroupUrl(result);
                RouteCreator.createRouteMidTicket(new RouteCreator.RouteCreatorListener() {
                    @Override
                    public void success(String ticket) {
                        go2RouteFeature(imGroupUrl.contains("?") ? imGroupUrl + "&ticket=" + ticket : imGroupUrl + "?ticket=" + ticket, activity, clazz, startRequestCode);
                    }

                    @Override
                    public void error(String errorMsg) {
                        // Without a ticket the bare URL still opens, flagged with status 100
                        // instead of -1.
                        go2RouteFeature(imGroupUrl, activity, clazz, startRequestCode, 100);
                    }
                });
                return;
            }
            go2RouteFeature(result, activity, clazz, startRequestCode, 100);
            return;
        }
        // 条码以ztlogin开头
        // 判断上里，如果是以shanglike开头的那就以上里分发
        if (VerifyRouteResult.verifyZtBusiness(result) || VerifyRouteResult.shanglikeBusiness(result)) {
            // The URL is taken once from the global lookup for this text, so both callbacks use
            // the same value.
            final String ztGroupUrl = XYGlobalVariables.share().obtainBusinessH5NavEntity(result);
            String clientId = "";
            // The two prefixes cannot both match, so exactly one client id is chosen, and the
            // ticket is requested for that client.
            if (VerifyRouteResult.verifyZtBusiness(result)) {
                clientId = XYGlobalVariables.share().obtainClientId();
            } else if (VerifyRouteResult.shanglikeBusiness(result)) {
                clientId = XYGlobalVariables.share().obtainRedShopClientId();
            }
            RouteCreator.createRouteTicket(clientId, new RouteCreator.RouteCreatorListener() {
                @Override
                public void success(String ticket) {
                    String resultUrl = ztGroupUrl.contains("?") ? ztGroupUrl + "&ticket=" + ticket : ztGroupUrl + "?ticket=" + ticket;
                    // shanglike pages use the white style of go2RouteFeature, except that the
                    // fourth H5NavEntity argument is false.
                    if (VerifyRouteResult.shanglikeBusiness(result)) {
                        H5NavEntity h5NavEntity = new H5NavEntity(resultUrl, "", "#FFFFFF", false, false, true);
                        go2RouteFeatureAndStyle(h5NavEntity, activity, clazz, startRequestCode, -1);
                    }else {
                        go2RouteFeature(resultUrl, activity, clazz, startRequestCode);
                    }
                }

                @Override
                public void error(String errorMsg) {
                    // If the ticket request fails, the looked-up URL opens without a ticket, with
                    // status 100.
                    go2RouteFeature(ztGroupUrl, activity, clazz, startRequestCode, 100);
                }
            });
            return;
        }
        // 含clientCode的条码
        else if (result.contains("clientCode")) {
            // Gson maps the JSON fields onto QRCodeRespData; a syntax error falls through to the
            // handler below.
            Gson gson = new Gson();
            QRCodeRespData data;
            try {
                data = gson.fromJson(result, QRCodeRespData.class);
            } catch (JsonSyntaxException e) {
                // Not a JSON code: opened as any other unknown code.
                go2RouteFeature(result, activity, clazz, startRequestCode);
                return;
            }
            // Only an XWL_SP code whose pageUrl host equals the middle-stage address host gets a
            // page; any other parsed code ends here without navigation.
            if (data != null) {
                // The ticket is sent only to a page on this environment's server.
                if (TextUtils.equals("XWL_SP", data.getClientCode()) && data.getPageUrl() != null
                        && TextUtils.equals(Uri.parse(data.getPageUrl()).getHost(), Uri.parse(XYGlobalVariables.share().obtainMiddlestageIp()).getHost())) {
                    RouteCreator.createRouteMidTicket(new RouteCreator.RouteCreatorListener() {
                        @Override
                        public void success(String ticket) {
                            String pageUrl = data.getPageUrl().contains("?") ? data.getPageUrl() + "&ticket=" + ticket : data.getPageUrl() + "?ticket=" + ticket;
                            // The navigation colour and flag come from the scanned code; the flag
                            // becomes true only when isOstNavigation equals 1.
                            H5NavEntity h5NavEntity = new H5NavEntity(pageUrl, "", data.getOstNavigationColor(), data.getIsOstNavigation() == 1, false, true);
                            go2RouteFeatureAndStyle(h5NavEntity, activity, clazz, startRequestCode, -1);
                        }

                        @Override
                        public void error(String errorMsg) {
                            // If the ticket request fails, the original scanned text is opened
                            // with status 100, not the page URL.
                            go2RouteFeature(result, activity, clazz, startRequestCode, 100);
                        }
                    });
                }
            }
        } else {
            // 未知扫码环境
            go2RouteFeature(result, activity, clazz, startRequestCode);
            return;
        }

    }

    private static void go2RouteFeature(String url, Activity activity, Class<? extends RouteBaseWebviewFragment> clazz, int startRequestCode) {
        // The default status -1 marks a normal open; the fallback branches call the five-argument
        // form with 100.
        go2RouteFeature(url, activity, clazz, startRequestCode, -1);
    }

    private static void go2RouteFeature(String url, Activity activity, Class<? extends RouteBaseWebviewFragment> clazz, int startRequestCode, int status) {
        // Standard style: an empty title, white colour, and the three boolean flags fixed as true,
        // false, true.
        H5NavEntity h5NavEntity = new H5NavEntity(url, "", "#FFFFFF", true, false, true);
        go2RouteFeatureAndStyle(h5NavEntity, activity, clazz, startRequestCode, status);
    }

    private static void go2RouteFeatureAndStyle(H5NavEntity h5NavEntity, Activity activity, Class<? extends RouteBaseWebviewFragment> clazz, int startRequestCode, int status) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("h5_enity", h5NavEntity);
        bundle.putInt("FEATURE_STATUS", status);
        // SCAN_ERROR is set to true on every route, whatever the status.
        bundle.putBoolean("SCAN_ERROR", true);
        Intent intent = new Intent(activity, RouteH5Activity.class);
        // The fragment class is passed by its canonical name, next to the nested argument bundle.
        intent.putExtra("route_fragment", clazz.getCanonicalName());
        intent.putExtra("route_bundle", bundle);
        // The page is started for a result, so its reply returns to the calling activity under
        // startRequestCode, which is 370 from the public entry points.
        activity.startActivityForResult(intent, startRequestCode);
    }
}
