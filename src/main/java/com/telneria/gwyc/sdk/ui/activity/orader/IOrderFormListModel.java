/*
 * Model contract that fetches gas station type data and delivers it asynchronously to an
 * RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import com.telneria.gwyc.sdk.entity.bean.GasStationBean;
import com.telneria.gwyc.sdk.net.RxCallBack;

public interface IOrderFormListModel {

    void getGasStationType(RxCallBack<GasStationBean> result);

}
