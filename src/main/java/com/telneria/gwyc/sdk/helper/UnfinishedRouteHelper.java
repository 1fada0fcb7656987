/*
 * Finds the user's unfinished car route when the helper is built and offers to end it in a dialog.
 * Construction calls init at once, which asks NaviModel for the running route; the dialog appears
 * only if the server returns a main route whose expected end parses to a coordinate. Ending a
 * route goes through three callbacks in order: a current-location fix from GaodeUtils, an address
 * from getAddress, and then the end-route request, whose reply closes both dialogs. The activity,
 * GaodeUtils and NaviModel instances are shared by all these callbacks, and destroy releases
 * GaodeUtils when the caller is done.
 */
package com.telneria.gwyc.sdk.helper;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataRuningRoute;
import com.telneria.gwyc.sdk.entity.body.EndRouteAndGetDetailBody;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.UnfinishedRouteDialog;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodeRegeocodeSearchListener;

public class UnfinishedRouteHelper {
    Activity mActivity;
    GaodeUtils mGaodeUtils;
    NaviModel naviModel;
    private SearchAddressModel searchAddressModel;
    /**
     * Passed unchanged to UnfinishedRouteDialog; this class does not read it anywhere else.
     */
    boolean isShowRouteBottom = false;

    /**
     * The network request starts inside the constructor, so the activity must be able to host a
     * dialog fragment by the time the reply arrives.
     */
    public UnfinishedRouteHelper(Activity activity,  boolean isShowRouteBottom) {
        this.mActivity = activity;
        this.isShowRouteBottom = isShowRouteBottom;
        init();
    }

    private void init() {
        naviModel = new NaviModel();
        mGaodeUtils = GaodeUtils.getInstance(mActivity);
        searchAddressModel=new SearchAddressModel();
        naviModel.getRunningRoute(new RxCallBack<DataRuningRoute>() {
            @Override
            public void onSuccess(DataRuningRoute bean) {
                DataRuningRoute.DataBean dataBean = bean.getData();
                // With no main route nothing is shown, even if a sub-route is present.
                if (dataBean != null && dataBean.getCarRoute() != null) {
                    Poi ticketStartPoi = null;
                    DataRuningRoute.DataBean.CarRouteSubBean carRouteSub = dataBean.getCarRouteSub();
                    // The sub-route's expected end takes priority; the main route's end is used
                    // only when there is no sub-route at all.
                    if (carRouteSub != null) {
                        String endName = dataBean.getCarRouteSub().getExpectEndAddress();
                        LatLng ticketStartLatLng = LatLngUtils.getLatLng2(dataBean.getCarRouteSub().getExpectEndLocal());
                        // If the location string does not parse, the point stays null and the
                        // check below suppresses the dialog.
                        if (ticketStartLatLng != null) {
                            ticketStartPoi = new Poi(endName, ticketStartLatLng, "0");
                        }
                    } else {
                        if (dataBean.getCarRoute() != null) {
                            String endName = dataBean.getCarRoute().getExpectEndAddress();
                            LatLng ticketStartLatLng = LatLngUtils.getLatLng2(dataBean.getCarRoute().getExpectEndLocal());
                            if (ticketStartLatLng != null) {
                                ticketStartPoi = new Poi(endName, ticketStartLatLng, "0");
                            }
                        }
                    }
                    // The reply arrives asynchronously, so the activity may already be finishing;
                    // in that case the dialog is not shown.
                    if (mActivity.isFinishing() || ticketStartPoi == null) {
                        return;
                    }
                    UnfinishedRouteDialog routeDialog = UnfinishedRouteDialog.getInstance(dataBean, ticketStartPoi,
                            isShowRouteBottom);
                    // Uses the platform fragment manager of the Activity, not a support-library
                    // one.
                    routeDialog.show(mActivity.getFragmentManager(), "");
                    routeDialog.onClickListenerBack(new UnfinishedRouteDialog.OnCallBack() {
                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onEndRoute(String routeId, ConfirmDialog confirmDialog) {
                            // 结束行程
                            if (ClickUtil.isQuickClick()) return;
                            // If the location fix fails or returns null, only the loading
                            // indicator is hidden; both dialogs stay open so the user can try
                            // again.
                            mGaodeUtils.getCurrentLocation((AMapLocation amapLocation, int errorCode, String errorInfo) -> {
                                if (AMapException.CODE_AMAP_SUCCESS != errorCode || null == amapLocation) {
                                    dismissLoading();
                                    return;
                                }
                                // The address may be an empty string when reverse geocoding fails;
                                // the end request is still sent with it.
                                getAddress(amapLocation, address -> {
                                    EndRouteAndGetDetailBody body = new EndRouteAndGetDetailBody();
                                    body.setRouteId(routeId);
                                    body.setEndAddress(address);
                                    // The end point is sent as latitude then longitude, separated
                                    // by a comma, each value formatted by formatNumber6.
                                    body.setEndLocal(FormatUtils.formatNumber6(amapLocation.getLatitude()) + "," + FormatUtils.formatNumber6(amapLocation.getLongitude()));
                                    naviModel.endRouteAndGetDetail(body,
                                            new RxCallBack<DataNaviEnd>() {
                                                @Override
                                                public void onSuccess(DataNaviEnd bean) {
                                                    dismissLoading();
                                                    // Even when the server reports no success, its
                                                    // message is shown and both dialogs still close
                                                    // below.
                                                    if (bean.isSucc()) {
                                                        ToastUtils.showToastCenter(ToastUtils.State.COMMON, "行程结束成功");
                                                    } else {
                                                        ToastUtils.showToastCenter(ToastUtils.State.COMMON, bean.getMessage());
                                                    }
                                                    confirmDialog.dismiss();
                                                    routeDialog.dismiss();
                                                }

                                                @Override
                                                public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                                                    // On a request failure the dialogs are left open, so
                                                    // ending can be retried from the same confirm
                                                    // dialog.
                                                    dismissLoading();
                                                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, throwable.getMessage());
                                                }
                                            });
                                });
                            });
                        }

                    });
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {

            }
        });
    }

    /**
     * Hides the progress dialog only when the host is a BaseActivity; for any other activity it
     * does nothing.
     */
    final void dismissLoading() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideProgressDialog();
        }
    }

    /**
     * Callback that receives the resolved address, which may be empty but is never null from the
     * location fields.
     */
    interface OnAddressListener {
        void address(String address);
    }

    /**
     * Tries the POI name, then the AOI name, then the full address, taking the first that is not
     * blank, and delivers it at once. For example, POI "", AOI "  " and address "X" give "X". Only
     * when all three are blank does it fall back to an asynchronous reverse geocode of the fix's
     * coordinates.
     */
    final void getAddress(AMapLocation amapLocation, OnAddressListener listener) {
        String address = amapLocation.getPoiName();
        if (StringUtils.isTrimEmpty(address)) {
            address = amapLocation.getAoiName();
        }
        if (StringUtils.isTrimEmpty(address)) {
            address = amapLocation.getAddress();
        }
        if (!StringUtils.isTrimEmpty(address)) {
            if (listener != null)
                listener.address(address);
            return;
        }
        mGaodeUtils.getAddressInfoByLatLng(amapLocation.getLatitude(), amapLocation.getLongitude(), new MyGaodeRegeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // A failed or empty geocode result still calls the listener, with "", so the
                // end-route flow never stalls waiting for an address.
                if (AMapException.CODE_AMAP_SUCCESS == rCode && null != regeocodeResult) {
                    String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    if (listener != null)
                        listener.address(address);
                } else {
                    if (listener != null)
                        listener.address("");
                }
            }
        });
    }

    /**
     * Call this when the owner is torn down; it is safe to call when init has not set mGaodeUtils.
     */
    public void destroy() {
        if (mGaodeUtils != null) {
            mGaodeUtils.destroy();
        }

    }

}
