package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware.timecar;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

/**
 * 选择时间租车
 */
public interface ISelectTimeCarPresenter extends IBasePresenter {

    /**
     * 获取可用车辆
     *
     * @param staffNo        企业员工id
     * @param lendStartTime  开始时间
     * @param lendEndTime    结束时间
     * @param carId          选填
     */
    void getCanUseCar(String staffNo, String lendStartTime, String lendEndTime, String carId);

}
