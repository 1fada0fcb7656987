/*
 * Declares the model-side requests of the rescue flow: price inquiry, assigned vehicle type, route
 * mileage, rescue service lookup, starting a rescue, and viewing an order by number. Each method
 * takes its inputs as strings or a list and hands its result to an RxCallBack instead of returning
 * it, so callers receive responses asynchronously.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CarInfoBean;
import com.telneria.gwyc.sdk.entity.bean.PredictMoneyBean;
import com.telneria.gwyc.sdk.entity.bean.RescueOrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.RescueServiceBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.util.List;

/**
 * Every method returns void, so each outcome, success or failure, reaches the caller only through
 * the supplied callback.
 */
public interface IWayRescueModel {
    //询价
    void lookPredictMoney(String rescueType, String carType, String startEndPoint, String endPoint, String useTime, RxCallBack<PredictMoneyBean> callBack);
    //分配车辆
    void lookAllocationCarType(String rescueType, RxCallBack<CarInfoBean> callBack);
    //获取救援车辆路线规划里程
    void queryPredictMileage(List<String> wayPoint, RxCallBack<BaseResult> callBack);
    //查看救援业务
    void lookRescueServiceType(String rescueType, RxCallBack<RescueServiceBean> callBack);
    //发起救援
    void startRescue(String rescueType, String carNo, String addCarNo, String fromAddName, String phone, String startPlace, String startLongitude, String startLatitude, String destinationPlace, String destinationLongitude, String endPoint, String remark, String mode, String couponId, RxCallBack<RescueOrderFormBean> callBack);
    //根据单号查看
    void lookOrderForming(String orderNo, String serviceType,RxCallBack<OrderFormDetailBody> callBack);
}
