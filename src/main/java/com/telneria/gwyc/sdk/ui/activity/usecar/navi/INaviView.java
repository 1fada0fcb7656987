/*
 * Receives the outcome of each navigation presenter request, with one success and one failure
 * method per operation. Failure methods for ending and suspending a route carry back the
 * coordinates, address, city and area code the request was made with, and ending also returns the
 * drop-off photo path. Beginning and continuing a route pass their Location back on success.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi;

import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataSuspenRoute;
import com.telneria.gwyc.sdk.entity.bean.AmendRouteBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;

public interface INaviView extends IBaseView {
    void beginRouteSucc(DataNaviBegin.DataBean data, Location location, String address);

    void beginRouteFail(String msg);

    void endRouteAndGetDetail(DataNaviEnd.DataBean data);

    void endRouteAndGetDetailFail(String message, String imagePath, LatLng latLng, String address, String cityCode, String adCode);

    void continueRouteSucc(DataNaviBegin.DataBean data, Location location);

    void continueRouteFail(String message);

    void suspendRouteSucc(DataSuspenRoute.DataBean data);

    void suspendRouteFail(String message, LatLng latLng, String address, String city, String adCode);

    /**
     * 查询是企业否强制强制拍照成功
     */
    void getQueryCompanyIsPhotoSuccess(boolean isRequired);

    /**
     * 查询是企业否强制强制拍照失败
     */
    void getQueryCompanyIsPhotoFailure(String message);

    void getAmendRouteSuccess(AmendRouteBean data);

    void getAmendRouteFailure(String message);

    /**
     * data is the server's Boolean result, the first string receives the carId the presenter sent,
     * and the second its carNumber.
     */
    void setDriveCarSuccess(Boolean data, String carCode, String carNumber);

    void setDriveCarFailure(String message);

}
