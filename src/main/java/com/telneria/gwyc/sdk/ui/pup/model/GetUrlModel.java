/*
 * Builds authenticated requests for two endpoints and passes the typed DataSaveDraft result to the
 * caller's RxCallBack through RxUtils' default subscriber. Both methods read the current access
 * token into an Authorization header on each call and keep no state, so they can be called in any
 * order.
 */
package com.telneria.gwyc.sdk.ui.pup.model;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataSaveDraft;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

public class GetUrlModel {

    /**
     * Sends the four fields through postAsyncFromBody with clientType fixed to "h5"; business,
     * code and param are put as given, and because HashMap accepts nulls, a null argument becomes
     * a null map value.
     */
    public void getThridUrl(String business, String code, String param, RxCallBack<DataSaveDraft> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        HashMap<String, String> params = new HashMap<>();
        params.put("business",business);
        params.put("code",code);
        params.put("param",param);
        params.put("clientType","h5");

        RetrofitClient.getInstance()
                .postAsyncFromBody(DataSaveDraft.class, HttpConfig.RequestUrl.getThridUrl(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 获取用车申请草稿数据（临时保存）
     * @param callback
     */
    public void saveRouteDraft(String routeId, RxCallBack<DataSaveDraft> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        String companyId = UserHelper.getInstance().getLoginComId();
        String userId = UserHelper.getInstance().getStaffId();
        HashMap<String, String> params = new HashMap<>();
        // A null or empty routeId leaves the routeId key out, so the GET then carries only
        // companyId and employeeId, both read from UserHelper.
        if (!TextUtils.isEmpty(routeId)){
            params.put("routeId",routeId);
        }
        params.put("companyId",companyId);
        params.put("employeeId",userId);

        RetrofitClient.getInstance()
                .getAsync(DataSaveDraft.class, HttpConfig.RequestUrl.saveRouteDraft(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }
}
