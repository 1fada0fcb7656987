/*
 * Fetches the business (approval) flow of a car-use record for one company and category. It builds
 * an Authorization header from the stored access token and a parameter map, sends them through
 * RetrofitClient.getAsync, and passes the BaseResult to the caller's callback through the default
 * subscriber.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

/** Requests of the car-rent application: the approval flow of a car-use record. */
public class RentCarApplyModel {

    public void getUseRecordBusinessFlowInfo(String companyId, String categoryId, RxCallBack<BaseResult> callBack) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", AccessTokenSP.getInstance().getAccessToken());
        HashMap<String, String> params = new HashMap<>();
        // fromKey is fixed, so this request always asks for the car_use_record flow; only the
        // company and the category vary.
        params.put("fromKey", "car_use_record");
        params.put("companyId", companyId);
        params.put("categoryId", categoryId);
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getBusinessFlowInf(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
