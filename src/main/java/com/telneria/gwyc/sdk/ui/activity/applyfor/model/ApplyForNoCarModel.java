/*
 * Issues the network calls behind the car-use application screen: use-car reasons, the approval
 * flow, submitting an application, reading one back, listing rentable cars and a rental
 * submission. Every method reads the access token from AccessTokenSP and sends it as the
 * Authorization header. Each then builds a string map and hands the Observable from RetrofitClient
 * to a default subscriber, which forwards the result to the caller's RxCallBack. Only getCarsV2
 * keeps its subscription in the shared CompositeDisposable, so clearDisposes can cancel a pending
 * car query before a new one starts.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.request.CarApplyRequest;
import com.telneria.gwyc.sdk.entity.response.ListRouteCarWithApplyDateByEmpV2;
import com.telneria.gwyc.sdk.net.BaseSubscriber;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public class ApplyForNoCarModel {
    /**
     * Holds only subscriptions from getCarsV2; the other methods subscribe without keeping a
     * handle, so clearDisposes cannot cancel them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Queries use-car reasons for one company; companyId is the only query parameter.
     */
    public void UseCarReason(String companyId, RxCallBack<UseCarReasonBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", accessToken);
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("companyId", companyId);
        RetrofitClient.getInstance().getAsync(UseCarReasonBean.class, HttpConfig.RequestUrl.getUseCarReasonPort(), mParams, mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Asks for the approval flow of the car_apply form. fromKey is fixed, and the employee id
     * comes from GwycUserUtils rather than a parameter, so it reflects whoever is logged in when
     * the call runs.
     */
    public void getBusinessFlowInfo(String companyId, String userId, RxCallBack<BaseResult> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", accessToken);
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("fromKey", "car_apply");
        mParams.put("companyId", companyId);
        mParams.put("userId", userId);
        mParams.put("employeeId", GwycUserUtils.getEmployeeId());
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getBusinessFlowInf(), mParams,mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Posts the request object as the body rather than a query map; only the Authorization header
     * is set here.
     */
    public void carApply(CarApplyRequest request, RxCallBack<BaseJsonData> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", accessToken);
        RetrofitClient.getInstance().postAsync(BaseJsonData.class, HttpConfig.RequestUrl.carApply(), request, mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Loads one stored application by its id.
     */
    public void getApplyForUseInfo(String id, RxCallBack<ApplyForUseCarBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", accessToken);
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("id", id);
        RetrofitClient.getInstance().getAsync(ApplyForUseCarBean.class, HttpConfig.RequestUrl.getApplyForUseCarInfo(), mParams,mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Lists rentable cars for the logged-in staff member and company, both read from UserHelper at
     * call time, with no date range.
     */
    public void getCars(RxCallBack<CarBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", accessToken);
        mHeaders.put("Content-Type","application/json");
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("employeeId", UserHelper.getInstance().getStaffId());//员工Id
        mParams.put("companyId",UserHelper.getInstance().getLoginComId());//公司id
        RetrofitClient.getInstance().getAsync(CarBean.class, HttpConfig.RequestUrl.getCanRentCars(), mParams,mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Same lookup as getCars but limited to a date range; the caller passes strings already
     * formatted by the presenter.
     */
    public void getCarsV2(String startDate, String endDate, RxCallBack<CarBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", accessToken);
        mHeaders.put("Content-Type","application/json");
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("employeeId", UserHelper.getInstance().getStaffId());//员工Id
        mParams.put("companyId",UserHelper.getInstance().getLoginComId());//公司id
        mParams.put("startTime", startDate);//开始日期
        mParams.put("endTime", endDate);//结束日期
        // The subscriber is created before subscribing so the same object can be registered below
        // and later disposed by clearDisposes.
        BaseSubscriber subscriber = RxUtils.getDefaultSubscriber(callBack);
        RetrofitClient.getInstance().getAsync(CarBean.class, HttpConfig.RequestUrl.listRouteCarWithApplyDateByEmpV2(), mParams,mHeaders)
                .subscribe(subscriber);
        // Registering the subscriber lets a later clearDisposes stop this callback from receiving
        // a result for a query the presenter has replaced.
        this.compositeDisposable.add(subscriber);
    }


    /**
     * Sends a rental request as a GET. type is fixed to "1", the carId argument fills both
     * startTime and carInfoId, and purId becomes carPurposeId.
     */
    public void applySubmit(String carId,String purId,RxCallBack<ListRouteCarWithApplyDateByEmpV2> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", accessToken);
        mHeaders.put("Content-Type","application/json");
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("employeeId", GwycUserUtils.getEmployeeId());
        mParams.put("companyId", UserHelper.getInstance().getLoginComId());
        mParams.put("companyName", GwycUserUtils.getCompanyName());
        mParams.put("type", "1");
        mParams.put("startTime", carId);
        mParams.put("carInfoId", carId);
        mParams.put("carPurposeId", purId);
        RetrofitClient.getInstance().getAsync(ListRouteCarWithApplyDateByEmpV2.class, HttpConfig.RequestUrl.rentCarApplyV2(), mParams,mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
    /**
     * Disposes every tracked getCarsV2 subscription. RxJava's clear, unlike dispose, leaves the
     * container usable, so later getCarsV2 calls can still be added and cancelled.
     */
    public void clearDisposes() {
        this.compositeDisposable.clear();
    }

}
