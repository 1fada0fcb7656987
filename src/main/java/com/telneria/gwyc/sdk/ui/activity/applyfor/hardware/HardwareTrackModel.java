/*
 * Requests the GPS trace route for one employee, car and time window from the server. It passes
 * the stored access token as the Authorization header, and the parsed DataTraceRouteByGps reaches
 * the caller's callback.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware;

import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

public class HardwareTrackModel {

    public void getTraceRouteByGps(String staffId, String carId, String startTime, String endTime, RxCallBack<DataTraceRouteByGps> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        HashMap<String, String> params = new HashMap<>();
        params.put("employeeId", staffId);
        params.put("carId", carId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // The result reaches rxCallBack through the subscriber built from it, not through a return
        // value, so this method returns without waiting for the reply.
        RetrofitClient.getInstance().getAsync(DataTraceRouteByGps.class, HttpConfig.RequestUrl.getTraceRouteByGps(), params, headers).subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }
}
