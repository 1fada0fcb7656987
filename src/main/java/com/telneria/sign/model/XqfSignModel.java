/*
 * Sends the sign-in network requests through RetrofitClient, each reading the employee code from
 * ApplicationCache and delivering the reply to the given RxCallBack through
 * RxUtils.getDefaultSubscriber. add posts a request body, while the three reads use GET.
 * getMonthRecord and getTimes write signDate and the employee code directly into the URL query
 * string.
 */
package com.telneria.sign.model;

import android.os.Build;

import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.config.HttpConfig;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;
import com.telneria.sign.IXqfSign;
import com.telneria.sign.bean.XqfAddBean;
import com.telneria.sign.bean.XqfGetDayRecord;
import com.telneria.sign.bean.XqfGetMonthRecord;
import com.telneria.sign.bean.XqfGetTimes;

import java.util.Map;

import okhttp3.RequestBody;

public class XqfSignModel implements IXqfSign.IModel {

    @Override
    public void add(String address, String addressDetail, double longitude, double latitude, String signIp, RxCallBack<XqfAddBean> callBack) {
        // Longitude and latitude become strings by concatenation, so 120.5 is sent as "120.5".
        // deviceType is the device model from Build.MODEL.
        RequestBody body = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("address", address)
                .put("addressDetail", addressDetail)
                .put("longitude", longitude + "")
                .put("latitude", latitude + "")
                .put("signIp", signIp)
                .put("deviceType", Build.MODEL + "")
                .buildRequestBody("add");
        // Posts to BASE_URL_API plus the sign/add path, and success or failure reaches the caller
        // only through callBack.
        RetrofitClient.getInstance().postAsync(XqfAddBean.class,
                HttpConfig.BASE_URL_API + "hrm-assessment/sign/add", body)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getDayRecord(String employeeCode, RxCallBack<XqfGetDayRecord> callBack) {
        // The employee code comes from ApplicationCache, not from the employeeCode argument, and
        // is handed to getAsync as a query map.
        Map map = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .build();
        RetrofitClient.getInstance().getAsync(XqfGetDayRecord.class,
                HttpConfig.BASE_URL_API + "hrm-assessment/sign/get_day_record", map)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getMonthRecord(String employeeCode, String signDate, RxCallBack<XqfGetMonthRecord> callBack) {
        RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("signDate", signDate)
                .build();
        // Values are appended as-is, with no URL encoding here. An empty signDate yields
        // "signDate=&employeeCode=" followed by the cached code.
        RetrofitClient.getInstance().getAsync(XqfGetMonthRecord.class,
                HttpConfig.BASE_URL_API + "hrm-assessment/sign/get_month_record?signDate=" + signDate + "&employeeCode=" + ApplicationCache.getUserCenterInfo().employeeCode)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getTimes(String signDate, RxCallBack<XqfGetTimes> callBack) {
        RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("signDate", signDate)
                .build();
        // Built the same way as the month-record URL, but against sign/get_times, and parsed into
        // XqfGetTimes.
        RetrofitClient.getInstance().getAsync(XqfGetTimes.class,
                HttpConfig.BASE_URL_API + "hrm-assessment/sign/get_times?signDate=" + signDate + "&employeeCode=" + ApplicationCache.getUserCenterInfo().employeeCode)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
