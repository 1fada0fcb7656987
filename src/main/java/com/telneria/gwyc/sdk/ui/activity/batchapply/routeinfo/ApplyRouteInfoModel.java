/*
 * Wraps the network calls behind one route-approval detail screen. Each method reads the access
 * token from AccessTokenSP, puts it under an "Authorization" key in a header map, and builds a
 * separate map or body object of request fields. It then hands both to the RetrofitClient
 * singleton and subscribes RxUtils' default subscriber, so the callBack receives the parsed
 * entity. No state is kept between calls, so they can run in any order and at the same time. Only
 * turndownApply checks its inputs first.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcess;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcessCC;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.HttpConfig.RequestUrl;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

/**
 * Stateless: holds no fields, so one instance can serve every request a presenter makes.
 */
public class ApplyRouteInfoModel {
    public ApplyRouteInfoModel() {

    }

    /**
     * 获取批量申请明细
     * @param processId
     * @param routeId
     * @param callBack
     */
    public void getBatchRouteApply(String processId,String routeId, RxCallBack<DataBatchRouteApply> callBack) {
        // The token is read fresh on each call rather than cached, so a token refreshed elsewhere
        // is picked up by the next request.
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("Authorization", token);
        HashMap<String, String> postBody = new HashMap<>();
        // processId may be null here, because the presenter passes null and looks the record up by
        // routeId alone.
        postBody.put("processId", processId);
        postBody.put("routeId", routeId);

        // The token map goes in the last argument and the field map before it. Swapping them would
        // send the token as a request field.
        RetrofitClient.getInstance()
                .getAsync(DataBatchRouteApply.class, RequestUrl.getBatchRouteApply(), postBody, parameter)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }


    /**
     *审批权限验证
     * @param employeeId
     * @param processId
     * @param callBack
     */
    public void queryTaskId(String employeeId, String processId, RxCallBack<BaseResult> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("Authorization", token);
        // employeeId is the caller's staff id, taken by the presenter from UserHelper, so the
        // server checks approval rights for the logged-in user.
        HashMap<String, String> postBody = new HashMap<>();
        postBody.put("processId", processId);
        postBody.put("employeeId", employeeId);
        RetrofitClient.getInstance()
                .getAsync(BaseResult.class, RequestUrl.queryTaskId(), postBody, parameter)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     *撤回校验
     * @param employeeId
     * @param processId
     * @param callBack
     */
    public void allowCancel(String employeeId, String processId, RxCallBack<BaseResult> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("Authorization", token);
        HashMap<String, String> postBody = new HashMap<>();
        postBody.put("processId", processId);
        postBody.put("employeeId", employeeId);
        RetrofitClient.getInstance()
                .getAsync(BaseResult.class, RequestUrl.allowCancel(), postBody, parameter)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }


    /**
     *获取抄送人列表
     * @param processInstanceId
     * @param callBack
     */
    public void queryModelCcUsersInfo(String processInstanceId, RxCallBack<DataRouteInfoProcessCC> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("Authorization", token);
        HashMap<String, String> postBody = new HashMap<>();
        // Only the process instance id is sent. Unlike the progress query, the CC list is not tied
        // to the current employee.
        postBody.put("processInstanceId", processInstanceId);
        RetrofitClient.getInstance()
                .getAsync(DataRouteInfoProcessCC.class, RequestUrl.queryModelCcUsersInfo(), postBody, parameter)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     *审批流程图
     * @param employeeId
     * @param processInstanceId
     * @param callBack
     */
    public void queryModelProgressInfo(String employeeId, String processInstanceId, RxCallBack<DataRouteInfoProcess> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("Authorization", token);
        HashMap<String, String> postBody = new HashMap<>();
        postBody.put("processInstanceId", processInstanceId);
        postBody.put("employeeId", employeeId);
        RetrofitClient.getInstance()
                .getAsync(DataRouteInfoProcess.class, RequestUrl.queryModelProgressInfo(), postBody, parameter)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 撤回审批
     *
     * @param processId
     * @param callBack
     */
    public void turndownApply(String processId, RxCallBack<BaseResult> callBack) {
        // If the token or staff id is empty, the method returns before any request, and callBack
        // is never invoked in either the success or failure branch.
        final String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        final String userId = UserHelper.getInstance().getStaffId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("Authorization", accessToken);
        HashMap<String, String> postBody = new HashMap<>();
        // userId comes from UserHelper's staff id inside the model, not from the caller, unlike
        // the other employee-scoped methods.
        postBody.put("userId", userId);
        postBody.put("processId", processId);
        RetrofitClient.getInstance()
                .postAsyncFromBody(BaseResult.class, RequestUrl.turndownApply(), postBody, parameter)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 获取重复及中转提醒
     * @param param
     * @param callBack
     */
    public void getRouteRepetitionHint(RouteRepetitionBody param, RxCallBack<RouteRepetitionBean> callBack) {
        // No empty-token check, unlike turndownApply: a missing token is still put into the header
        // map and the request is sent.
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", accessToken);
        // param is passed as a typed body object rather than a string map, so its fields are
        // serialized by RetrofitClient.postAsync.
        RetrofitClient.getInstance()
                .postAsync(RouteRepetitionBean.class, HttpConfig.RequestUrl.getRouteRepetition(), param, map)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

}
