/*
 * Wraps the network calls behind the address-search screen. Each public method reads the access
 * token and user identifiers from shared singletons, builds an Authorization header map and a
 * string-to-string body, and subscribes the request to the caller's RxCallBack through RxUtils'
 * default subscriber. Several methods first check a required identifier; when it is empty they
 * show a local toast and return without ever invoking the callback, so a caller must not wait on
 * it in that case. The first four methods use getAsync with a plain result class, while the
 * commonly-used-address pair posts a body and describes its generic response with a TypeToken. No
 * state is kept between calls.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarDredgeBean;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.entity.response.CommonlyUseAddress;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class SearchAddressModel {

    /**
     * Asks for the use-car service info of the logged-in company. The token goes into the header
     * even when it is empty, but an empty company id stops the request before it is built.
     */
    public void getUseCarServe(RxCallBack<UseCarDredgeBean> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        String companyId = UserHelper.getInstance().getLoginComId();
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.showLocalToast("您未加入企业");
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        body.put("companyId",companyId);
        // The body map is handed to getAsync as the request's parameter map, and the response is
        // parsed into UseCarDredgeBean.
        RetrofitClient.getInstance().getAsync(UseCarDredgeBean.class, HttpConfig.RequestUrl.getUseCarServeInfo(), body, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Fetches the cars the current staff member may use, keyed by employeeId. An empty staff id
     * shows a toast and returns, so the callback is never called.
     */
    public void getCanUseCar(RxCallBack<CanUseCarBean> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        String staffId = UserHelper.getInstance().getStaffId();
        if (TextUtils.isEmpty(staffId)) {
            ToastUtils.showLocalToast("员工id为空");
            return;
        }

        HashMap<String, String> body = new HashMap<>();
        body.put("employeeId", staffId);
        RetrofitClient.getInstance().getAsync(CanUseCarBean.class, HttpConfig.RequestUrl.getCanUseCarList(), body,
                headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }


    /**
     * This is the only method here that checks the token before anything else; an empty token
     * aborts with a re-login toast.
     */
    public void getCompanyCarNum(RxCallBack<CompanyCarNumBean> callBack){
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        // The user id is read from getUserInfo().getId(), whereas the address methods below use
        // UserHelper.getUserId().
        String userId = UserHelper.getInstance().getUserInfo().getId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showLocalToast("用户id为空");
            return;
        }

        HashMap<String, String> body = new HashMap<>();
        body.put("userId", userId);
        RetrofitClient.getInstance().getAsync(CompanyCarNumBean.class
                , HttpConfig.RequestUrl.getGroupCompanyList(), body,
                headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * No identifier checks here: companyId goes into the body exactly as given, and because
     * HashMap accepts null values, a null id is put as-is.
     */
    public void setLoginCompany(String companyId,RxCallBack<BaseResult> callBack){
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        HashMap<String, String> body = new HashMap<>();

        body.put("companyId",companyId);

        RetrofitClient.getInstance().getAsync(BaseResult.class,
                HttpConfig.RequestUrl.setLoginCompany(), body, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }


    /**
     * Only userId is required. companyId and employeeId are still put in the body even when they
     * are empty or null.
     */
    public void getCommonlyUseAddress(RxCallBack<BaseResponseData<CommonlyUseAddress>> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        String companyId = UserHelper.getInstance().getLoginComId();
        String staffId = UserHelper.getInstance().getStaffId();
        String userId = UserHelper.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showLocalToast("用户id为空");
            return;
        }

        HashMap<String, String> body = new HashMap<>();
        body.put("companyId", companyId);
        body.put("employeeId", staffId);
        body.put("userId", userId);
        // The anonymous TypeToken subclass keeps BaseResponseData<CommonlyUseAddress> available at
        // runtime, so the nested generic type can be parsed; a Class object alone would lose the
        // type argument.
        RetrofitClient.getInstance().postAsyncFromBody(new TypeToken<BaseResponseData<CommonlyUseAddress>>() {
        }.getType(), HttpConfig.RequestUrl.getCommonlyUseAddress(), body, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * @param latitudeHome  纬度
     * @param longitudeHome 经度
     */
    public void updateCommonlyUseAddress(String id, String addressHomeId, String addressHome,
                                         double latitudeHome, double longitudeHome, String addressCompanyId, String addressCompany,
                                         double latitudeCompany, double longitudeCompany, RxCallBack<BaseResponseData<CommonlyUseAddress>> callBack) {
        // Callers update one side at a time and pass null id and name with zero coordinates for
        // the side they are not changing.
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        String companyId = UserHelper.getInstance().getLoginComId();
        String staffId = UserHelper.getInstance().getStaffId();
        String userId = UserHelper.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showLocalToast("用户id为空");
            return;
        }

        // A side's location string is built only when both its POI id and its name are non-empty.
        // Otherwise it stays null, so the zero coordinates passed as filler for the unchanged side
        // are never formatted into a location.
        String home = null;
        if (!TextUtils.isEmpty(addressHomeId) && !TextUtils.isEmpty(addressHome)) {
            home = LatLngUtils.getLngLatStr2(latitudeHome, longitudeHome);
        }

        String company = null;
        if (!TextUtils.isEmpty(addressCompanyId) && !TextUtils.isEmpty(addressCompany)) {
            company = LatLngUtils.getLngLatStr2(latitudeCompany, longitudeCompany);
        }

        // Every key is put even when its value is null, so the body always carries the same ten
        // keys.
        HashMap<String, String> body = new HashMap<>();
        body.put("companyId", companyId);
        body.put("employeeId", staffId);
        body.put("userId", userId);

        // id is passed straight through from the presenter and may be null.
        body.put("id", id);
        body.put("addressHomeId", addressHomeId);
        body.put("addressHome", addressHome);
        body.put("addressHomeLocal", home);
        body.put("addressCompanyId", addressCompanyId);
        body.put("addressCompany", addressCompany);
        body.put("addressCompanyLocal", company);
        RetrofitClient.getInstance().postAsyncFromBody(new TypeToken<BaseResponseData<CommonlyUseAddress>>() {
        }.getType(), HttpConfig.RequestUrl.updateCommonlyUseAddress(), body, headers).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

}
