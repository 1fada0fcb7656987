/*
 * Declares the data call that fetches one page of stores for an area, coordinates and service id,
 * and reports the result through an RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.conserve;

import com.telneria.gwyc.sdk.entity.bean.ConserveStoreBean;
import com.telneria.gwyc.sdk.net.RxCallBack;

public interface IConserveModel {
    void TuHuStoreList(String provinceName, String cityName, String districtName, String latitude,
                       String longitude, int pageIndex, int pageSize, String serviceId, RxCallBack<ConserveStoreBean> callBack);
}
