/*
 * Fetches gas-station type data with the saved access token as the Authorization header; the
 * result reaches the callback through the default subscriber.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.bean.GasStationBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderFormListModel implements IOrderFormListModel {
    @Override
    public void getGasStationType(RxCallBack<GasStationBean> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        // With no token it shows the re-login toast and returns without calling back, so the
        // caller gets neither success nor failure.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", token);
        RetrofitClient.getInstance().getAsync(GasStationBean.class, HttpConfig.RequestUrl.getGasStation(),
                requestHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
