/*
 * Adds two authorized requests to the inherited going-out requests. One asks for the predicted
 * mileage of a list of trip points, posted as a JSON string list. The other binds a car to an
 * employee, posted as a map. Both take their header from authorization() and pass the parsed
 * result to the caller's callback through the default subscriber.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.IsDriveCarBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;
import java.util.List;

/**
 * The going-out requests, plus the predicted mileage of a list of trip points and the setting of
 * the car the driver is using.
 */
public class UseCarModel extends GoingOutModel implements IUseCarModel {

    @Override
    public void getQueryPredictMileage(List<String> points, RxCallBack<BaseResult> callBack) {
        RetrofitClient.getInstance().postJsonStringList(BaseResult.class, HttpConfig.RequestUrl.getPredictMileage(),
                points, authorization()).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Both ids go into the map as given; a null id is put in the map as null.
     */
    public void setDriveCarInfo(String employeeId, String carId, RxCallBack<IsDriveCarBean> callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("employeeId", employeeId);
        params.put("carId", carId);
        RetrofitClient.getInstance().postAsyncMap(IsDriveCarBean.class, HttpConfig.RequestUrl.setDriveCar(), params, authorization())
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Builds a new header map on each call, so each request carries the access token stored at the
     * moment it is sent.
     */
    private static HashMap<String, String> authorization() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", AccessTokenSP.getInstance().getAccessToken());
        return header;
    }
}
