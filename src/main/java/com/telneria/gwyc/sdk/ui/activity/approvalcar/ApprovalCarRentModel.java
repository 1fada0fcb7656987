/*
 * Sends the four car-rental approval requests: list a page of applications, drop one, cancel one,
 * and the use-car-without-application request. Each method reads the stored access token at call
 * time into an Authorization header and builds a string parameter map. It then posts the map
 * through the shared RetrofitClient and subscribes the callback with RxUtils' default subscriber,
 * so results reach the caller only through the RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.activity.approvalcar;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

/**
 * 租车审批列表
 */
public class ApprovalCarRentModel {
    /**
     * A flowType of 0 means no status filter, so the appStatus key is left out, while a flowType
     * of 2 sends appStatus "2". The employee id is read from UserHelper on every call, and pageNum
     * is passed through unchanged.
     */
    public void rentCarList(String pageNum, int flowType, RxCallBack<BaseResult> callback) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put("Authorization", token);
        HashMap<String, String> params = new HashMap<>();
        params.put("employeeId", UserHelper.getInstance().getStaffId());
        params.put("pageNum", pageNum);
        if (flowType != 0) {
            params.put("appStatus", flowType + "");
        }
        RetrofitClient.getInstance().postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.getRentCarApply(), params, headParams).subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    public void dropRentCar(String id, RxCallBack<BaseResult> callback) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put("Authorization", token);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Posts with postAsync under the key id, unlike cancelRentCar, which uses
        // postAsyncFromBody and sends its id as processId.
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.dropCarRentDetailById(), params, headParams).subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    public void cancelRentCar(String id, RxCallBack<BaseResult> callback) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put("Authorization", token);
        HashMap<String, String> params = new HashMap<>();
        params.put("processId", id);
        // The staff id is sent along with the process id, the same way rentCarList sends it as
        // employeeId.
        params.put("userId",UserHelper.getInstance().getStaffId());
        RetrofitClient.getInstance().postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.cancelCarRentDetailById(), params, headParams).subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    public void getUseCarNoApplyFor(String id, RxCallBack<BaseResult> callback) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put("Authorization", token);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Uses the same postAsync form and id key as dropRentCar; only the URL differs.
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.getUseCarNoApplyFor(), params, headParams).subscribe(RxUtils.getDefaultSubscriber(callback));
    }
}
