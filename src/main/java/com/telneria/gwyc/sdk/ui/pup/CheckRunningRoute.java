/*
 * Checks through one shared instance whether the user has a trip still running, and if so shows an
 * unfinished-route dialog for it. That dialog can then end the trip at the current position.
 * checkShow asks NaviModel for the running route, builds the expected end point, shows the dialog
 * and registers this object as its OnCallBack, whose onEndRoute and onClose drive the rest. Ending
 * a trip takes one location fix from a newly created location client and sends it to NaviModel
 * together with the route id. Two optional listeners receive the results, and onStop and onDestroy
 * stop and release the location client.
 */
package com.telneria.gwyc.sdk.ui.pup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataRuningRoute;
import com.telneria.gwyc.sdk.entity.body.EndRouteAndGetDetailBody;
import com.telneria.gwyc.sdk.helper.TestTrackUploadHelper;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.UnfinishedRouteDialog;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;

public class CheckRunningRoute implements UnfinishedRouteDialog.OnCallBack {
    /**
     * Holds the last dialog shown, so a completed end request can dismiss it; getDialog also
     * returns it.
     */
    private UnfinishedRouteDialog phoneDialog;
    private NaviModel model;
    /**
     * Context from the latest check, used later to hide the progress dialog and to check
     * permissions.
     */
    private Context mContext;
    private Poi poi;
    private static CheckRunningRoute route;
    private OnResultCallBack mOnResultCallBack;
    private OnRecognizerAssistCallback onRecognizerAssistCallback;
    /**
     * Created anew for each end request and released by onDestroy.
     */
    private ILocationClient locationClient;

    /**
     * poi is cleared at each check and set only when the new end location parses. Otherwise the
     * dialog receives null.
     */
    private CheckRunningRoute() {
        poi = null;
        model = new NaviModel();
    }

    /**
     * Every caller gets the same instance, so its listeners and dialog stay in place across
     * screens until replaced.
     */
    public static CheckRunningRoute getInstance() {
        if (route == null)
            route = new CheckRunningRoute();
        return route;
    }

    public void check(Activity context, boolean is, boolean showHearRouteView) {
        checkShow(context, is, showHearRouteView);
    }

    public void check(Activity context, boolean is) {
        // Passes true for showHearRouteView.
        checkShow(context, is, true);
    }


    public void checkShow(Activity context, boolean is, boolean showHearRouteView) {
        this.mContext = context;
        model.getRunningRoute(new RxCallBack<DataRuningRoute>() {
            @Override
            public void onSuccess(DataRuningRoute res) {
                DataRuningRoute.DataBean data = res.getData();
                // Only a response that includes a car route counts as running; anything else
                // reports false to the result listener.
                if (data != null && data.getCarRoute() != null) {
                    String mRouteId = data.getCarRoute().getId();
                    poi = null;
                    // The sub-route's expected end takes priority and carries its end id; the main
                    // route's end is used only when there is no sub-route, and then without an id.
                    if (data.getCarRouteSub() != null) {
                        String address = data.getCarRouteSub().getExpectEndAddress();
                        LatLng local = LatLngUtils.getLatLng2(data.getCarRouteSub().getExpectEndLocal());
                        if (local != null) {
                            poi = new Poi(address, local, data.getCarRouteSub().getExpectEndId());
                        }
                    } else if (data.getCarRoute() != null) {
                        String address = data.getCarRoute().getExpectEndAddress();
                        LatLng local = LatLngUtils.getLatLng2(data.getCarRoute().getExpectEndLocal());
                        if (local != null) {
                            poi = new Poi(address, local, null);
                        }
                    }
                    String status = data.getCarRoute().getRouteStatus();
                    boolean isGo;
                    if ("2".equals(status)) {
                        isGo = false;
                    } else {
                        isGo = true;
                    }
                    // A finishing activity gets no dialog and no result callback.
                    if (context.isFinishing()) {
                        return;
                    }
                    phoneDialog = UnfinishedRouteDialog.getInstance(data, poi, showHearRouteView);
                    if (onRecognizerAssistCallback != null) {
                        // Runs before show, so the assist listener receives the dialog before it
                        // appears.
                        onRecognizerAssistCallback.showBefore(data, phoneDialog);
                    }
                    phoneDialog.show(context.getFragmentManager(), "");
                    // This object becomes the dialog's callback only after show.
                    phoneDialog.onClickListenerBack(CheckRunningRoute.this);
                    if (mOnResultCallBack != null)
                        mOnResultCallBack.onResult(true);
                } else {
                    if (mOnResultCallBack != null)
                        mOnResultCallBack.onResult(false);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
            }
        });
    }

    @Override
    public void onEndRoute(String routeId, ConfirmDialog confirmDialog) {
        // Any client from an earlier request is destroyed, so only one client is listening at a
        // time.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // The client type follows the map type config stored in UserHelper.
        locationClient = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
        locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    final EndRouteAndGetDetailBody endRouteAndGetDetailBody = new EndRouteAndGetDetailBody();
                    endRouteAndGetDetailBody.setRouteId(routeId);
                    endRouteAndGetDetailBody.setEndAddress(location.getPoiName());
                    // Latitude comes before longitude; each passes through formatNumber6, and the
                    // two are joined by a comma.
                    endRouteAndGetDetailBody.setEndLocal(FormatUtils.formatNumber6(location.getLatitude()) + "," + FormatUtils.formatNumber6(location.getLongitude()));
                    model.endRouteAndGetDetail(endRouteAndGetDetailBody, new RxCallBack<DataNaviEnd>() {
                        @Override
                        public void onSuccess(DataNaviEnd dataNaviEnd) {
                            if (mContext instanceof BaseActivity)
                                ((BaseActivity) mContext).hideProgressDialog();
                            // Only a successful end clears the cached track upload data. Either
                            // way, both dialogs close and the listeners are told the route has
                            // finished.
                            if (dataNaviEnd.isSucc()) {
                                TestTrackUploadHelper.getInstance().clearCurCache();
                                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "行程结束成功");
                            } else {
                                ToastUtils.showToastCenter(ToastUtils.State.COMMON, dataNaviEnd.getMessage());
                            }

                            confirmDialog.dismiss();
                            if (phoneDialog != null)
                                phoneDialog.dismiss();
                            if (mOnResultCallBack != null)
                                mOnResultCallBack.onFinishRoute();
                            if (onRecognizerAssistCallback != null) {
                                onRecognizerAssistCallback.cancel();
                            }

                        }

                        // On a request failure, only a toast is shown and both dialogs stay open.
                        @Override
                        public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                            if (mContext instanceof BaseActivity)
                                ((BaseActivity) mContext).hideProgressDialog();
                            ToastUtils.showToastCenter(ToastUtils.State.COMMON, throwable.getMessage());
                        }
                    });
                }
                // Stopping after the first callback, even when the location is null, limits each
                // end request to one fix.
                if (locationClient != null) {
                    locationClient.stop();
                }
            }

            @Override
            public void onLocationFailed(String errorInfo) {
                if (mContext != null) {
                    // The retry toast appears only when location services are on and both location
                    // permissions are granted; otherwise this callback shows nothing.
                    if (SystemUtils.checkLocationOpenStatus(mContext) && SystemUtils.hasPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                            && SystemUtils.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ToastUtils.showToast("操作失败，请重试");
                    }
                }
                if (locationClient != null) {
                    locationClient.stop();
                }
            }
        });
        // The listener is attached before init and start, so the first fix reaches it.
        locationClient.init(1, 5000L, true, true);
        locationClient.start();
    }

    @Override
    public void onClose() {
        // Closing the dialog notifies both listeners without ending the route.
        if (mOnResultCallBack != null)
            mOnResultCallBack.onFinishRouteClose();
        if (onRecognizerAssistCallback != null) {
            onRecognizerAssistCallback.close();
        }
    }

    public void onStop() {
        // Only stops updates; the client is kept until onDestroy or the next onEndRoute destroys
        // it.
        if (null != locationClient) {
            locationClient.stop();
        }
    }

    public void onDestroy() {
        if (null != locationClient) {
            // Set to null so a later onEndRoute or onStop does not touch a destroyed client.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Only one assist listener is kept; setting a new one replaces the old one.
     */
    public void setOnRecognizerAssistCallback(OnRecognizerAssistCallback callback) {
        this.onRecognizerAssistCallback = callback;
    }

    public void setOnResultCallBack(OnResultCallBack onResultCallBack) {
        mOnResultCallBack = onResultCallBack;
    }

    public UnfinishedRouteDialog getDialog() {
        return phoneDialog;
    }

    /**
     * onResult tells whether a running route was found; onFinishRoute follows any server response
     * to an end request, and onFinishRouteClose follows a dialog close.
     */
    public interface OnResultCallBack {
        void onResult(boolean is);

        void onFinishRoute();

        void onFinishRouteClose();
    }

    /**
     * close mirrors onClose, cancel follows a server response to an end request, and showBefore
     * runs just before the dialog is shown.
     */
    public interface OnRecognizerAssistCallback {
        void close();

        void cancel();

        void showBefore(DataRuningRoute.DataBean data, UnfinishedRouteDialog dialog);
    }

}
