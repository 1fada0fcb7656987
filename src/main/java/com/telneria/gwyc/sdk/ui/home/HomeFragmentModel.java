/*
 * Wraps the home screen's server calls: each method reads the stored access token, puts it in an
 * Authorization header, builds parameters from the logged-in user's company, employee or user id,
 * and hands the request to the shared RetrofitClient. Results arrive asynchronously through the
 * caller's RxCallBack via RxUtils' default subscriber; no method returns data directly. Seven of
 * the nine methods stop with a toast when the token is empty, and then the callback is never
 * invoked, so callers must not wait on it. The hardware and car-apply queries send without that
 * check.
 */
package com.telneria.gwyc.sdk.ui.home;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.CompanyCarApplyInfo;
import com.telneria.gwyc.sdk.entity.DataRouteListHome;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.entity.bean.JinGangAreaDataBean;
import com.telneria.gwyc.sdk.entity.bean.MyDialogBean;
import com.telneria.gwyc.sdk.entity.bean.PeriodBean;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.entity.body.HardwareBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeFragmentModel implements IHomeFragmentModel {
    @Override
    public void getPeriod(RxCallBack<PeriodBean> callBack) {
        // Read fresh on each call, so a token stored after login is used without rebuilding the
        // model.
        String access_token = AccessTokenSP.getInstance().getAccessToken();
        // TextUtils.isEmpty treats null and an empty string alike; either ends the call here with
        // no request sent and no callback.
        if (TextUtils.isEmpty(access_token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        // The token goes in as the raw Authorization value; no scheme prefix is added here.
        headers.put("Authorization", access_token);
        // Left empty: the period endpoint is posted with only the header.
        HashMap<String, String> body_params = new HashMap<>();
        RetrofitClient.getInstance().postAsyncFromBody(PeriodBean.class, HttpConfig.RequestUrl.getPeriodHint(), body_params, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getRouteTips(String employee_id, RxCallBack<RouteTipBean> callBack) {
        String access_token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(access_token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", access_token);
        // The company id comes from UserHelper's current login rather than a parameter, so the
        // tips follow whichever company is logged in.
        String com_id = UserHelper.getInstance().getLoginComId();
        // Passed to postAsyncFromBody in the same way the body maps are in the other post calls.
        HashMap<String, String> query_params = new HashMap<>();
        query_params.put("employeeId", employee_id);
        query_params.put("companyId", com_id);
        RetrofitClient.getInstance().postAsyncFromBody(RouteTipBean.class, HttpConfig.RequestUrl.getRouteInfo(), query_params, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void routeListForAppHome(RxCallBack<DataRouteListHome> callBack) {
        String access_token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(access_token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", access_token);
        String com_id = UserHelper.getInstance().getLoginComId();
        // For getAsync this map is passed as the request's parameters; GET and POST calls build
        // their maps the same way.
        HashMap<String, String> body_params = new HashMap<>();
        body_params.put("companyId", com_id);
        RetrofitClient.getInstance().getAsync(DataRouteListHome.class, HttpConfig.RequestUrl.routeListForAppHome(), body_params, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getMaintainUrl(String employee_id, RxCallBack<RouteTipBean> callBack) {
        String access_token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(access_token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", access_token);
        HashMap<String, String> body_params = new HashMap<>();
        String com_id = UserHelper.getInstance().getLoginComId();
        body_params.put("employeeId", employee_id);
        body_params.put("companyId", com_id);
        // Same parameters and RouteTipBean result type as getRouteTips, but sent to a different
        // endpoint.
        RetrofitClient.getInstance().postAsyncFromBody(RouteTipBean.class, HttpConfig.RequestUrl.getThridUrl(), body_params, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getJinGangAreaData(String code, RxCallBack<JinGangAreaDataBean> callBack) {
        String access_token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(access_token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", access_token);
        String com_id = UserHelper.getInstance().getLoginComId();
        HashMap<String, String> body_params = new HashMap<>();
        body_params.put("companyId", com_id);
        // code is put in as given; HashMap accepts null, so a null code still produces an entry.
        body_params.put("businessCode", code);
        RetrofitClient.getInstance().getAsync(JinGangAreaDataBean.class, HttpConfig.RequestUrl.getJinGangArea(), body_params, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    public void getMyDialog( RxCallBack<MyDialogBean> callBack) {
        String access_token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(access_token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", access_token);
        // Keyed by the user id rather than the company id used by the calls above.
        String userId= UserHelper.getInstance().getUserId();
        HashMap<String, String> body_params = new HashMap<>();
        body_params.put("userId", userId);
        RetrofitClient.getInstance().getAsync(MyDialogBean.class, HttpConfig.RequestUrl.getDialog(), body_params, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    public void getSignDialog(String code, RxCallBack<BaseJsonData> callBack) {
        String access_token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(access_token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", access_token);
        String userId= UserHelper.getInstance().getUserId();
        HashMap<String, String> body_params = new HashMap<>();
        body_params.put("userId", userId);
        body_params.put("code", code);
        // Uses postAsync rather than postAsyncFromBody, and the callback receives a BaseJsonData
        // instead of a specific bean.
        RetrofitClient.getInstance().postAsync(BaseJsonData.class, HttpConfig.RequestUrl.getSignDialog(), body_params, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    public void queryMyBindHardware(RxCallBack<HardwareBean> callBack) {
        // Sends whether or not a token is stored; an empty or null token is still placed in the
        // header.
        String access_token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", access_token);
        String com = UserHelper.getInstance().getLoginComId();
        String staffId = UserHelper.getInstance().getStaffId();
        // A typed HardwareBody carries the company and staff ids plus the literal values 1 and 10,
        // instead of a string map.
        HardwareBody params = new HardwareBody(com, staffId,1,10);
        RetrofitClient.getInstance().postAsync(HardwareBean.class, HttpConfig.RequestUrl.queryMyBindHardware(), params, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    public void getCompanyCarApply(RxCallBack<CompanyCarApplyInfo> callBack) {
        String access_token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", access_token);
        String com = UserHelper.getInstance().getLoginComId();
        String staffId = UserHelper.getInstance().getStaffId();
        Map<String, String> params = new HashMap<>(2);
        params.put("companyId", com);
        // employeeId here is the staff id from UserHelper, whereas getRouteTips and getMaintainUrl
        // take it from the caller.
        params.put("employeeId", staffId);
        RetrofitClient.getInstance().getAsync(CompanyCarApplyInfo.class, HttpConfig.RequestUrl.getCompanyCarApply(), params, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
