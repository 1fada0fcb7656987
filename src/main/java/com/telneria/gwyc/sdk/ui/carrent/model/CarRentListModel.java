/*
 * Asks the server whether the current user's company offers company car use. It reads the company
 * and employee ids of the logged-in user and sends them as the parameter map of an asynchronous
 * GET through the shared Retrofit client. The result or error reaches the caller through the
 * callback.
 */
package com.telneria.gwyc.sdk.ui.carrent.model;

import com.telneria.gwyc.sdk.entity.CompanyCarApplyInfo;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

import java.util.HashMap;
import java.util.Map;

public class CarRentListModel {

    /**
     * Each call subscribes at once, so it starts exactly one request. The default subscriber turns
     * the outcome into onSuccess or onFailed on callBack.
     */
    public void getCompanyCarApply(RxCallBack<CompanyCarApplyInfo> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accessToken);
        String companyId = GwycUserUtils.getCompanyId();
        String employeeId = GwycUserUtils.getEmployeeId();

        Map<String, String> bodyParam = new HashMap<>(2);
        bodyParam.put("companyId", companyId);
        bodyParam.put("employeeId", employeeId);

        RetrofitClient.getInstance()
                .getAsync(CompanyCarApplyInfo.class, HttpConfig.RequestUrl.getCompanyCarApply(), bodyParam)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));

    }
}
