/*
 * Requests one page of the user's rescue orders between a start time and an end time. It posts a
 * RescueOrderFormBody with the stored token as the Authorization header and parses the reply as
 * RescueOrderFormListBody.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.body.RescueOrderFormBody;
import com.telneria.gwyc.sdk.entity.body.RescueOrderFormListBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RescueOrderFormListModel implements IRescueOrderFormListModel {
    @Override
    public void getRescueOrderFormList(String startTime, String endTime, int pageIndex, int pageSize, RxCallBack<RescueOrderFormListBody> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        // Unlike PayStateModel, an empty token here only shows a toast. The callback is never
        // called, so the presenter and view get no result for this request.
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        RescueOrderFormBody body = new RescueOrderFormBody(startTime, endTime, pageIndex, pageSize);
        RetrofitClient.getInstance().postAsync(RescueOrderFormListBody.class, HttpConfig.RequestUrl.getMyOrderFormList(), body, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
