/*
 * Issues the car application record requests for the current staff member. Each method reads the
 * access token from AccessTokenSP into an Authorization header, builds a parameter map and posts
 * it through RetrofitClient. The parsed result goes to the given RxCallBack through RxUtils'
 * default subscriber, and nothing is kept between calls.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent.model;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CarRecordBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;
import java.util.Map;

public class CompileCarModel {

    /**
     * Posts pageNum, pageSize and the logged-in staff id as the request body; pageNum and pageSize
     * are passed through as strings without any checks.
     */
    public void getBatchApplyFor(String pageNum, String pageSize, RxCallBack<CarRecordBean> callBack){
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Authorization", accessToken);
        Map<String, String> map = new HashMap<>();
        String staffId = UserHelper.getInstance().getStaffId();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("employeeId",staffId);
        RetrofitClient.getInstance().postAsyncFromBody(CarRecordBean.class, HttpConfig.RequestUrl.getCarApplyForRecord(),map,stringMap).
        subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
    /**
     * Builds the same paged body as getBatchApplyFor and differs only in the endpoint,
     * getCarDeleteApplyFor, so both results parse into CarRecordBean.
     */
    public void getDeleteCarApplyFor(String pageNum, String pageSize, RxCallBack<CarRecordBean> callBack){
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Authorization", accessToken);
        Map<String, String> map = new HashMap<>();
        String staffId = UserHelper.getInstance().getStaffId();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("employeeId",staffId);
        RetrofitClient.getInstance().postAsyncFromBody(CarRecordBean.class, HttpConfig.RequestUrl.getCarDeleteApplyFor(),map,stringMap).
                subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Deletes one record by id with postAsync rather than the body-posting variant the two paged
     * queries use, and expects only a BaseResult back.
     */
    public void getDeleteChooseCarRecord(String id,RxCallBack<BaseResult> callBack){
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Authorization", accessToken);
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.getDeleteChooseCarRecord(),map,stringMap).
        subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

}
