/*
 * Declares what a navigation screen can ask of its presenter. It covers starting, continuing,
 * suspending and ending a route, correcting a route's GPS trace, checking whether the company
 * requires photos, and setting the car being driven. Each call carries the request data plus
 * location context, which the matching INaviView callbacks can hand back with the result.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi;

import com.telneria.gwyc.sdk.entity.body.EndRouteAndGetDetailBody;
import com.telneria.gwyc.sdk.entity.body.NaviBeginRouteBody;
import com.telneria.gwyc.sdk.entity.request.NaviContinueBody;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;

import java.util.List;

public interface INaviPresenter extends IBasePresenter {

    void beginRoute(NaviBeginRouteBody body, Location location, String enterAddress);

    void uploadTrace(String orderId, String routeId, String locus, String orderType);

    void endRouteAndGetDetail(EndRouteAndGetDetailBody body, LatLng latLng, String address, String city, String adCode);

    void continueRoute(NaviContinueBody body, Location location);

    void suspendRoute(String runningRouteId, LatLng latLng, String address, String city, String adCode);

    /**
     * 查询是企业否强制强制拍照
     *
     * @param providerCode 供应商编码
     */
    void getQueryCompanyIsPhoto(String providerCode);

    void getAmendRoute(String gpsTraceId, String runningRouteId, long timestamp, List<String> repairGpsList);

    /**
     * carCode and carId go to the server, while carId and carNumber are what the view receives on
     * success.
     */
    void setDriveCarInfo(String carCode, String carId, String carNumber);
}
