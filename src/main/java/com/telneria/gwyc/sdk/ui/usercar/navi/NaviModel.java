/*
 * Wraps the trip-related HTTP calls: begin, continue, suspend and end a route, fetch the running
 * route, report the current location, correct a route from a trajectory, upload track points and
 * read a system dictionary entry. Every method first reads the stored access token and returns
 * without sending anything, and without invoking the callback, when it is null or empty; all but
 * getUploadLocationIntervalConfig also show a re-login toast. The token goes in the Authorization
 * header, and each request is made through RetrofitClient and subscribed with a subscriber that
 * RxUtils builds from the caller's RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.usercar.navi;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataRuningRoute;
import com.telneria.gwyc.sdk.entity.DataSuspenRoute;
import com.telneria.gwyc.sdk.entity.DataSystemDictionary;
import com.telneria.gwyc.sdk.entity.bean.AmendRouteBean;
import com.telneria.gwyc.sdk.entity.body.AmendRouteBody;
import com.telneria.gwyc.sdk.entity.body.EndRouteAndGetDetailBody;
import com.telneria.gwyc.sdk.entity.body.NaviBeginRouteBody;
import com.telneria.gwyc.sdk.entity.body.TrackPointBody;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.entity.request.NaviContinueBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NaviModel {


    /**
     * Posts the caller's body unchanged and parses the reply as DataNaviBegin, the same response
     * type that continueRoute uses.
     */
    public void beginRoute(NaviBeginRouteBody body, RxCallBack<DataNaviBegin> callBack) {

        String token = AccessTokenSP.getInstance().getAccessToken();
        // TextUtils.isEmpty treats null and "" alike, so a missing token also ends here; a caller
        // waiting on the callback gets no response in that case.
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);
        RetrofitClient.getInstance().postAsync(DataNaviBegin.class,
                HttpConfig.RequestUrl.beginRoute(), body, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));

    }



    /**
     * Posts the end-of-route body and parses the reply as DataNaviEnd, which carries the route
     * detail.
     */
    public void endRouteAndGetDetail(EndRouteAndGetDetailBody body, RxCallBack<DataNaviEnd> callBack) {

        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }


        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);
        RetrofitClient.getInstance().postAsync(DataNaviEnd.class,
                HttpConfig.RequestUrl.endRouteAndGetDetail(), body, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));

    }


    /**
     * 获取正在运行的路线
     */

    public void getRunningRoute(RxCallBack<DataRuningRoute> callBack) {
        // token不存在时提示重新登录
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);

        HashMap<String, String> paramMap = new HashMap<>();

        String comID = UserHelper.getInstance().getLoginComId();
        // companyId is only added when the login company id is non-empty; otherwise the GET goes
        // out with no parameters.
        if (!TextUtils.isEmpty(comID)){
            paramMap.put("companyId", comID);
        }

        RetrofitClient.getInstance().getAsync(DataRuningRoute.class, HttpConfig.RequestUrl.getRunningRoute(), paramMap, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));

    }

    /**
     * 继续行程
     */
    public void continueRoute(NaviContinueBody body, RxCallBack<DataNaviBegin> callBack) {

        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);
        // Same request shape as beginRoute but to the continue URL, with a NaviContinueBody.
        RetrofitClient.getInstance().postAsync(DataNaviBegin.class,
                HttpConfig.RequestUrl.continueRoute(), body, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));

    }

    /**
     * 暂停行程
     */
    public void suspendRoute(String routeID,String endAddress, String loation, RxCallBack<DataSuspenRoute> callBack) {

        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);


        // The three values are sent as a string map through postAsyncFromBody, unlike the other
        // posts here; the loation argument is sent under the key endLocal.
        HashMap<String, String> param = new HashMap<>();
        param.put("routeId", routeID);
        param.put("endAddress", endAddress);
        param.put("endLocal", loation);



        RetrofitClient.getInstance().postAsyncFromBody(DataSuspenRoute.class,
                HttpConfig.RequestUrl.suspendRoute(), param, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));


    }





    public void sendCurrentLocation(String routeId, String curAddress,
                                    double curLon, double curLat, RxCallBack<BaseResult> callBack) {

        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }


        // The location is sent as longitude first, then a comma, then latitude, each passed
        // through FormatUtils.formatNumber6.
        String curLocal =FormatUtils.formatNumber6(curLon)+","+FormatUtils.formatNumber6(curLat);

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("routeId", routeId);
        paramMap.put("curAddress", curAddress);
        paramMap.put("curLocal", curLocal);

        // The parameter map itself is posted as the body, and the reply is parsed as a plain
        // BaseResult.
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.sendCurrentLocation(),
                paramMap, headerMap).subscribe(RxUtils.getDefaultSubscriber(callBack));

    }



    public void getAmendRoute(String routeId, String beginLocal, long beginTime, List<String> currentLocalList,
                              RxCallBack<AmendRouteBean> callBack) {

        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);

        List<AmendRouteBody.RouteBody> currentList = new ArrayList<>();
        // Each trajectory string becomes one RouteBody with that location, in list order; an empty
        // list sends an empty trajectory, and a null list throws NullPointerException here before
        // any request is made.
        for (String currentLocal:currentLocalList){
            AmendRouteBody.RouteBody body = new AmendRouteBody.RouteBody();
            body.setLocation(currentLocal);
            currentList.add(body);
        }


        // beginLocal is sent as runRoad and beginTime as useTime alongside the route id and the
        // trajectory.
        AmendRouteBody body = new AmendRouteBody();
        body.setRouteId(routeId);
        body.setRunRoad(beginLocal);
        body.setUseTime(beginTime);
        body.setTrajectory(currentList);

        RetrofitClient.getInstance().postAsync(AmendRouteBean.class,
                HttpConfig.RequestUrl.routeAmend(), body, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));

    }




    public void uploadTrace(TrackPointBody body, RxCallBack<BaseResult> callback){
        final String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);

        // The JSON body and a separator line are written to the track log before posting, so the
        // log records every upload attempt whether or not the request succeeds.
        LogUtil.writeTrack(new Gson().toJson(body)+"\n---------------\n");
        RetrofitClient.getInstance().postAsync(BaseResult.class,
                HttpConfig.RequestUrl.uploadTrace(), body, headerMap).subscribe(RxUtils.getDefaultSubscriber(callback));
    }


    public void getUploadLocationIntervalConfig(String type, String key,RxCallBack<BaseResponseData<List<DataSystemDictionary>>> callback){
        final String token = AccessTokenSP.getInstance().getAccessToken();
        // Unlike the other methods, an empty token here returns silently, with no toast.
        if (TextUtils.isEmpty(token)){
            return;
        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", type);
        paramMap.put("key", key);

        // The response type is a generic list, so it is passed as a TypeToken type rather than a
        // Class.
        RetrofitClient.getInstance().getAsync(  new TypeToken<BaseResponseData<List<DataSystemDictionary>>>(){}.getType(),
                HttpConfig.RequestUrl.getSystemDictionaryData(), paramMap, headerMap).subscribe(RxUtils.getDefaultSubscriber(callback));

    }



}
