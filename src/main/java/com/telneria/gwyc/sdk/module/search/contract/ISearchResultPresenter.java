/*
 * Lets the search result screen ask for cooperating fuel stations and restaurants near a point.
 * Station coordinates are doubles, while food coordinates are strings.
 */
package com.telneria.gwyc.sdk.module.search.contract;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface ISearchResultPresenter extends IBasePresenter {
    /**
     * 获取合作的加油站
     */
    public void getOilStations(double longitude, double latitude, int channelType, String sortType);

    /**
     * 获取美食列表
     * @param longitude 经度
     * @param latitude 纬度
     */
    void getFoodList(String longitude, String latitude, int distance);
}
