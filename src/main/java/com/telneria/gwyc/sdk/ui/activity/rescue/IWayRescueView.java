package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.bean.CarInfoBean;
import com.telneria.gwyc.sdk.entity.bean.PredictMoneyBean;
import com.telneria.gwyc.sdk.entity.bean.RescueOrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.RescueServiceBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.mvp.IBaseView;

/**
 * 快速救援view层
 */
public interface IWayRescueView extends IBaseView {
    //获取询价成功
    void getPredictMoneySuccess(PredictMoneyBean predictMoneyBean);
    //获取询价失败
    void getPredictMoneyFailure(String failure);
    //根据救援类型获取分配车辆信息成功
    void getAllocationCarTypeSuccess(CarInfoBean carInfoBean);
    //根据救援类型获取分配车辆信息失败
    void getAllocationCarTypeFailure(String failure);
    //查看救援服务成功
    void getLookRescueServiceSuccess(RescueServiceBean rescueServiceBean);
    //查看救援服务失败
    void getLookRescueServiceFailure(String failure);
    //获取路线规划距离成功
    void getQueryPredictMileageSuccess(String mileage);
    //获取路线规划距离失败
    void getQueryPredictMileageFailure(String failure);

    //订单发起成功
    void getStartRescueSuccess(RescueOrderFormBean orderForm);
    //订单发起失败
    void getStartRescueFailure(String failure);
    //根据订单单号查看订单
    void getRescueOrderFormingSuccess(OrderFormDetailBody orderFormDetailBody);
    //根据订单单号查看订单
    void getRescueOrderFormingFailure(String failure);
}
