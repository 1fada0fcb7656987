/*
 * Builds and sends the two network calls behind the trip memorandum screen: a POST that saves the
 * expense amounts and remark of one route, and a GET that fetches the saved memorandum for a
 * route. Each method reads the access token from AccessTokenSP, puts it in an Authorization
 * header, fills a string map of parameters and hands the result to the callback through
 * RxUtils.getDefaultSubscriber. No state is kept between calls, so the two methods can be called
 * in any order.
 */
package com.telneria.gwyc.sdk.ui.usercar.EndRouteRecord;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataEndRouteRecord;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;
import java.util.Map;

public class EndRouteRecordModel{
    /**
     * 提交/修改信息
     *
     * @param id
     * @param routeId            routeId
     * @param parkingFee         停车费
     * @param foodFee            餐饮费
     * @param bridgeFee          过路费
     * @param maintenanceFee     维修费
     * @param accommodationFee   住宿费
     * @param remark             备注(200字以内)
     * @param callBack
     */
    public void routeMemorandumSubmit(String id, String routeId, String parkingFee, String foodFee, String bridgeFee,
                                      String maintenanceFee, String accommodationFee, String remark,
                                      RxCallBack<BaseResult> callBack) {
        // The token is read again on every call, so each request carries whatever AccessTokenSP
        // holds at that moment.
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        Map<String, String> params = new HashMap<>();
        // id is sent only when non-null and non-empty; the activity passes the id of a loaded
        // memorandum, which stays null until a load returns one.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }

        // Null or empty amounts and routeId default to "0" and a null or empty remark to "", so
        // every key below is always present; for example a foodFee of "" is sent as "0".
        routeId = TextUtils.isEmpty(routeId) ? "0" : routeId;
        parkingFee = TextUtils.isEmpty(parkingFee) ? "0" : parkingFee;
        foodFee = TextUtils.isEmpty(foodFee) ? "0" : foodFee;
        bridgeFee = TextUtils.isEmpty(bridgeFee) ? "0" : bridgeFee;
        maintenanceFee = TextUtils.isEmpty(maintenanceFee) ? "0" : maintenanceFee;
        accommodationFee = TextUtils.isEmpty(accommodationFee) ? "0" : accommodationFee;
        remark = TextUtils.isEmpty(remark) ? "" : remark;

        params.put("routeId", routeId);
        params.put("parkingFee", parkingFee);
        params.put("foodFee", foodFee);
        params.put("bridgeFee", bridgeFee);
        params.put("maintenanceFee", maintenanceFee);
        params.put("accommodationFee", accommodationFee);
        params.put("remark", remark);

        RetrofitClient.getInstance().postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.routeMemorandumSubmit(), params
                , headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 通过routeId查询备忘录详情
     *
     * @param routeId  routeId
     * @param callBack
     */
    public void routeMemorandumGetByRouteId(String routeId, RxCallBack<DataEndRouteRecord> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        Map<String, String> params = new HashMap<>();
        // A null or empty routeId leaves the map empty, so the GET goes out with no routeId
        // parameter.
        if (!TextUtils.isEmpty(routeId)) {
            params.put("routeId", routeId);
        }
        RetrofitClient.getInstance().getAsync(DataEndRouteRecord.class, HttpConfig.RequestUrl.routeMemorandumGetByRouteId(),
                params, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
