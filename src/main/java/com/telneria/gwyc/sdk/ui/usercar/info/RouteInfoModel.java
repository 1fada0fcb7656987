/*
 * Issues the route-info HTTP requests, one method per endpoint, each sending the stored access
 * token as the Authorization header. Each method passes the response to the caller's RxCallBack
 * through RxUtils' default subscriber. Every method first checks the token; if it is empty, the
 * method shows a "login expired, please log in again" toast and returns without calling back, so
 * the callback gets neither success nor failure. The verbs differ: detail, trace, no-apply-for,
 * point update and refund mileage use getAsync; removal and company tips use postAsyncFromBody;
 * cancellation uses postAsync.
 */
package com.telneria.gwyc.sdk.ui.usercar.info;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataDeleteRoute;
import com.telneria.gwyc.sdk.entity.DataNoApplyFor;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataTrack;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RouteInfoModel {
    public void getRouteDetail(String routeId, RxCallBack<DataRouteInfo> back) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        // A null or empty token ends the call here with only a toast, so a presenter waiting on
        // the callback never hears back; the same guard opens every method below.
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization",accessToken);
        Map<String, String> params = new HashMap<>();
        params.put("routeId", routeId);
        // Subscribing starts the request; the default subscriber hands the parsed result to
        // back.onSuccess and errors to back.onFailed.
        RetrofitClient.getInstance().getAsync(DataRouteInfo.class, HttpConfig.RequestUrl.getRouteDetail(), params, headMap)
                  .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    public void removeRouteSubById(String routeId, String routeSubId, RxCallBack<DataDeleteRoute> back) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization",accessToken);
        Map<String, String> params = new HashMap<>();
        params.put("routeId", routeId);
        // Both ids are always put, even if null, because HashMap accepts null values.
        params.put("routeSubId", routeSubId);
        RetrofitClient.getInstance().postAsyncFromBody(DataDeleteRoute.class, HttpConfig.RequestUrl.removeRouteSubById(), params, headMap)
                  .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    public void getTraceByRoute(String routeId, String routeSubId, RxCallBack<DataTrack> back) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization",accessToken);
        Map<String, String> params = new HashMap<>();
        params.put("routeId", routeId);
        // The sub-route id is optional here: null or "" leaves params as just {routeId}, while "7"
        // adds routeSubId=7.
        if(!TextUtils.isEmpty(routeSubId)){
            params.put("routeSubId", routeSubId);
        }
        RetrofitClient.getInstance().getAsync(DataTrack.class, HttpConfig.RequestUrl.getTraceByRoute(), params, headMap)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    public void getNoApplyFor(String routeId, RxCallBack<DataNoApplyFor> rxCallBack){
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization",accessToken);
        Map<String, String> params = new HashMap<>();
        params.put("routeId", routeId);
        RetrofitClient.getInstance().getAsync(DataNoApplyFor.class, HttpConfig.RequestUrl.getNoApplFor(), params,headMap)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    /**
     * routeType is never read; the request is keyed only by the company id.
     */
    public void getRouteTips(String routeType , RxCallBack<RouteTipBean> rxCallBack){
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization",accessToken);
        // The company comes from the logged-in session rather than from the arguments, and is
        // posted to the company unit price endpoint.
        String comId = UserHelper.getInstance().getLoginComId();
        Map<String, String> params = new HashMap<>();
        params.put("companyId", comId);
        RetrofitClient.getInstance().postAsyncFromBody(RouteTipBean.class, HttpConfig.RequestUrl.getCompanyUnitPrice(), params,headMap)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    public void getCancellaion(String routeId, RxCallBack<DataRouteInfo> rxCallBack){
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization",accessToken);
        Map<String, String> params = new HashMap<>();
        params.put("routeId", routeId);
        // Uses postAsync rather than postAsyncFromBody, and the reply is parsed as DataRouteInfo
        // like the detail request.
        RetrofitClient.getInstance().postAsync(DataRouteInfo.class, HttpConfig.RequestUrl.cancellation(), params,headMap)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    // 更新路线点信息
    public void updatePoint(String routeId, String routeSubId,boolean mapMatch, RxCallBack<BaseResult> rxCallBack){
        // Unlike getTraceByRoute, routeSubId is put unconditionally here, so an empty sub-route id
        // is still sent.
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization",accessToken);
        Map<String, String> params = new HashMap<>();
        params.put("routeId", routeId);
        params.put("routeSubId", routeSubId);
        // The flag travels as text, so true becomes "true".
        params.put("isMapMatch", String.valueOf(mapMatch));
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.updatePoint(), params,headMap)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }
    // 提交报销里程
    public void commitRefundMileage(String routeId, String expenseRoad, RxCallBack<BaseResult> rxCallBack){
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization",accessToken);
        Map<String, String> params = new HashMap<>();
        params.put("routeId", routeId);
        params.put("expenseRoad", expenseRoad);
        // The mileage submission goes out through getAsync, with expenseRoad passed through
        // exactly as given.
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.commitRefundMileage(), params,headMap)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

}
