/*
 * Sends the approval screen's route queries and route actions to the server. Each public method
 * reads the saved access token and stops with a toast if it is empty. Otherwise it puts the token
 * in an Authorization header, fills a query map and passes both to the shared RetrofitClient. The
 * resulting observable is subscribed through RxUtils' default subscriber wrapped around the
 * caller's RxCallBack, so results reach the caller only through that callback. Most list queries
 * add the logged-in company ID when one exists, while the route-ID calls send only routeId.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataNoApplyFor;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataRuningRoute;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.entity.response.DataReportRoute;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;

/**
 * Has no fields, so one instance can serve any number of calls in any order; ApprovalPresenter
 * creates one and reuses it.
 */
public class ApprovalModel {

    /**
     * 获取行程列表
     *
     * @param beginDate    开始时间
     * @param endDate      结束时间
     * @param applyState   申请单状态
     * @param routeState   行程状态
     * @param expenseState 报销状态
     * @param routeType    行程分类
     * @param employeeId   员工ID
     * @param carInfoId    车辆ID
     * @param pageNum      页数
     * @param callBack
     */
    public void getRouteList(String beginDate, String endDate, String applyState,
                             String routeState, String expenseState, String routeType,
                             String employeeId, String carInfoId, String pageNum,
                             RxCallBack<BaseResult> callBack) {

        // When the token is missing the method returns before any request is built, so callBack is
        // never invoked: the caller gets neither onSuccess nor onFailed and only the toast is
        // shown.
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        // The stored token is used as the header value exactly as read, with nothing added in
        // front of it here.
        headers.put("Authorization", accessToken);

        // The staff ID is required here even when employeeId is supplied, because it is the
        // fallback for employeeId below; an empty value aborts with a toast and, as with the
        // token, no callback.
        String staffId = UserHelper.getInstance().getStaffId();
        if (TextUtils.isEmpty(staffId)) {
            ToastUtils.showLocalToast("员工ID不能为空");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("applyState", applyState);
        params.put("routeState", routeState);
        params.put("expenseState", expenseState);
        params.put("routeType", routeType);
        // An empty or null employeeId falls back to the logged-in staff ID: with employeeId "" and
        // staff ID "E7" the query carries employeeId=E7, while any non-empty value is sent as
        // given.
        params.put("employeeId", TextUtils.isEmpty(employeeId) ? staffId : employeeId);
        params.put("carInfoId", carInfoId);
        params.put("pageNum", pageNum);
        // Page size is fixed at ten rows here, so the caller controls only which page through
        // pageNum.
        params.put("pageSize", "10");

        RetrofitClient.getInstance()
                .getAsync(DataRuningRoute.class, HttpConfig.RequestUrl.getRouteList(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 获取行程审批列表
     *
     * @param beginDate
     * @param endDate
     * @param status
     * @param isMatch
     * @param isTask
     * @param pageNum
     * @param callBack
     */
    public void getUnFinishedRoute(String beginDate, String endDate, String status, String isMatch, String isTask,
                                   String pageNum, RxCallBack<DataApprovalList> callBack) {

        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        // Only the company ID read on the next line is used; the staff ID is not added to this
        // query.
        TextUtils.isEmpty(UserHelper.getInstance().getStaffId());
        String companyId = UserHelper.getInstance().getLoginComId();
        // companyId is added only when the login company ID is non-empty; otherwise the key is
        // left out of the query rather than sent empty.
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        }

        // isMatch is optional: null or empty leaves the key out, which is how ApprovalPresenter's
        // call, passing null, omits it.
        if (!TextUtils.isEmpty(isMatch)) {
            params.put("isMatch", isMatch);
        }
        // These values go into the map without checks, so whatever the caller passes, including
        // null, is what RetrofitClient receives.
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("status", status);
        params.put("isTask", isTask);
        params.put("pageNum", pageNum);
        params.put("pageSize", "10");

        RetrofitClient.getInstance()
                .getAsync(DataApprovalList.class, HttpConfig.RequestUrl.getUnFinishedRoute(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 已办列表
     *
     * @param beginDate
     * @param endDate
     * @param pageNum
     * @param callBack
     */
    public void getFinishedRoute(String beginDate, String endDate,
                                 String pageNum, RxCallBack<DataApprovalList> callBack) {

        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        // The done list carries only company, date range and paging, with no status, match or task
        // filter as the pending list has.
        HashMap<String, String> params = new HashMap<>();
        String companyId = UserHelper.getInstance().getLoginComId();
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        }

        params.put("beginDate", beginDate);
        params.put("endDate", endDate);

        params.put("pageNum", pageNum);
        params.put("pageSize", "10");

        RetrofitClient.getInstance()
                .getAsync(DataApprovalList.class, HttpConfig.RequestUrl.getFinishedRoute(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }


    /**
     * 已办列表
     *
     * @param beginDate
     * @param endDate
     * @param pageNum
     * @param callBack
     */
    public void getNewUnFinishRoute(String beginDate, String endDate, String employeeId, String status,
                                    String carInfoId, String isMatch, String isBusiness,
                                    String pageNum, String pageSize, RxCallBack<ApprovalRouteBean> callBack) {

        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        // Same company rule as the other list calls: the key is present only when the login
        // company ID is non-empty.
        HashMap<String, String> params = new HashMap<>();
        String companyId = UserHelper.getInstance().getLoginComId();
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        }

        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("employeeId", employeeId);
        params.put("status", status);
        params.put("carInfoId", carInfoId);
        params.put("isMatch", isMatch);

        params.put("pageNum", pageNum);
        // Unlike the other list calls, the page size comes from the caller instead of the fixed
        // "10".
        params.put("pageSize", pageSize);
        // isGpsHardware is sent as the constant "0" on every call.
        params.put("isGpsHardware", "0");

        // This query goes to getApprovalRoute(), and the reply is parsed as ApprovalRouteBean.
        RetrofitClient.getInstance()
                .getAsync(ApprovalRouteBean.class, HttpConfig.RequestUrl.getApprovalRoute(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }


    /**
     * 报备
     *
     * @param beginDate
     * @param endDate
     * @param callBack
     */
    public void reportRoute(String beginDate, String endDate, RxCallBack<DataReportRoute> callBack) {

        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        // The report request carries just company and date range, with no paging values.
        HashMap<String, String> params = new HashMap<>();
        String companyId = UserHelper.getInstance().getLoginComId();
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        }

        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        RetrofitClient.getInstance()
                .getAsync(DataReportRoute.class, HttpConfig.RequestUrl.reportRoute(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 补申请单
     *
     * @param routeId
     * @param callBack
     */
    public void getNoApplyFor(String routeId, RxCallBack<DataNoApplyFor> callBack) {

        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        // Route-based calls send routeId as the only parameter, with no company ID.
        params.put("routeId", routeId);

        RetrofitClient.getInstance()
                .getAsync(DataNoApplyFor.class, HttpConfig.RequestUrl.getNoApplFor(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 取消行程
     *
     * @param routeId
     * @param callBack
     */
    public void getCancellaion(String routeId, RxCallBack<DataRouteInfo> callBack) {

        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        params.put("routeId", routeId);

        // Cancelling uses postAsync instead of getAsync with the same single routeId map, and the
        // reply is parsed as DataRouteInfo.
        RetrofitClient.getInstance()
                .postAsync(DataRouteInfo.class, HttpConfig.RequestUrl.cancellation(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 分享
     *
     * @param routeId
     * @param callBack
     */
    public void getShare(String routeId, RxCallBack<BaseResult> callBack) {

        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        params.put("routeId", routeId);

        // Sharing uses postAsyncFromBody, a different client method from the cancel call's
        // postAsync, with the same single routeId parameter.
        RetrofitClient.getInstance()
                .postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.routeShare(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
