/*
 * Declares network operations for the home screen. Each one takes an RxCallBack that later
 * receives either the parsed response bean or a failure, instead of returning a value.
 */
package com.telneria.gwyc.sdk.ui.home;

import com.telneria.gwyc.sdk.entity.DataRouteListHome;
import com.telneria.gwyc.sdk.entity.bean.JinGangAreaDataBean;
import com.telneria.gwyc.sdk.entity.bean.PeriodBean;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.net.RxCallBack;

public interface IHomeFragmentModel {
    void getPeriod(RxCallBack<PeriodBean> callBack);

    void routeListForAppHome(RxCallBack<DataRouteListHome> callBack);

    void getRouteTips(String stationId, RxCallBack<RouteTipBean> callBack);

    void getMaintainUrl(String invoker, RxCallBack<RouteTipBean> callBack);

    void getJinGangAreaData(String key, RxCallBack<JinGangAreaDataBean> callBack);
}
