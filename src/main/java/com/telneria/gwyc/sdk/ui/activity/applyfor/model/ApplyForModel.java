/*
 * Sends the HTTP requests behind a trip application. Each method reads the access token from
 * AccessTokenSP and puts it in an Authorization header. It then passes either a string map of
 * values to getAsync or a body object to a post call on RetrofitClient, and subscribes the
 * returned observable with RxUtils' default subscriber, which delivers the reply to the caller's
 * RxCallBack. The class holds no state, so its methods are independent. getUserIsHardware,
 * getRouteDetail and getTraceByRoute stop before any request when the token is empty and show a
 * toast instead; the other methods send whatever token is stored.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataTrack;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.bean.IsHardwareBean;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.bean.TrackTimeBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.HaveTrackBody;
import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.entity.body.SubmitApplyForBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class ApplyForModel {

    /**
     * 判断员工是否有硬件设备
     *
     * @param callBack
     */
    public void getUserIsHardware(RxCallBack<IsHardwareBean> callBack) {
        // An empty token ends the call with a re-login toast, and the callback receives neither
        // success nor failure, so a caller waiting on it is never told.
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        // The employee id comes from UserHelper rather than a parameter and is checked only after
        // the token, so a missing token shows its own toast first.
        String employeeId = UserHelper.getInstance().getStaffId();
        if (TextUtils.isEmpty(employeeId)) {
            ToastUtils.showLocalToast("必须要有员工id");
            return;
        }

        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        HashMap<String, String> body = new HashMap<>();
        body.put("employeeId", employeeId);

        // The value map goes to getAsync together with the header, and the parsed IsHardwareBean
        // reaches the callback through the default subscriber.
        RetrofitClient.getInstance().getAsync(IsHardwareBean.class, HttpConfig.RequestUrl.getIsHardware(),
                body, header).subscribe(RxUtils.getDefaultSubscriber(callBack));

    }

    /**
     * 查询可用车辆
     *
     * @param employeeId
     * @param lendStartTime
     * @param lendEndTime
     * @param isDefaultDriving 是否需要默认司机
     * @param callBack
     */
    public void CanUseCar(String employeeId, String lendStartTime, String lendEndTime, String isDefaultDriving, RxCallBack<UsableCarBean> callBack) {
        // There are no token or argument checks here: all four values go into the map exactly as
        // given, including the isDefaultDriving flag, which is a string rather than a boolean.
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        HashMap<String, String> body = new HashMap<>();
        body.put("employeeId", employeeId);
        body.put("lendStartTime", lendStartTime);
        body.put("lendEndTime", lendEndTime);
        body.put("isDefaultDriving", isDefaultDriving);

        RetrofitClient.getInstance().getAsync(UsableCarBean.class, HttpConfig.RequestUrl.getUsableContainHardwareCar(),
                body, header).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    public void getRouteDetail(String routeId, RxCallBack<DataRouteInfo> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        // Only the token is checked; routeId goes into the request unchecked.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        HashMap<String, String> body = new HashMap<>();
        body.put("routeId", routeId);

        RetrofitClient.getInstance().getAsync(DataRouteInfo.class, HttpConfig.RequestUrl.getRouteDetail(), body, header)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }


    /**
     * 获取用车事由
     *
     * @param companyId
     * @param callBack
     */
    public void UseCarReason(String companyId, RxCallBack<UseCarReasonBean> callBack) {
        // Sends companyId alone; with no token check, an empty token still reaches the header.
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        HashMap<String, String> body = new HashMap<>();
        body.put("companyId", companyId);

        RetrofitClient.getInstance().getAsync(UseCarReasonBean.class, HttpConfig.RequestUrl.getUseCarReasonPort(),
                body, header).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 查询是否上传照片
     *
     * @param companyId
     * @param useType
     * @param callBack
     */
    public void queryCompanyIsPhoto(String companyId, String useType, RxCallBack<CompanyIsPhotoBean> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        // Both companyId and useType are sent as given, and neither is checked for empty.
        HashMap<String, String> body = new HashMap<>();
        body.put("companyId", companyId);
        body.put("useType", useType);

        RetrofitClient.getInstance().getAsync(CompanyIsPhotoBean.class, HttpConfig.RequestUrl.getQueryCompanyIsPhoto(),
                body, header).subscribe(RxUtils.getDefaultSubscriber(callBack));

    }

    /**
     * 查询车辆出租价格
     * @param carInfoId
     * @param callBack
     */
    public void queryLeaseCarPrice(String carInfoId, RxCallBack<CarLeasePriceBean> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);
        // carInfoId is the only value in the map.
        HashMap<String, String> body = new HashMap<>();
        body.put("carInfoId", carInfoId);

        RetrofitClient.getInstance().getAsync(CarLeasePriceBean.class, HttpConfig.RequestUrl.getQueryLeaseCarPrice(),
                body, header).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
    /**
     * 获取预计里程
     *
     * @param wayPointList
     * @param callBack
     */
    public void getQueryPredictMileage(List<String> wayPointList, RxCallBack<BaseResult> callBack) {
        // The token is read but, as in most methods here, not checked.
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        // Unlike the other methods, the waypoint list itself is the request body, sent through
        // postJsonStringList instead of a key map; the reply stays an untyped BaseResult for the
        // caller to read.
        RetrofitClient.getInstance().postJsonStringList(BaseResult.class, HttpConfig.RequestUrl.getPredictMileage(),
                wayPointList, header).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 查询是否有轨迹
     *
     * @param body     请求的body
     * @param callBack 访问接口回调
     */
    public void getQueryIsHaveTrack(TrackTimeBean body, RxCallBack<HaveTrackBody> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        //员工id固定填写当前员工
        body.setEmployeeId(UserHelper.getInstance().getStaffId());
        // The caller's TrackTimeBean is changed in place before it is posted, so after this call
        // its employee id is the current staff id, whatever it held before.
        RetrofitClient.getInstance().postAsync(HaveTrackBody.class, HttpConfig.RequestUrl.getQueryTrack(), body,
                header).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 轨迹详情
     *
     * @param routeId    行程的id
     * @param routeSubId 行程分段id，为空时不传
     * @param callBack
     */
    public void getTraceByRoute(String routeId, String routeSubId, RxCallBack<DataTrack> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();

        // This is the same early exit as getUserIsHardware: an empty token shows the re-login
        // toast and the callback is never called.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        HashMap<String, String> body = new HashMap<>();
        body.put("routeId", routeId);

        // routeSubId is left out of the map when null or empty; for example, routeId "12" with
        // routeSubId "" sends only routeId.
        if (!TextUtils.isEmpty(routeSubId)) {
            body.put("routeSubId", routeSubId);
        }

        RetrofitClient.getInstance().getAsync(DataTrack.class, HttpConfig.RequestUrl.getTraceByRoute(), body, header)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 获取审批流程信息
     *
     * @param companyId
     * @param userId
     * @param callBack
     */
    public void getBusinessFlowInfo(String companyId, String userId, RxCallBack<BaseResult> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        HashMap<String, String> body = new HashMap<>();
        // fromKey is fixed to route_apply, so only companyId and userId vary between calls.
        body.put("fromKey", "route_apply");
        body.put("companyId", companyId);
        body.put("userId", userId);

        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getBusinessFlowInf(),
                body, header).subscribe(RxUtils.getDefaultSubscriber(callBack));

    }

    /**
     * 获取用车重复提示
     *
     * @param body
     * @param callBack
     */
    public void getRouteRepetitionHint(RouteRepetitionBody body, RxCallBack<RouteRepetitionBean> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        // The RouteRepetitionBody is posted as the caller built it, without the employee id being
        // filled in the way getQueryIsHaveTrack does.
        RetrofitClient.getInstance().postAsync(RouteRepetitionBean.class, HttpConfig.RequestUrl.getRouteRepetition(),
                body, header).subscribe(RxUtils.getDefaultSubscriber(callBack));

    }


    /**
     * 提交用车申请
     *
     * @param body
     * @param callBack
     */
    public void getSubmitTripApplyFor(SubmitApplyForBody body, RxCallBack<BaseResult> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", token);

        // Posts the caller's SubmitApplyForBody unchanged; success or failure of the submission
        // arrives only through the callback, since the method returns nothing.
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.getSubmitUseCar(), body,
                header).subscribe(RxUtils.getDefaultSubscriber(callBack));

    }
}
