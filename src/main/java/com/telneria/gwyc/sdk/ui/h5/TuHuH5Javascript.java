/*
 * Registers three JavaScript bridge handlers on a BridgeWebView so an H5 page can open the store
 * list, close the hosting Activity, or start a payment. It also turns a payment result into a
 * success or failure screen. The constructor keeps the hosting Activity only when the WebView's
 * context is one, and init() must run before the page calls any handler. onActivityForResult is
 * invoked by whoever holds this object and reacts only to RESULT_OK carrying PAY_CODE. The
 * lifecycle callbacks do nothing.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.app.Activity;
import android.content.Intent;

import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.FuliPay;
import com.telneria.gwyc.sdk.entity.bean.TuHuBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.pay.CarPayUtils;
import com.telneria.gwyc.sdk.utils.pay.FuliResult;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public class TuHuH5Javascript implements IActivityForResult{
    private BridgeWebView webView;
    /**
     * Stays null when the WebView sits on a non-Activity context; platformPop then does nothing,
     * and pay() receives null.
     */
    private Activity      mActivity;
    /**
     * Request code that onActivityForResult matches before passing the Intent to FuliResult.
     */
    public  static final int           PAY_CODE = 1010;
    /**
     * Passed as the type argument to both the success and the failure screen.
     */
    private static      String         TYPE_ACTIVITY = "oil";

    public TuHuH5Javascript(BridgeWebView webView) {
        this.webView = webView;
        if(webView.getContext() instanceof Activity){
            mActivity = (Activity) webView.getContext();
        }
    }

    public void init() {
        initRegist();
        initCall();
    }

    private void initCall() {
    }

    private void initRegist() {
        //跳转到商圈
        webView.registerHandler("tuhuToMaintainStore", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Malformed page JSON is only printed, and no reply goes through function, so the
                // page's callback never fires.
                try {
                TuHuBean bean = new Gson().fromJson(data, TuHuBean.class);
                    ActivityLauncher.viewConserveListActivity(webView.getContext(),bean);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //返回平台首页
        webView.registerHandler("platformPop", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Without an Activity the handler returns without replying to the page.
                if (mActivity == null) {
                    return;
                }
                // finish() only schedules the close, so the echo of data back to the page on the
                // next line still runs.
                mActivity.finish();
                function.onCallBack(data);
            }
        });

        //跳转到集团收银台
        webView.registerHandler("cucToPayCallback", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                //dataBean 转换成 fuliPay 数据后调起支付
                Gson gson = new Gson();
                // The page JSON is mapped to an order DataBean, then converted; when FuliPay comes
                // back null no payment starts, and in neither case is a reply sent to the page.
                DataCreateOrderByAcct.DataBean dataBean = gson.fromJson(data, DataCreateOrderByAcct.DataBean.class);
                FuliPay fuliPay = FuliPay.getFuliPay(dataBean);
                if(fuliPay != null){
                    CarPayUtils.pay(mActivity,gson.toJson(fuliPay));
                }
            }
        });
    }

    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed activity results are ignored entirely, so neither callback runs.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PAY_CODE) {
                FuliResult.onActivityForResult(requestCode, resultCode, data, new FuliResult.Callback() {

                    @Override
                    public void callbackSucc(String payPiId) {
                        // The payment id from FuliResult is shown on the oil success screen.
                        ActivityLauncher.viewOilPaySuccActivity(mActivity,payPiId,TYPE_ACTIVITY);
                    }

                    @Override
                    public void callbackFail(String code, String errMsg) {
                        // Failure reuses the same launcher overload with the error code, the
                        // constant 1 and the message.
                        ActivityLauncher.viewOilPaySuccActivity(mActivity,code,1,errMsg,TYPE_ACTIVITY);
                    }

                });
            }
        }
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
