/*
 * Issues the oil feature's authenticated HTTP requests. Each method first reads the access token;
 * if it is empty, the method shows a local toast and returns without ever invoking the callback.
 * Otherwise it sends the token as the Authorization header, builds a string parameter map, takes
 * the endpoint from HttpConfig.RequestUrl and subscribes RxUtils' default subscriber, so the
 * RxCallBack receives the outcome. The class has no fields, so calls share no state and can run in
 * any order.
 */
package com.telneria.gwyc.sdk.ui.activity.oil;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataCity;
import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.DataOilGun;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataOilTypeList;
import com.telneria.gwyc.sdk.entity.DataOperComInfo;
import com.telneria.gwyc.sdk.entity.DataSearchOil;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OilModel {
    public void getByStationId(String stationId, String channelId, RxCallBack<DataOilGun> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        params.put("stationId", stationId);
        params.put("channelId", channelId);
        String url = HttpConfig.RequestUrl.getByStationId();
        // Uses the GET helper, whereas getOilInfo, searchAroundOilStation and oilTypeList send
        // their maps through postAsyncFromBody.
        RetrofitClient.getInstance().getAsync(DataOilGun.class, url, params, headers)
                .subscribe(RxUtils.<DataOilGun>getDefaultSubscriber(rxCallBack));
    }

    public void getOilInfo(String curLoc, String code, RxCallBack<DataOilInfo> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        params.put("curLoc", curLoc);
        params.put("code", code);
        String url = HttpConfig.RequestUrl.getOilInfo();
        RetrofitClient.getInstance().postAsyncFromBody(DataOilInfo.class, url, params, headers)
                .subscribe(RxUtils.<DataOilInfo>getDefaultSubscriber(rxCallBack));
    }

    public void searchAroundOilStation(String oilType, String tripType, String airportKey, String lastCursor, RxCallBack<DataSearchOil> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        params.put("oilType", oilType);
        // tripType is sent under both curLocation and location, and airportKey is sent as radius,
        // so callers must pass values in the form those server fields expect.
        params.put("curLocation", tripType);
        params.put("location", tripType);
        params.put("radius", airportKey);
        // lastCursor is sent as page; OilPresenter always passes "1".
        params.put("page", lastCursor);
        // offset is the fixed string "100" for every search, and callers cannot change it.
        params.put("offset", "100");
        String url = HttpConfig.RequestUrl.searchAroundOilStation();
        RetrofitClient.getInstance().postAsyncFromBody(DataSearchOil.class, url, params, headers)
                .subscribe(RxUtils.<DataSearchOil>getDefaultSubscriber(rxCallBack));
    }

    public void oilTypeList( RxCallBack<DataOilTypeList> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        // Left empty: this endpoint gets no parameters beyond the Authorization header.
        Map<String, String> params = new HashMap<>();

        String url = HttpConfig.RequestUrl.oilTypeList();
        RetrofitClient.getInstance().postAsyncFromBody(DataOilTypeList.class, url, params, headers)
                .subscribe(RxUtils.<DataOilTypeList>getDefaultSubscriber(rxCallBack));
    }

    public void getCarInfoByPlateNumberList(String plateNumberList, RxCallBack<DataOilCard> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            return;
        }
        String loginComId = UserHelper.getInstance().getLoginComId();
        // A missing company id returns silently, with no toast and no callback, so the caller
        // hears neither success nor failure.
        if (TextUtils.isEmpty(loginComId)) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        params.put("plateNumberList", plateNumberList);
        params.put("companyId", loginComId);
        String url = HttpConfig.RequestUrl.getCarInfoByPlateNumberList();
        // Uses postAsync rather than the postAsyncFromBody helper that the other POST calls here
        // use.
        RetrofitClient.getInstance().postAsync(DataOilCard.class, url, params, headers)
                .subscribe(RxUtils.<DataOilCard>getDefaultSubscriber(rxCallBack));
    }

    public void queryOperCompanyInfo(RxCallBack<DataOperComInfo> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            return;
        }
        String loginComId = UserHelper.getInstance().getLoginComId();
        if (TextUtils.isEmpty(loginComId)) {
            // Here a missing company id is reported with a toast saying a company id is required,
            // but the callback still never runs.
            ToastUtils.showLocalToast("必须要有企业id");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        params.put("companyId", loginComId);

        String url = HttpConfig.RequestUrl.queryOperCompanyInfo();
        RetrofitClient.getInstance().getAsync(DataOperComInfo.class, url, params, headers)
                .subscribe(RxUtils.<DataOperComInfo>getDefaultSubscriber(rxCallBack));
    }

    public void getPopularCities( RxCallBack<DataCity> rxCallBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        String url = HttpConfig.RequestUrl.getPopularCities();
        // null is passed in place of a parameter map, since only the Authorization header is sent.
        RetrofitClient.getInstance().getAsync(DataCity.class, url, null, headers)
                .subscribe(RxUtils.<DataCity>getDefaultSubscriber(rxCallBack));
    }
}
