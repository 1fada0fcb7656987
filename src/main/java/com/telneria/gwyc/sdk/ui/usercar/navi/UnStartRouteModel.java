/*
 * Fetches the routes not yet started for the logged-in company with a single GET request, sending
 * the stored access token as the Authorization header. When the token is null or empty it shows a
 * re-login toast and returns without requesting or calling back.
 */
package com.telneria.gwyc.sdk.ui.usercar.navi;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;

public class UnStartRouteModel {


    /**
     * 获取未开始的路线
     */

    public void getUnStartRoute(RxCallBack<DataUnStartRoute> callBack) {
        // token不存在时提示重新登录
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);

        HashMap<String, String> paramMap = new HashMap<>();

        // companyId is always put, even when the login company id is null or empty, unlike
        // getRunningRoute in NaviModel, which skips it.
        paramMap.put("companyId", UserHelper.getInstance().getLoginComId());

        RetrofitClient.getInstance().getAsync(DataUnStartRoute.class, HttpConfig.RequestUrl.getUnStartRoute(),
                paramMap, headerMap).subscribe(RxUtils.getDefaultSubscriber(callBack));

    }







}
