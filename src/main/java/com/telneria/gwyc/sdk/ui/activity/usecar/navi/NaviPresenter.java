/*
 * Turns the navigation screen's requests into calls on NaviModel and UseCarModel and routes each
 * asynchronous result to one success or failure method of the attached INaviView. Every callback
 * first checks getView() and drops the result if the view is gone. A reply counts as success only
 * when isSucc() holds, with extra checks for some calls, and otherwise the server message goes to
 * the failure method. Request errors reach that same failure method with the throwable's message.
 * Values passed in by the caller, such as location, address or photo path, are captured by the
 * callbacks and handed back to the view with the result.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataSuspenRoute;
import com.telneria.gwyc.sdk.entity.IsDriveCarBean;
import com.telneria.gwyc.sdk.entity.bean.AmendRouteBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.body.EndRouteAndGetDetailBody;
import com.telneria.gwyc.sdk.entity.body.NaviBeginRouteBody;
import com.telneria.gwyc.sdk.entity.request.NaviContinueBody;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.UseCarModel;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.utils.FormatUtils;

import java.util.List;

public class NaviPresenter extends BasePresenter<INaviView> implements INaviPresenter {
    /**
     * Serves the route begin, continue, suspend, end and trace-correction requests.
     */
    private NaviModel naviModel = new NaviModel();
    /**
     * Serves the company photo policy query and the drive car update.
     */
    private UseCarModel useCarModel = new UseCarModel();

    public NaviPresenter(INaviView iNaviView) {
        super(iNaviView);
    }

    @Override
    public void beginRoute(NaviBeginRouteBody body, final Location location, final String address) {
        naviModel.beginRoute(body, new RxCallBack<DataNaviBegin>() {

            @Override
            public void onSuccess(DataNaviBegin mData) {
                if (getView() == null) return;
                // A start is accepted only if the reply succeeded, carries data, and that data's
                // runningRoute is null; a successful reply whose runningRoute is set still goes to
                // beginRouteFail with the server message.
                if (mData.isSucc() && mData.getData() != null && mData.getData().runningRoute == null) {
                    getView().beginRouteSucc(mData.getData(), location, address);
                } else {
                    getView().beginRouteFail(mData.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable mResponseThrowable) {
                // Errors raised by the request itself are reported through the same beginRouteFail
                // as a rejected reply.
                if (getView() != null)
                    getView().beginRouteFail(mResponseThrowable.getMessage());
            }
        });

    }

    @Override
    public void uploadTrace(String orderId, String routeId, String locus, String orderType) {

    }

    @Override
    public void endRouteAndGetDetail(final EndRouteAndGetDetailBody body, final LatLng latLng, final String address, final String city, final String adCode) {
        naviModel.endRouteAndGetDetail(body, new RxCallBack<DataNaviEnd>() {

            @Override
            public void onSuccess(DataNaviEnd mData) {
                if (getView() == null) return;
                if (mData.isSucc()) {
                    getView().endRouteAndGetDetail(mData.getData());
                } else {
                    // The photo path is read back from the request body, so the failure handler
                    // gets the same photo and location the call was made with.
                    getView().endRouteAndGetDetailFail(mData.getMessage(), body.getGetOffCarPic(), latLng, address, city, adCode);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable mResponseThrowable) {
                if (getView() != null)
                    getView().endRouteAndGetDetailFail(mResponseThrowable.getMessage(), body.getGetOffCarPic(), latLng, address, city, adCode);
            }
        });
    }

    @Override
    public void continueRoute(NaviContinueBody body, final Location location) {
        naviModel.continueRoute(body, new RxCallBack<DataNaviBegin>() {

            @Override
            public void onSuccess(DataNaviBegin mData) {
                if (getView() == null) return;
                // Only isSucc() decides here; unlike beginRoute, getData() is passed to the view
                // without a null or runningRoute check.
                if (mData.isSucc()) {
                    getView().continueRouteSucc(mData.getData(), location);
                } else {
                    getView().continueRouteFail(mData.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable mResponseThrowable) {
                if (getView() != null)
                    getView().continueRouteFail(mResponseThrowable.getMessage());
            }
        });
    }

    @Override
    public void suspendRoute(String runningRouteId, final LatLng latLng, final String address, final String city, final String adCode) {
        // Builds the "latitude,longitude" string sent to the model, each part formatted by
        // formatNumber6; latLng is read before any request, so it must not be null.
        String toCoordinate = FormatUtils.formatNumber6(latLng.latitude) + "," + FormatUtils.formatNumber6(latLng.longitude);

        // city and adCode are not sent to the model; they are kept only to be handed back through
        // suspendRouteFail.
        naviModel.suspendRoute(runningRouteId, address, toCoordinate, new RxCallBack<DataSuspenRoute>() {
            @Override
            public void onSuccess(DataSuspenRoute mData) {
                if (getView() == null) return;
                if (mData.isSucc()) {
                    getView().suspendRouteSucc(mData.getData());
                } else {
                    getView().suspendRouteFail(mData.getMessage(), latLng, address, city, adCode);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable mResponseThrowable) {
                if (getView() != null)
                    getView().suspendRouteFail(mResponseThrowable.getMessage(), latLng, address, city, adCode);
            }
        });
    }


    @Override
    public void getQueryCompanyIsPhoto(String providerCode) {
        // The company id comes from the logged-in user; a null or empty id ends the query here
        // with a failure message and no network call.
        String comId = UserHelper.getInstance().getLoginComId();
        if (TextUtils.isEmpty(comId)){
            getView().getQueryCompanyIsPhotoFailure("企业id为空，请联系客服！");
            return;
        }
        useCarModel.queryCompanyIsPhoto(comId, providerCode, new RxCallBack<CompanyIsPhotoBean>() {

            @Override
            public void onSuccess(CompanyIsPhotoBean data) {
                if (getView() != null) {
                    // Success also needs a non-null data object, whose isRoutePhotograph() flag is
                    // what the view receives as isRequired.
                    if (data.isSucc() && data.getData() != null) {
                        getView().getQueryCompanyIsPhotoSuccess(data.getData().isRoutePhotograph());
                    } else {
                        getView().getQueryCompanyIsPhotoFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable mResponseThrowable) {
                if (getView() != null)
                    getView().getQueryCompanyIsPhotoFailure(mResponseThrowable.getMessage());
            }
        });
    }

    @Override
    public void getAmendRoute(String gpsTraceId, String runningRouteId, long timestamp, List<String> repairGpsList) {
        naviModel.getAmendRoute(gpsTraceId, runningRouteId, timestamp, repairGpsList, new RxCallBack<AmendRouteBean>() {

            @Override
            public void onSuccess(AmendRouteBean data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        // The whole response bean is passed on, not its getData().
                        getView().getAmendRouteSuccess(data);
                    } else {
                        getView().getAmendRouteFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable mResponseThrowable) {
                if (getView() != null)
                    getView().getAmendRouteFailure(mResponseThrowable.getMessage());
            }
        });
    }

    @Override
    public void setDriveCarInfo(String carCode, final String carId, final String carNumber) {
        // Only carCode and carId go to the model; on success the view gets the server's Boolean
        // data together with carId and carNumber, so carCode never reaches the view.
        useCarModel.setDriveCarInfo(carCode, carId, new RxCallBack<IsDriveCarBean>() {

            @Override
            public void onSuccess(IsDriveCarBean data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        getView().setDriveCarSuccess(data.data, carId, carNumber);
                    } else {
                        getView().setDriveCarFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable mResponseThrowable) {
                if (getView() != null)
                    getView().setDriveCarFailure(mResponseThrowable.getMessage());
            }
        });
    }
}
