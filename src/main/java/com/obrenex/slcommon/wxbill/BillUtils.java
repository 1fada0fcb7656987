/*
 * Starts invoice selection in either Alipay or WeChat and passes the result back to the caller's
 * callback. A caller invokes getAliBillData or getWxBillData, which stores the callback and
 * launches the other app. The Alipay result later comes through AliInvoiceActivity into
 * onAliBillDataResp, and the WeChat result comes through onResp. One shared instance holds both
 * callbacks and the lazily built WeChat API object, so a second request of the same kind replaces
 * the earlier callback before its result arrives.
 */
package com.obrenex.slcommon.wxbill;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.AppUtils;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.ToastUtils;
import com.telneria.base.H5RegisterHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class BillUtils implements WXEntryCallback {
    public static BillUtils instance;

    public IWXAPI wxApi;

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(AppGlobals.getApplication(), H5RegisterHelper.getInstance().getwXAppId(), true);
        wxApi.registerApp(H5RegisterHelper.getInstance().getwXAppId());
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static BillUtils getInstance() {
        if (instance == null) {
            synchronized (BillUtils.class) {
                if (instance == null) {
                    instance = new BillUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Builds and registers the WeChat API with the configured app id on first use only; later
     * calls return the same object.
     */
    public IWXAPI getWXApi() {
        if (wxApi == null) {
            initWxApi();
        }
        return wxApi;
    }

    /**
     * Gson reads JSON numbers into Double when the target is Object, so whole numbers come back as
     * 1.0. This turns whole finite doubles into their long form: 1.0 becomes "1", 1.5 stays "1.5",
     * and other types use String.valueOf.
     */
    private static String asString(Object value) {
        if (value instanceof Double && !((Double) value).isInfinite() && (Double) value == Math.floor((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    public interface wxBillDataCallBack {

        void onResult(String code);
    }

    public interface AliBillDataCallBack {

        void onAliResult(String code);
    }

    public wxBillDataCallBack wxCallback;
    public AliBillDataCallBack aliCallback;

    /**
     * 获取支付宝发票需要的params URL拼接
     */
    public void getAliBillData(String params, AliBillDataCallBack callBack) {
        // This callback is kept after it fires, unlike the WeChat one, so a later Alipay result
        // still reaches it.
        aliCallback = callBack;
        if (AppUtils.checkAliPayInstalled(AppGlobals.getApplication())) {
            // Null or empty params make Gson return null, so an empty map is used and the plain
            // Alipay URL is opened without extra query text.
            Map<String, Object> map = new Gson().fromJson(params, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (map == null) {
                map = new HashMap<>();
            }

            String invoiceParamStr = null;
            if (map.get("invoiceParamStr") != null) {
                invoiceParamStr = (String) map.get("invoiceParamStr");
            }

            String url = "alipays://platformapi/startapp?";
            if (!TextUtils.isEmpty(invoiceParamStr)) {
                url = url + invoiceParamStr;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Needed because the activity is started from the application context, which has no
            // task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LogUtils.i("xzg", url);
            AppGlobals.getApplication().startActivity(intent);
        } else {
            ToastUtils.showShort("未安装支付宝客户端");
        }
    }

    /**
     * 调起微信卡包选择发票
     *
     * @param params JSON，可含 appId、signType、cardSign、cardType、canMultiSelect，缺省时用默认值
     */
    public void getWxBillData(String params, wxBillDataCallBack callBack) {
        // Stored before the install check, so when WeChat is missing the callback stays set but is
        // never called for this request.
        wxCallback = callBack;
        if (AppUtils.isInstalled("com.tencent.mm")) {
            Map<String, Object> map = new Gson().fromJson(params, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (map == null) {
                map = new HashMap<>();
            }
            ChooseCardFromWXCardPackage.Req req = new ChooseCardFromWXCardPackage.Req();
            // Any missing key falls back to a default: the app id from H5RegisterHelper, "sha1", a
            // fixed cardSign, "INVOICE" and "1". Values that are present are converted to String.
            req.appId = map.get("appId") == null ? H5RegisterHelper.getInstance().getwXAppId() : asString(map.get("appId"));
            req.signType = map.get("signType") == null ? "sha1" : asString(map.get("signType"));
            req.cardSign = map.get("cardSign") == null ? "c2a29ce7eb7816c8fb35daaf912581f57fc4f98c" : asString(map.get("cardSign"));
            req.cardType = map.get("cardType") == null ? "INVOICE" : asString(map.get("cardType"));
            req.canMultiSelect = map.get("canMultiSelect") == null ? "1" : asString(map.get("canMultiSelect"));
            // The reply does not come back here; it arrives later in onResp.
            getWXApi().sendReq(req);
            LogUtils.i("xzg", params);
        } else {
            ToastUtils.showShort("未安装微信客户端");
        }
    }

    public void onAliBillDataResp(String alidata) {
        if (aliCallback != null) {
            LogUtils.i("xzg", "支付宝发票回调:" + alidata);
            aliCallback.onAliResult(alidata);
        }
    }


    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i("xzg", new Gson().toJson(baseResp));
        // Any other response type is reported as null to the pending callback.
        if ((baseResp instanceof ChooseCardFromWXCardPackage.Resp)) {
            ChooseCardFromWXCardPackage.Resp resp = (ChooseCardFromWXCardPackage.Resp) baseResp;
            if (wxCallback != null) {
                LogUtils.i("xzg", "微信发票回调:" + resp.cardItemList);
                wxCallback.onResult(resp.cardItemList);
            }
        } else {
            if (wxCallback != null) {
                wxCallback.onResult(null);
            }
        }
        // Cleared after every response, so each WeChat request delivers at most one result.
        wxCallback = null;
    }


}
