/*
 * Presenter contract for the oil screen, covering station search, vehicle lookups, popular cities
 * and the oil type list.
 */
package com.telneria.gwyc.sdk.ui.activity.oil;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IOilPresenter extends IBasePresenter {
    void searchAroundOilStation(String oilType, String tripType, String airportKey);

    void getCarInfoByPlateNumberList(String plateNumbers);

    void getCanUseCar();

    void getPopularCities(); //获取首选加油服务城市接口

    void oilTypeList();
}
