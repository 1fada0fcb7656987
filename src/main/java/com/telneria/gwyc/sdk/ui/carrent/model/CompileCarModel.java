/*
 * Network calls for the car-use records screen: two paged record queries and one delete by id.
 * Each method puts the stored access token into an Authorization header and builds a string
 * parameter map. It then fires an asynchronous request through the shared Retrofit client, whose
 * result reaches the callback through the default subscriber. The two queries post the map as a
 * body with postAsyncFromBody, while the delete uses postAsync and parses into a plain BaseResult.
 */
package com.telneria.gwyc.sdk.ui.carrent.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CarRecordBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

import java.util.HashMap;
import java.util.Map;

public class CompileCarModel {

    //获取企业批量可申请的用车记录
    public void getBatchApplyFor(String pageNum, String pageSize, RxCallBack<CarRecordBean> callBack){
        // pageNum and pageSize are passed through as strings, unchanged. The employee id comes
        // from the current user, not from the caller.
        String wycAccessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", wycAccessToken);

        Map<String, String> bodyParam = new HashMap<>();
        String employeeId = GwycUserUtils.getEmployeeId();
        bodyParam.put("pageNum", pageNum);
        bodyParam.put("pageSize", pageSize);
        bodyParam.put("employeeId", employeeId);

        RetrofitClient.getInstance()
                .postAsyncFromBody(CarRecordBean.class, HttpConfig.RequestUrl.getCarApplyForRecord(), bodyParam, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    //编辑页-获取企业可申请的用车记录
    public void getDeleteCarApplyFor(String pageNum, String pageSize, RxCallBack<CarRecordBean> callBack){
        // Same header and parameters as getBatchApplyFor, and only the URL differs. A change to
        // the parameter set has to be made in both methods.
        String wycAccessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", wycAccessToken);

        Map<String, String> bodyParam = new HashMap<>();
        String employeeId = GwycUserUtils.getEmployeeId();
        bodyParam.put("pageNum", pageNum);
        bodyParam.put("pageSize", pageSize);
        bodyParam.put("employeeId", employeeId);

        RetrofitClient.getInstance()
                .postAsyncFromBody(CarRecordBean.class, HttpConfig.RequestUrl.getCarDeleteApplyFor(), bodyParam, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    //删除特定的用车记录
    public void getDeleteChooseCarRecord(String id, RxCallBack<BaseResult> callBack){
        // Only the record id is sent. No page or employee parameters are added here.
        String wycAccessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", wycAccessToken);

        Map<String, String> bodyParam = new HashMap<>();
        bodyParam.put("id", id);

        RetrofitClient.getInstance()
                .postAsync(BaseResult.class, HttpConfig.RequestUrl.getDeleteChooseCarRecord(), bodyParam, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
