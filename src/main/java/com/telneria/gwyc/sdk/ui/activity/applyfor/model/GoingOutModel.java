/*
 * Builds authorized HTTP requests for the going-out apply flow and sends them through
 * RetrofitClient, with each caller's RxCallBack wrapped by RxUtils.getDefaultSubscriber. Each
 * method reads the access token from AccessTokenSP and puts it in a separate header map under
 * Authorization, apart from the parameter map. The queries use getAsync with string parameter
 * maps, while the use-car submission builds a SubmitApplyForBody and uses postAsync. Of these
 * methods, only getRouteDetail checks that the token is non-empty before sending.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.CanChoseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.body.PeerPeopleBody;
import com.telneria.gwyc.sdk.entity.body.SubmitApplyForBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

public class GoingOutModel implements IGoingOutModel {

    @Override
    public void getRouteDetail(String routeId, final RxCallBack<DataRouteInfo> rxCallBack) {
        String access = AccessTokenSP.getInstance().getAccessToken();
        // TextUtils.isEmpty treats both null and "" as empty. In that case a local toast is shown
        // and the method returns without a request, so rxCallBack is never invoked.
        if (TextUtils.isEmpty(access)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        // The header map goes as the last argument of getAsync and the query parameters as the
        // third, and the other methods keep the same order.
        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", access);
        HashMap<String, String> request = new HashMap<>();
        request.put("routeId", routeId);
        // The response is parsed as DataRouteInfo and reaches rxCallBack through the default
        // subscriber.
        RetrofitClient.getInstance().getAsync(DataRouteInfo.class,
                HttpConfig.RequestUrl.getRouteDetail(),
                request, map).
                subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void CanUseCar(String EmployeeId, String lendStartTime, String lendEndTime, RxCallBack<CanChoseCarBean> rxCallBack) {
        String Access = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> request = new HashMap<>();
        // No emptiness check here: the stored token is put into the header as read, and HashMap
        // accepts a null value.
        request.put("Authorization", Access);
        HashMap<String, String> env = new HashMap<>();
        env.put("employeeId", EmployeeId);
        env.put("lendStartTime", lendStartTime);
        env.put("lendEndTime", lendEndTime);
        // The query keys are employeeId, lendStartTime and lendEndTime, and this signature takes
        // no companyId.
        RetrofitClient.getInstance().getAsync(CanChoseCarBean.class, HttpConfig.RequestUrl.getQueryCanUseCar(), env, request).subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void UseCarReason(String companyId, RxCallBack<UseCarReasonBean> rxCallBack) {
        String Access = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> request = new HashMap<>();
        request.put("Authorization", Access);
        HashMap<String, String> env = new HashMap<>();
        env.put("companyId", companyId);
        RetrofitClient.getInstance().getAsync(UseCarReasonBean.class, HttpConfig.RequestUrl.getUseCarReasonPort(), env, request).subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void queryCompanyIsPhoto(String companyId, String userType, RxCallBack<CompanyIsPhotoBean> rxCallBack) {
        String Access = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> request = new HashMap<>();
        request.put("Authorization", Access);
        HashMap<String, String> env = new HashMap<>();
        env.put("companyId", companyId);
        // The userType argument is sent under the key useType.
        env.put("useType",userType);
        RetrofitClient.getInstance().getAsync(CompanyIsPhotoBean.class, HttpConfig.RequestUrl.getQueryCompanyIsPhoto(), env, request).subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void queryLeaseCarPrice(String carInfoId, RxCallBack<CarLeasePriceBean> rxCallBack) {
        String Access = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> request = new HashMap<>();
        request.put("Authorization", Access);
        HashMap<String, String> env = new HashMap<>();
        env.put("carInfoId", carInfoId);
        RetrofitClient.getInstance().getAsync(CarLeasePriceBean.class, HttpConfig.RequestUrl.getQueryLeaseCarPrice(), env, request).subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void getBusinessFlowInfo(String companyId,String userId, RxCallBack<BaseResult> rxCallBack) {
        String Access = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> request = new HashMap<>();
        request.put("Authorization", Access);
        HashMap<String, String> env = new HashMap<>();
        // fromKey is the only fixed parameter value in this model, and every other parameter comes
        // from the arguments.
        env.put("fromKey", "route_apply");
        env.put("companyId", companyId);
        env.put("userId", userId);
        // The response is parsed as a plain BaseResult, so its data stays untyped and the caller
        // has to convert it.
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getBusinessFlowInf(), env, request).subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void getSubmitUseCarApply(String companyId, String userId, String employeeId, String carId,
                                     String lendStartTime, String returnStartTime, String lendStartAddr,
                                     String returnStartAddr, String lendReason, String moreThanSecond,
                                     String routeId, String carNumber, List<GoingTripAddressBody> goingTripAddressBodyList,
                                     String borrowName, String borrowTel, String departmentId,
                                     List<PeerPeopleBody> peerPeopleBodyList, BusinessApproveBean businessApproveBean,
                                     JsonObject flowData, RxCallBack<BaseResult> rxCallBack) {
        String Access = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> request = new HashMap<>();
        request.put("Authorization", Access);
        // The arguments are passed by position in the constructor's declared order. Most are
        // Strings, so swapping two of them would still compile but send values under the wrong
        // fields.
        SubmitApplyForBody submitApplyForBody = new SubmitApplyForBody(
                companyId,
                userId,
                employeeId,
                carId,
                lendStartTime,
                returnStartTime,
                lendStartAddr,
                returnStartAddr,
                lendReason,
                moreThanSecond,
                routeId,
                carNumber,
                goingTripAddressBodyList,
                borrowName,
                borrowTel,
                departmentId,
                peerPeopleBodyList,
                businessApproveBean,
                flowData
        );
        // The body is sent with POST, while every other method in this model uses GET query maps;
        // the header map is still the last argument.
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.getSubmitUseCar(), submitApplyForBody, request).subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }
}
