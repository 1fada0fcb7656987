/*
 * Issues four authenticated requests for company and car data through RetrofitClient.getAsync.
 * Each method reads the stored access token into an Authorization header, puts one id into the
 * query parameters and subscribes with RxUtils' default subscriber, which hands the parsed result
 * class to the caller's RxCallBack. When a required id is missing, a method shows a toast and
 * returns without touching the callback, so a caller waiting on it gets no response at all.
 */
package com.telneria.gwyc.sdk.helper;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarDredgeBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;

public class SearchAddressModel {

    public void getUseCarServe(RxCallBack<UseCarDredgeBean> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        // The token is sent as the raw header value with no prefix; this method does not check it
        // for emptiness.
        headers.put("Authorization", accessToken);

        String loginComId = UserHelper.getInstance().getLoginComId();
        // A missing company id means no request and no callback invocation, only the toast.
        if (TextUtils.isEmpty(loginComId)) {
            ToastUtils.showLocalToast("您未加入企业");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", loginComId);

        // The class argument tells the client which type to parse the response into.
        RetrofitClient.getInstance().getAsync(UseCarDredgeBean.class, HttpConfig.RequestUrl.getUseCarServeInfo(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    public void getCanUseCar(RxCallBack<CanUseCarBean> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        // The staff id is sent under the parameter name employeeId.
        String staffId = UserHelper.getInstance().getStaffId();
        if (TextUtils.isEmpty(staffId)) {
            ToastUtils.showLocalToast("员工id为空");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("employeeId", staffId);

        RetrofitClient.getInstance().getAsync(CanUseCarBean.class, HttpConfig.RequestUrl.getCanUseCarList(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    public void getCompanyCarNum(RxCallBack<CompanyCarNumBean> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        // Only this method rejects an empty token before building the request.
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        // The user id comes from the cached user info object and is sent as userId.
        String userId = UserHelper.getInstance().getUserInfo().getId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showLocalToast("用户id为空");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);

        RetrofitClient.getInstance().getAsync(CompanyCarNumBean.class, HttpConfig.RequestUrl.getGroupCompanyList(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    public void setLoginCompany(String companyId, RxCallBack<BaseResult> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);


        HashMap<String, String> params = new HashMap<>();
        // companyId is passed through unchecked, so null or empty values reach the request as
        // given.
        params.put("companyId", companyId);

        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.setLoginCompany(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

}
