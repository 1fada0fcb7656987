/*
 * Sends the batch-apply screen's requests to the server and hands each parsed reply to a
 * caller-supplied callback. Each method reads the current token from the AccessTokenSP singleton
 * and puts it in an "Authorization" header. It then asks the RetrofitClient singleton either to
 * post a body object or to send a GET with a string parameter map, naming the bean class the reply
 * should be parsed into. The resulting stream is subscribed through RxUtils' default subscriber
 * wrapped around the callback. Nothing is stored between calls, so the methods can be called in
 * any order, and results only ever reach the caller through the callback.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.entity.body.SubmitBatchBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

public class BatchModel {
    public void getRouteRepetitionHint(RouteRepetitionBody body, RxCallBack<RouteRepetitionBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> head = new HashMap<>();
        // The token is put in the header exactly as stored, with no scheme prefix. HashMap accepts
        // a null value, so a missing token is passed on here rather than rejected.
        head.put("Authorization", accessToken);

        // This posts the whole body object rather than a parameter map, and the reply is parsed
        // into RouteRepetitionBean, whose data the presenter unwraps.
        RetrofitClient.getInstance().postAsync(RouteRepetitionBean.class, HttpConfig.RequestUrl.getRouteRepetition(),
                body, head)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * @param employeeId  员工id
     * @param lendStartTime 租赁开始时间
     * @param lendEndTime   租赁结束时间
     * @param callBack
     */
    public void CanUseCar(String employeeId, String lendStartTime, String lendEndTime, RxCallBack<UsableCarBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> head = new HashMap<>();
        head.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        params.put("employeeId", employeeId);
        params.put("lendStartTime", lendStartTime);
        params.put("lendEndTime", lendEndTime);
        // The employee id and the two lease times go out as plain query strings, unchanged.
        // Whatever time format the server expects must already be applied by the caller.
        RetrofitClient.getInstance().getAsync(UsableCarBean.class, HttpConfig.RequestUrl.getUsableContainHardwareCar(),
                params, head)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 判断公司是否有线路拍照选项
     * @param companyId
     * @param useType
     * @param callBack
     */
    public void queryCompanyIsPhoto(String companyId, String useType, RxCallBack<CompanyIsPhotoBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> head = new HashMap<>();
        head.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("useType", useType);
        // The company id and use type together select the reply; the presenter only reads the
        // route-photograph flag from it.
        RetrofitClient.getInstance().getAsync(CompanyIsPhotoBean.class, HttpConfig.RequestUrl.getQueryCompanyIsPhoto(),
                params, head)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    public void queryLeaseCarPrice(String carInfoId, RxCallBack<CarLeasePriceBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> head = new HashMap<>();
        head.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        params.put("carInfoId", carInfoId);
        // The car info id is the only parameter, and the whole CarLeasePriceBean is handed on to
        // the view.
        RetrofitClient.getInstance().getAsync(CarLeasePriceBean.class, HttpConfig.RequestUrl.getQueryLeaseCarPrice(),
                params, head)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 用车原因
     * @param companyId
     * @param callBack
     */
    public void UseCarReason(String companyId, RxCallBack<UseCarReasonBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> head = new HashMap<>();
        head.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        // This is keyed by company only, so every user of the same company gets the same reason
        // list.
        RetrofitClient.getInstance().getAsync(UseCarReasonBean.class, HttpConfig.RequestUrl.getUseCarReasonPort(),
                params, head)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 获取业务类型列表
     * @param companyId
     * @param userId
     * @param callBack
     */
    public void getBusinessFlowInfo(String companyId, String userId, RxCallBack<BaseResult> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> head = new HashMap<>();
        head.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        // The "fromKey" value is fixed to "route_apply" rather than supplied by the caller, so
        // this method only ever asks for the route-apply flow.
        params.put("fromKey", "route_apply");
        params.put("companyId", companyId);
        params.put("userId", userId);
        // The reply is parsed only as a generic BaseResult, so its data has no concrete type here;
        // the presenter converts it into BusinessFlowBean.
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getBusinessFlowInf(),
                params, head)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    public void submitBatchApplyFor(SubmitBatchBody body, RxCallBack<BaseResult> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> head = new HashMap<>();
        head.put("Authorization", accessToken);

        // This posts the submit body and parses the reply only as a BaseResult; only its success
        // flag and message are used afterward.
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.getSubmitBatchApply(),
                body, head)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
