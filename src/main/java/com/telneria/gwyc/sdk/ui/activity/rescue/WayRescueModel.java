/*
 * Builds and sends the rescue booking requests: lookup of rescue services and car types, the
 * current order, price and mileage estimates, and starting a rescue. Each method reads the access
 * token first and stops with a toast asking the user to log in again when it is empty. Otherwise
 * it sends string parameters, with the token in an Authorization header, to an endpoint taken from
 * HttpConfig.RequestUrl. Replies reach the caller through RxUtils.getDefaultSubscriber wrapping
 * the supplied RxCallBack. The methods keep no state between calls.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CarInfoBean;
import com.telneria.gwyc.sdk.entity.bean.PredictMoneyBean;
import com.telneria.gwyc.sdk.entity.bean.RescueOrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.RescueServiceBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WayRescueModel implements IWayRescueModel {


    @Override
    public void lookRescueServiceType(String employeeId, RxCallBack<RescueServiceBean> rxCallBack) {
        // The token is read on every call, so a token saved after login is picked up by the next
        // request.
        String token = AccessTokenSP.getInstance().getAccessToken();
        // TextUtils.isEmpty is true for both null and "", and on that path rxCallBack is never
        // called, so the presenter's view hears nothing apart from the toast.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        //设置Header
        Map<String, String> headers = new HashMap<>();
        // The token is sent as stored, with no prefix added here.
        headers.put("Authorization", token);
        //设置请求参数
        Map<String, String> params = new HashMap<>();
        // The employeeId argument is sent under the companyId key.
        params.put("companyId", employeeId);
        // The only method in this class that sends through postAsync.
        RetrofitClient.getInstance().postAsync(RescueServiceBean.class,
                HttpConfig.RequestUrl.getRescueService(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void lookAllocationCarType(String employeeId, RxCallBack<CarInfoBean> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        //设置Header
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        //设置请求参数
        Map<String, String> params = new HashMap<>();
        params.put("employeeId", employeeId);
        // The only method in this class that sends through getAsync.
        RetrofitClient.getInstance().getAsync(CarInfoBean.class,
                HttpConfig.RequestUrl.getAllocationCarType(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void lookOrderForming(String employeeId, String nature, RxCallBack<OrderFormDetailBody> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        //设置Header
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        //设置请求参数
        Map<String, String> params = new HashMap<>();
        // The keys differ from the argument names: employeeId is sent as companyId, and nature is
        // sent as employeeId.
        params.put("companyId", employeeId);
        params.put("employeeId", nature);
        RetrofitClient.getInstance().postAsyncFromBody(OrderFormDetailBody.class,
                HttpConfig.RequestUrl.getOrderForming(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void lookPredictMoney(String employeeId, String rescueCompanyId, String rescueType, String distance, String isTugTruck, RxCallBack<PredictMoneyBean> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        //设置Header
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        //设置请求参数
        Map<String, String> params = new HashMap<>();
        params.put("employeeId", employeeId);
        // Argument and key names differ: rescueCompanyId goes under resuceId, distance under
        // expectMiles and isTugTruck under isCrane. Every value is a String, so callers must
        // format numbers and flags before calling.
        params.put("resuceId", rescueCompanyId);
        params.put("resuceType", rescueType);
        params.put("expectMiles", distance);
        params.put("isCrane", isTugTruck);
        RetrofitClient.getInstance().postAsyncFromBody(PredictMoneyBean.class,
                HttpConfig.RequestUrl.getPredictMoney(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void queryPredictMileage(List<String> geoLocation, RxCallBack<BaseResult> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        //设置Header
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        //设置请求参数
        RetrofitClient.getInstance().postJsonStringList(BaseResult.class,
                HttpConfig.RequestUrl.getPredictMileage(), geoLocation, headers)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void startRescue(String companyId, String employeeId, String rescueType, String caseLocation, String caseLocationShow, String caseDestLocation, String caseDestLocationShow, String vehicleNo, String vehicleType, String problemType, String isCrane, String expectMiles, String expectPrice, String isRead, RxCallBack<RescueOrderFormBean> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        //设置Header
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        //设置请求参数
        Map<String, String> params = new HashMap<>();
        // Each of the fourteen arguments goes under a key of the same name, except rescueType,
        // which is sent as resuceType.
        params.put("companyId", companyId);
        params.put("employeeId", employeeId);
        params.put("resuceType", rescueType);
        params.put("caseLocation", caseLocation);
        params.put("caseLocationShow", caseLocationShow);
        params.put("caseDestLocation", caseDestLocation);
        params.put("caseDestLocationShow", caseDestLocationShow);
        params.put("vehicleNo", vehicleNo);
        params.put("vehicleType", vehicleType);
        params.put("problemType", problemType);
        params.put("isCrane", isCrane);
        params.put("expectMiles", expectMiles);
        params.put("expectPrice", expectPrice);
        params.put("isRead", isRead);
        // The reply is read as a RescueOrderFormBean and handed to the presenter's startRescue
        // callback.
        RetrofitClient.getInstance().postAsyncFromBody(RescueOrderFormBean.class,
                HttpConfig.RequestUrl.getStartRescue(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }
}
