/*
 * Sends the route-detail request: reads the stored access token, sends it in an Authorization
 * header with routeId as a parameter, and hands the parsed DataRouteInfo to the callback through
 * RetrofitClient's default subscriber.
 */
package com.telneria.gwyc.sdk.ui.activity.push;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;

public class PushUtilsModel {

    /**
     * 获取路线详情
     *
     * @param routeId
     * @param callBack
     */
    public void getRouteInfo(String routeId, RxCallBack<DataRouteInfo> callBack) {
        String mAccessToken = AccessTokenSP.getInstance().getAccessToken();
        // With no token, a toast is shown and the method returns without calling the callback, so
        // neither presenter callback fires for this request.
        if(TextUtils.isEmpty(mAccessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String,String> headers = new HashMap<>();
        // The token is sent exactly as stored, with no prefix added.
        headers.put("Authorization",mAccessToken);
        HashMap<String, String> params = new HashMap<>();
        params.put("routeId", routeId);


        RetrofitClient.getInstance().getAsync(DataRouteInfo.class, HttpConfig.RequestUrl.getRouteDetail(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
