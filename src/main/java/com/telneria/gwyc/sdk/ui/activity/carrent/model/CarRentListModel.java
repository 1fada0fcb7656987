/*
 * Fetches the company car application info for the logged-in staff member. It reads the company id
 * and staff id from UserHelper and sends them as parameters of a GET request through
 * RetrofitClient. The parsed CompanyCarApplyInfo, or the failure, goes to the caller's RxCallBack
 * through RxUtils' default subscriber.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent.model;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.CompanyCarApplyInfo;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;
import java.util.Map;

public class CarRentListModel {

    /**
     * Both ids are read at call time, so the request reflects whoever is logged in when it is
     * made.
     */
    public void getCompanyCarApply(RxCallBack<CompanyCarApplyInfo> callBack){
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String,String> stringMap = new HashMap<>();
        stringMap.put("Authorization",accessToken);
        String companyId = UserHelper.getInstance().getLoginComId();
        String employeeId= UserHelper.getInstance().getStaffId();
        Map<String,String> params = new HashMap<>(2);
        params.put("companyId",companyId);
        params.put("employeeId",employeeId);

        RetrofitClient.getInstance().getAsync(CompanyCarApplyInfo.class, HttpConfig.RequestUrl.getCompanyCarApply(),params
                ).subscribe(RxUtils.getDefaultSubscriber(callBack));

    }
}
