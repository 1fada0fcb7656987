/*
 * Presenter contract with a single paged store-list request, taking the area, coordinates, page
 * index, page size and service id.
 */
package com.telneria.gwyc.sdk.ui.conserve;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IConservePresenter extends IBasePresenter {

    /**
     *获取图狐的门店列表
     */
    void maintainStoreList(String provinceName, String cityName, String districtName, String latitude,
                           String longitude, int pageIndex, int pageSize, String serviceId);

}
