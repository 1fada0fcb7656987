/*
 * Runs a self-drive trip on the AMap SDK, from choosing the destination to ending the route.
 * start() checks the battery-optimization exemption, finds the user's default company car (or lets
 * the user pick a company and car), plans a drive route and registers the trip with the server
 * from the current location. It then starts location tracking and opens the AMap navigation page.
 * When the tracker reports a stop, the end point is located and reverse-geocoded, and the trip is
 * ended if arrival was recorded or suspended otherwise. The steps share state through fields
 * (destination, optional business-trip record, arrival flag, tracker) and through the begun-trip
 * data stored in UserHelper; the constructor registers with EventBus, so destroy() must be called.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.v2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.callback.UserInfoCallback;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataSuspenRoute;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.entity.event.MessageEvent;
import com.telneria.gwyc.sdk.entity.response.CarBusinessTravelPlanAppHomeListBean;
import com.telneria.gwyc.sdk.helper.GongNiuNaviDialogHelper;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.AppManager;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.RestRouteShowActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.AMapTrackPresenter;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.TestTrackActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.UserTrackHelper;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.v2.listener.MyAMapNaviListener;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.v2.listener.MyNaviInfoCallback;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.v2.listener.NaviHelperListener;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.model.mapper.LocationMapper;
import com.telneria.gwyc.sdk.utils.AppDefine;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.NumberConvertUtil;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.CompanyAndCarPop;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.ToLocationOpenStatusSettingPageDialog;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodeRegeocodeSearchListener;
import com.telneria.gwyc.sdk.voice.RecognizerHelper;
import com.pelbetec.dialog.v3.MessageDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NaviHelper {

    private static final String TAG = "NaviHelper";
    /**
     * Created lazily by getGongNiuHelper(); use that getter rather than this field, which stays
     * null until the first business-trip check.
     */
    private GongNiuNaviDialogHelper gongNiuHelper;

    private GaodeUtils mGaodeUtils;
    /**
     * Navigation engine used for route calculation; replaced on each gaode() call after the
     * previous one is destroyed, and destroyed again in destroy().
     */
    private AMapNavi mAMapNavi;

    /**
     * Read once in init(); route planning and the navigation page only run when it equals
     * MapType.AMap.
     */
    private MapType mapType;
    private NaviHelperListener mNaviHelperListener;

    /**
     * Destination set by start(); route calculation, begin-trip parameters, the navigation page
     * and the voice end address all read it, so it must not be null when start() is called.
     */
    private PoiItem mEndPoiItem;
    /**
     * Trip type from the constructor; requestNavi() continues only when it is "1", and it is
     * passed to the rest-route screen after a suspend.
     */
    private String routeType;
    private boolean isStart =true;
    private String carType;
    private String picPath;
    /**
     * Guards against handling more than one route-success callback per start(); reset to false in
     * start() and set by the first valid success.
     */
    private boolean isCalculateRouteSuccess = false;
    /**
     * Decides at stop time whether the trip is ended (true) or suspended (false); cleared when the
     * navigation page opens and set by arrival callbacks.
     */
    private boolean isArrivedDestination;
    /**
     * The listener currently attached to mAMapNavi, kept so it can be removed before a new one is
     * added and again in destroy().
     */
    private MyAMapNaviListener myAMapNaviListener;
    /**
     * Dark-mode state captured in init(); written as the navigation page's day/night setting in
     * startGaodeNavi().
     */
    private boolean nightMode;
    private LocationMapper locationMapper;
    private boolean baiduInit = false;
    /**
     * Kept so a still-visible GPS prompt can be dismissed before a new one is shown.
     */
    private ToLocationOpenStatusSettingPageDialog toLocationOpenStatusSettingPageDialog = null;
    AppCompatActivity mActivity;
    /**
     * Optional business-trip record; when non-null, begin-trip requests carry business fields, the
     * district check dialog may run, and the detail and rest screens receive it.
     */
    CarBusinessTravelPlanAppHomeListBean gongNiuInfo;
    /**
     * Timer that closes the navigation page after arrival; disposed before being replaced and in
     * destroy().
     */
    Disposable disposable;
    /**
     * Tracks the trip's locations between begin and stop; its stop callback drives the
     * end-or-suspend flow.
     */
    UserTrackHelper trackHelper;
    GwycHttpUtils mHttpUtils;

    /**
     * Stores the activity and trip type and runs init(); each new instance registers with
     * EventBus, so every constructed helper needs a matching destroy().
     */
    public NaviHelper(AppCompatActivity activity, String type) {
        this.mActivity = activity;
        this.routeType = type;
        this.locationMapper = new LocationMapper();
        init();
    }

    private void init() {
        this.mHttpUtils = GwycHttpUtils.getInstance();
        this.mGaodeUtils = GaodeUtils.getInstance(mActivity);
        this.mapType = UserHelper.getInstance().getMapTypeConfig();
        nightMode = ThemeModeUtils.getDarkModeStatus(mActivity);
        // Registration lets onEvent receive MessageEvent posts on the main thread; destroy()
        // undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * 检查电池优化白名单后,调用接口开始导航
     *
     * @param poiItem 终点
     * @param bean    出差行程信息,可为空
     */
    public void start(PoiItem poiItem, CarBusinessTravelPlanAppHomeListBean bean) {
        // The destination and trip record are stored before any asynchronous step because the
        // callbacks further down read them from these fields.
        this.mEndPoiItem = poiItem;
        this.gongNiuInfo = bean;
        // Resetting the flag lets this start's route calculation reach startRoute() even after an
        // earlier trip succeeded.
        isCalculateRouteSuccess = false;
        //调用第一个接口获取id和车牌号
        requestNavi();
    }

    /**
     * 调用接口请求数据
     *
     * @param driveCarId :驾驶车辆ID
     * @param licenceNum :车牌号
     */
    final void calculateDriveRoute(String driveCarId, String licenceNum) {
        //开启转轮
        WaitingDialog.show(mActivity, "");
        // /判断是高德还是百度
        if (mapType.equals(MapType.AMap)) {
            //高德
            gaode(driveCarId, licenceNum);

        }
    }

    /**
     * Rebuilds the AMap navigation engine and its listener for one route calculation, then
     * requests a drive route; the result arrives later through the listener, whose first valid
     * success hands the first route's length and time to startRoute().
     */
    private void gaode(String driveCarId, String licenceNum) {

        LogUtils.dTag(TAG, "高德导航路线规划");
        // The previous engine is destroyed first so an old instance cannot deliver callbacks for a
        // stale calculation.
        if (mAMapNavi != null) {
            mAMapNavi.destroy();
        }
        mAMapNavi = GaodeUtils.getNavi(mActivity);

        // The restriction flag comes from the "gwyc_cache" preferences, defaulting to false when
        // never stored, and is passed with the plate number through AMapCarInfo.
        boolean isRestrict = SPUtils.getInstance("gwyc_cache").getBoolean("cache_is_restricted_car_number", false);
        AMapCarInfo carInfo = new AMapCarInfo();
        carInfo.setCarType("0");
        carInfo.setCarNumber(licenceNum);
        carInfo.setRestriction(isRestrict);
        mAMapNavi.setCarInfo(carInfo);

        // Removing the old listener before creating a new one keeps an earlier listener from also
        // reacting to this calculation.
        if (myAMapNaviListener != null) {
            mAMapNavi.removeAMapNaviListener(myAMapNaviListener);
            myAMapNaviListener = null;
        }
        myAMapNaviListener = new MyAMapNaviListener() {
            @Override
            public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
                // A missing result or an empty route-id array counts as no route: the spinner
                // closes and the flow stops.
                if (aMapCalcRouteResult == null || aMapCalcRouteResult.getRouteid() == null || aMapCalcRouteResult.getRouteid().length == 0) {
                    WaitingDialog.dismiss();
                    return;
                }

                // Later success callbacks are ignored, so startRoute() runs at most once per
                // start().
                if (isCalculateRouteSuccess) {
                    return;
                }
                isCalculateRouteSuccess = true;
                LogUtils.dTag(TAG, "高德路线规划成功回调 :onCalculateRouteSuccess");
                //路线计算成功
                int[] ids = aMapCalcRouteResult.getRouteid();
                // Paths are keyed by route id and only the first id is used; for example, ids {12,
                // 13} select the path stored under 12.
                HashMap<Integer, AMapNaviPath> paths = mAMapNavi.getNaviPaths();
                if (ids.length > 0) {
                    AMapNaviPath path = paths.get(ids[0]);
                    if (path != null) {
                        AMapRestrictionInfo info = path.getRestrictionInfo();

                        // Title type 4 triggers a toast saying the destination lies inside a
                        // restricted area; planning continues either way.
                        if (info != null && info.getTitleType() == 4) {
                            ToastUtils.showLocalToast("目的地在限行区域，无法为您避开限行");
                        }
                        // Length and time are passed to startRoute() unconverted;
                        // requestStartNavi() scales them for the server.
                        int totalLength = path.getAllLength();
                        int totalTime = path.getAllTime();

                        startRoute(driveCarId, totalLength, totalTime);
                    }
                }

            }

            @Override
            public void onCalculateRouteFailure(AMapCalcRouteResult result) {
                // On failure only the spinner closes and the failure is logged; the flow stops
                // here without a retry.
                WaitingDialog.dismiss();
                LogUtils.dTag(TAG, "路线规划失败回调 :onCalculateRouteFailure");
            }

            @Override
            public void onStartNavi(int i) {
                LogUtils.dTag(TAG, "开始导航回调 :onStartNavi");
            }
        };

        mAMapNavi.addAMapNaviListener(myAMapNaviListener);
        // Requests a route to the destination by POI id with no waypoints and strategy value 10;
        // results come back through the listener above.
        mAMapNavi.calculateDriveRoute(mEndPoiItem.getPoiId(), null, 10);
    }

    /**
     * 请求新接口查询可用车辆
     */
    private void requestNavi() {
        // Without the battery-optimization exemption a prompt is shown and the flow stops; the
        // user has to call start again after granting it.
        if (!isIgnoreBatteryOptimizationsSettings()) {
            WaitingDialog.dismiss();
            return;
        }
        //判断类型
        if (StringUtils.equals("1", routeType)) {
            //自驾
            //判断当前用户是否绑定了公车
            String employeeId = GwycUserUtils.getEmployeeId();
            // Without an employee id no company car is looked up, and the route is planned with an
            // empty car id and plate.
            if (StringUtils.isTrimEmpty(employeeId)) {
                //无需绑定公车时
                calculateDriveRoute("", "");
            } else {
                // Usable cars are queried for this staff member with the same formatted current
                // time as both start and end.
                String staffId = UserHelper.getInstance().getStaffId();
                final String startTime = FormatDataUtil.dateFormatWithoutSS(System.currentTimeMillis());
                final String endTime = startTime;

                mHttpUtils.getDriveCanUseCar(staffId, startTime, endTime, "1", new BaseObserver<List<UsableCarBean.UsableCar>>() {
                    @Override
                    public void onSuccess(List<UsableCarBean.UsableCar> data) {
                        // With no usable car, or none flagged as the default driving car, the user
                        // is sent to the company-and-car picker.
                        if (data == null || data.size() == 0) {
                            //没有可用的车
                            showChangeCompanyCar();
                        } else {
                            String carId = "";
                            String carNumber = "";
                            boolean isDefaultCar = false;
                            // Takes the first car whose isDefaultDriving equals 1; for example,
                            // flags [0, 1, 1] choose the second car and end the loop.
                            for (UsableCarBean.UsableCar d : data) {
                                if (1 == d.getIsDefaultDriving()) {
                                    isDefaultCar = true;
                                    carId = d.getId();
                                    carNumber = d.getCarNumber();
                                    break;
                                }
                            }
                            if (!isDefaultCar) {
                                showChangeCompanyCar();
                            } else {
                                calculateDriveRoute(carId, carNumber);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errorCode, boolean isNetError) {
                        // A failed lookup shows the server message and ends the flow.
                        ToastUtils.showLocalToast(msg);
                    }
                });
            }
        }
    }

    /**
     * Fallback when no default car exists: fetches the companies that have cars, then either plans
     * without a car, asks a business-trip user to add one, or lets the user pick a company and car
     * and saves both on the server before planning with the chosen car.
     */
    private void showChangeCompanyCar() {
        WaitingDialog.show(mActivity, "");
        mHttpUtils.getHaveCarCompanyData(new BaseObserver<List<CompanyCarNumBean.CompanyData>>() {
            @Override
            public void onSuccess(List<CompanyCarNumBean.CompanyData> data) {
                WaitingDialog.dismiss();
                if (data == null || data.size() == 0) {
                    // Ordinary trips still navigate without a car; with a business-trip record the
                    // dialog's OK button opens the add-car web page and no planning starts.
                    if (gongNiuInfo == null) {
                        calculateDriveRoute("", "");
                    } else {
                        MessageDialog.show(mActivity, "", "您当前还没有可出行的车辆，无法完成出差行程。请先添加车辆或联系管理员", "添加个人车辆", "确定").setOnOkButtonClickListener((baseDialog, v) -> {
                            ActivityLauncher.viewH5WebActivity(mActivity, HttpConfig.getAddCarUrl());
                            return false;
                        }).setCancelable(false);

                    }
                } else {
                    //有公司车辆,需要换公司和换车
                    CompanyAndCarPop companyAndCarPop = new CompanyAndCarPop(mActivity, (data1, num) -> {
                        //需要把这些信息都设置到网络
                        WaitingDialog.show(mActivity, "");
                        // The picked company is saved first, then user info is refreshed, and only
                        // then is the picked car set as the driving car; each call waits for the
                        // previous one to succeed.
                        mHttpUtils.setLoginCompanyData(data1.getCompanyId(), new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                WaitingDialog.dismiss();
                                mHttpUtils.getUserInfo(new UserInfoCallback() {
                                    @Override
                                    public void success(DataUserInfoBean data) {
                                        //更新成功,设置默认车辆
                                        mHttpUtils.setDriveCarInfo(data1.getStaffId(), num.getId(), new BaseObserver<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean result) {
                                                WaitingDialog.dismiss();
                                                // A false reply still lets the user navigate, only
                                                // without car details.
                                                if (result) {
                                                    //设置成功,开启导航
                                                    calculateDriveRoute(num.getId(), num.getCarNumber());
                                                } else {
                                                    //设置失败,不带车辆信息规划路线
                                                    calculateDriveRoute("", "");
                                                }
                                            }

                                            @Override
                                            public void onFailure(String msg, int errorCode, boolean isNetError) {
                                                WaitingDialog.dismiss();
                                                ToastUtils.showLocalToast(msg);
                                            }
                                        });

                                    }

                                    @Override
                                    public void failure(String msg, int errorCode, boolean isNetError) {
                                        WaitingDialog.dismiss();
                                        ToastUtils.showLocalToast(msg);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String msg, int errorCode, boolean isNetError) {
                                WaitingDialog.dismiss();
                                ToastUtils.showLocalToast(msg);
                            }
                        });

                    });
                    companyAndCarPop.setCompanyCarData(data);
                    companyAndCarPop.show();
                }

            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetError) {
                WaitingDialog.dismiss();
                ToastUtils.showLocalToast(msg);
            }
        });
    }

    /**
     * @param driveVehicleId 驾驶车辆ID
     * @param driveLength    总程
     * @param driveTime      时长
     */
    private void startRoute(String driveVehicleId, int driveLength, int driveTime) {
        // Stops with a GPS prompt when location is off; isOpenGps() closes the spinner itself.
        if (!isOpenGps()) return;

        LogUtil.writeTrack("开启行程...");

        // The trip's start point is the device's current location; its address is resolved before
        // the begin request is built.
        mGaodeUtils.getCurrentLocation((aMapLocation, errCode, errInfo) -> {
            if (aMapLocation != null && errCode == AMapException.CODE_AMAP_SUCCESS) {
                LogUtil.writeTrack("定位当前起点成功...");

                getAddress(aMapLocation, new OnAddressListener() {
                    @Override
                    public void address(String address) {
                        requestStartNavi(aMapLocation, address, driveVehicleId, driveLength, driveTime);
                    }
                });

            } else {
                // A location failure ends the flow with a retry message, before anything has been
                // sent to the server.
                WaitingDialog.dismiss();
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "操作失败，请重试");
            }
        });
    }

    /**
     * @param aMapLocation       定位的起点信息
     * @param startAddress       当前起点地址
     * @param driverVehicleId    驾驶车辆ID,为空时不传
     * @param driveLength        总程
     * @param driveTime          时长
     */
    final void requestStartNavi(AMapLocation aMapLocation,
                                String startAddress,
                                String driverVehicleId,
                                int driveLength,
                                int driveTime) {

        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        // The same formatted start coordinate is used for both startLocal and expectStartLocal.
        String startLongitudeLocal = NumberConvertUtil.formatLatLng(latitude, longitude);

        Map<String, Object> params = new HashMap<>();
        // Path length is divided by 1000 as a float; for example, 12345 becomes 12.345.
        params.put("expectPredis", driveLength / 1000f);//驾车预计从起点至目的地的距离-公里
        // Path time is multiplied by 1000; for example, 600 becomes 600000.
        params.put("expectUseTime", driveTime * 1000);//驾车预计从起点至目的地的用时

        //开始
        params.put("startAddress", startAddress);
        params.put("startLocal", startLongitudeLocal);

        // The car id key is left out entirely when the id is blank, which happens when planning
        // ran without a car.
        if (!StringUtils.isTrimEmpty(driverVehicleId)) {
            //车辆ID
            params.put("carInfoId", driverVehicleId);
        }

        //预计起点
        params.put("expectStartAddress", startAddress);
        params.put("expectStartLocal", startLongitudeLocal);

        // The destination is sent as a single-entry stop list whose coordinate is latitude, a
        // comma, then longitude.
        LatLonPoint latLonPoint = mEndPoiItem.getLatLonPoint();
        String endLatitude = FormatUtils.formatNumber6(latLonPoint.getLatitude());
        String endLongitude = FormatUtils.formatNumber6(latLonPoint.getLongitude());

        String endLongitudeLocal = endLatitude + "," + endLongitude;

        Map<String, Object> addressInfoMap = new HashMap<>(3);
        addressInfoMap.put("order", "0"); //经停针对导航提交的途经点顺序
        addressInfoMap.put("address", mEndPoiItem.getTitle());
        addressInfoMap.put("local", endLongitudeLocal);  //经纬度需要格式+,
        addressInfoMap.put("addressId", mEndPoiItem.getPoiId());

        List<Map<String, Object>> addressInfos = new ArrayList<>();
        addressInfos.add(addressInfoMap);

        params.put("expectEndAddressList", addressInfos);

        //补充部分参数
        params.put("employeeId", GwycUserUtils.getEmployeeId());
        params.put("companyId", GwycUserUtils.getCompanyId());
        params.put("returnRunningRouteFlag", "1");

        // 出差行程时传业务类型 1 和行程ID
        if (gongNiuInfo != null) {
            // For a business trip the server gets business type "1" and the trip id; the dialog
            // helper is given the actual and expected districts and addresses to decide whether to
            // ask the user first.
            params.put("businessType", "1");
            params.put("thirdBusinessNo", gongNiuInfo.id);

            boolean isShowDialog = getGongNiuHelper().isShowDialog(true, aMapLocation.getDistrict(), mEndPoiItem.getAdName(), gongNiuInfo.expectStartDistrict, gongNiuInfo.expectEndDistrict, startAddress, mEndPoiItem.getTitle(),"","");
            // When the dialog shows, the begin request waits for its start/end action; cancelling
            // leaves the trip unbegun.
            if (isShowDialog) {
                getGongNiuHelper().showDialog(new GongNiuNaviDialogHelper.OnGongNiuDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onStarOrEndNavi() {
                        requestBeginRoute(params, aMapLocation);
                    }
                });
                return;
            }

        }

        // Non-business trips, and business trips that need no confirmation, begin right away.
        requestBeginRoute(params, aMapLocation);
    }

    /**
     * Registers the trip with the server. A null runningRoute means no earlier trip is open: the
     * new data is stored in UserHelper, tracking starts, the voice helper gets the destination and
     * the navigation page opens. A non-null one blocks the new trip with a tip.
     */
    private void requestBeginRoute(Map<String, Object> params, AMapLocation aMapLocation) {
        mHttpUtils.beginRoute(params, new BaseObserver<DataNaviBegin.DataBean>() {
            @Override
            public void onSuccess(DataNaviBegin.DataBean data) {
                if (data.runningRoute == null) {
                    // The car type is copied from the begun-trip data already stored in UserHelper
                    // (null if none) before the new data replaces it.
                    data.setCarType(getCarType());
                    UserHelper.getInstance().setNaviBegin(data);
                    startTrack(data, locationMapper.convertFromAMap(aMapLocation));
                    //设置当前的索引定位点
                    RecognizerHelper.getInstance().setCurNaviEndAddress(mEndPoiItem.getLatLonPoint().getLatitude(),
                            mEndPoiItem.getLatLonPoint().getLongitude());
                    //高德导航
                    if (mapType.equals(MapType.AMap)) {
                        startGaodeNavi(aMapLocation);
                    }
                } else {
                    //弹出对话框
                    WaitingDialog.dismiss();
                    TipUtils.showTip(mActivity, "您尚有行程未结束,请前往结束");
                }

            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetError) {
                WaitingDialog.dismiss();
                LogUtil.writeTrack("调用行程开启接口失败！");
                LogUtils.dTag(TAG, "beginRoute onFailure " + msg);
                TipUtils.showTip(mActivity, msg);
            }
        });
    }

    /**
     * Creates the dialog helper on first use and reuses it for the rest of this NaviHelper's life.
     */
    private GongNiuNaviDialogHelper getGongNiuHelper() {
        if (gongNiuHelper == null) {
            gongNiuHelper = new GongNiuNaviDialogHelper(mActivity);
        }
        return gongNiuHelper;
    }

    /**
     * Opens the AMap route page with the current location as start and the destination as end,
     * without recalculating the route; the page's arrival and exit callbacks feed the stop flow.
     */
    private void startGaodeNavi(AMapLocation aMapLocation) {
        // Cleared here so a previous trip's arrival cannot make this trip end instead of suspend.
        isArrivedDestination = false;
        LatLng currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        LatLng endLatLng = new LatLng(mEndPoiItem.getLatLonPoint().getLatitude(), mEndPoiItem.getLatLonPoint().getLongitude());
        //设置起点为当前位置, 途经点,终点
        Poi start = new Poi(aMapLocation.getAddress(), currentLatLng, "");
        Poi end = new Poi(mEndPoiItem.getTitle(), endLatLng, "");
        //参数依次为起点、途经点、终点、导航类型、页面类型
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        params.setUseInnerVoice(true);
        // 设置发起算路后，是否显示全览按钮
        params.setSecondActionVisible(true);
        params.setTrafficEnabled(true);//导航界面是否显示交通路况
        params.setNeedDestroyDriveManagerInstanceWhenNaviExit(true);
        params.setShowRouteStrategyPreferenceView(false);
        params.setScaleAutoChangeEnable(mActivity, true);

        params.setNeedCalculateRouteWhenPresent(false);//设置启动后是否需要再次算路

        //设置日间或夜间模式
        SPUtils spUtils = SPUtils.getInstance("NAVI_STRATEGY");
        // The day/night value is stored before the page opens: 2 for night mode, 0 otherwise.
        spUtils.put("DAY_NIGHT_MODE", this.nightMode ? 2 : 0);

        // 启动高德导航页面
        AmapNaviPage.getInstance().showRouteActivity(mActivity, params, new MyNaviInfoCallback() {
            @Override
            public void onStartNavi(int m) {
                super.onStartNavi(m);
                // The spinner opened during planning stays up until navigation actually starts.
                WaitingDialog.dismiss();
            }

            @Override
            public void onArriveDestination(boolean show) {
                isArrivedDestination = true;
                LogUtils.dTag(TAG, "导航-到达目的地后回调");
                // While a rest-route screen is open, arrival is recorded but no exit timer is set.
                if (AppManager.getActivity(RestRouteShowActivity.class) != null) {
                    return;
                }

                // Any pending exit timer is disposed so repeated arrival callbacks leave only one;
                // the page closes 2.5 seconds after the latest arrival.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                disposable = Observable.timer(2500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> AmapNaviPage.getInstance().exitRouteActivity());
            }

            @Override
            public void onExitPage(int exitType) {
                LogUtils.dTag(TAG, "导航-退出回调 " + exitType);
                // While a rest-route screen is open, exits do not stop the tracker.
                if (AppManager.getActivity(RestRouteShowActivity.class) != null) {
                    return;
                }
                //type 2：退出导航页
                if (exitType == 2) {
                    // Stopping the tracker leads to its onStop callback, which runs the
                    // end-or-suspend flow set up in startTrack().
                    if (trackHelper != null) {
                        trackHelper.stop();
                    }
                }
            }
        }, TestTrackActivity.class);
    }

    /**
     * 结束行程并获取行程详情
     */
    private void requestNaviEnd(com.telneria.gwyc.sdk.ui.map.model.LatLng endLatLng, String address) {
        // Ends the begun trip at the given point; an empty route id from getRouteId() stops with a
        // toast before any request is sent.
        String routeId = getRouteId();
        if (StringUtils.isTrimEmpty(routeId)) {
            ToastUtils.showLocalToast("行程ID不能为空");
            return;
        }
        //开启转轮
        WaitingDialog.show(mActivity, "");
        // The end point uses the same coordinate format as the start point.
        String endLongitudeLocal = NumberConvertUtil.formatLatLng(endLatLng.latitude, endLatLng.longitude);
        Map<String, Object> params = new HashMap<>();

        params.put("routeId", routeId);
        params.put("endLocal", endLongitudeLocal);
        params.put("endAddress", address);

        mHttpUtils.endRouteAndGetDetail(params, new BaseObserver<DataNaviEnd.DataBean>() {
            @Override
            public void onSuccess(DataNaviEnd.DataBean data) {
                // On success an ApprovalListUpdateEvent is posted, even when the server reports
                // the route as deleted.
                WaitingDialog.dismiss();
                //发送消息
                EventBus.getDefault().post(new ApprovalListUpdateEvent());
                //结束行程成功,跳转原生行程详情页面
                if (data.getRoute().getEnable() == 0) {
                    // An enable value of 0 shows the too-short tip; no detail page opens and the
                    // stored begun trip is not cleared.
                    TipUtils.showTip(mActivity, "行程路线过短，该行程已经被删除！");
                } else {
                    ToastUtils.showToast("结束行程成功");
                    //跳转到行程详情页面
                    ActivityLauncher.viewRouteInfoActivityByGongNiu(mActivity, data.getRoute().getId(),
                            null, "1" /*1是导航进入的*/, gongNiuInfo !=null);
                    // Clearing the stored trip makes getRouteId() return empty afterwards.
                    UserHelper.getInstance().setNaviBegin(null);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetError) {
                WaitingDialog.dismiss();
                // The retry button re-sends the same end point and address; the give-up button
                // does nothing further.
                TipUtils.showTip(mActivity, "提示", "操作失败，请重试",
                        "重试", "放弃", true, new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View view, ConfirmDialog dialog) {
                                requestNaviEnd(endLatLng, address);
                                dialog.dismiss();
                            }
                        }, null);
            }
        });

    }


    /**
     * 请求暂停行程
     */
    private void requestSuspendRoute(com.telneria.gwyc.sdk.ui.map.model.LatLng endLatLng, String address) {
        // Pauses the trip when the destination was not reached, then opens the rest-route screen
        // with the trip id, car type and end point rebuilt from the server reply.
        LogUtils.dTag(TAG, "进入暂停行程方法");

        // Reads the route id directly from the stored begun-trip data, unlike requestNaviEnd(),
        // which goes through getRouteId().
        String routeId = UserHelper.getInstance().getNaviBegin().getRouteId();
        //开启转轮
        WaitingDialog.show(mActivity, "");
        String endLongitudeLocal = NumberConvertUtil.formatLatLng(endLatLng.latitude, endLatLng.longitude);

        mHttpUtils.suspendRoute(routeId, address, endLongitudeLocal, new BaseObserver<DataSuspenRoute.DataBean>() {
            @Override
            public void onSuccess(DataSuspenRoute.DataBean data) {
                //关闭,开启下一个页面
                WaitingDialog.dismiss();
                if (data != null) {
                    if (data.getRoute() != null) {
                        DataSuspenRoute.DataBean.RouteBean routeBean = data.getRoute();
                        DataNaviBegin.DataBean dataBean = new DataNaviBegin.DataBean();
                        dataBean.setRouteId(routeBean.getId());
                        dataBean.setCarType(routeBean.getCarType());

                        // expectEndLocal is split at the comma into latitude then longitude; for
                        // example, "30.5,114.3" becomes LatLng(30.5, 114.3).
                        String endLocalString = routeBean.getExpectEndLocal();
                        String[] local = endLocalString.split(",");
                        LatLng endLatLng = new LatLng(Double.parseDouble(local[0]), Double.parseDouble(local[1]));
                        Poi endPoi = new Poi(routeBean.getExpectEndAddress(), endLatLng, null);
                        // A pending changed destination in AppDefine overrides the server's end
                        // point and is cleared after one use.
                        if (AppDefine.changeNaviAddress != null) {
                            endLatLng = new LatLng(AppDefine.changeNaviAddress.lat, AppDefine.changeNaviAddress.lng);
                            endPoi = new Poi(AppDefine.changeNaviAddress.address, endLatLng, null);
                            LogUtils.dTag("小优V2", "新地址:" + AppDefine.changeNaviAddress.address);
                            AppDefine.changeNaviAddress = null;
                        }

                        ActivityLauncher.viewRestRouteShowActivityByGongNiu(mActivity, null, endPoi, "2", dataBean, null, routeType, gongNiuInfo);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetError) {
                //关闭转轮
                WaitingDialog.dismiss();
                // Retry re-sends the same end point and address.
                TipUtils.showTip(mActivity, "提示", "操作失败，请重试",
                        "重试", "放弃", true, new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View view, ConfirmDialog dialog) {
                                requestSuspendRoute(endLatLng, address);
                                dialog.dismiss();
                            }
                        }, null);
            }
        });
    }

    /**
     * Handles MessageEvent posts on the main thread. Code 5 sets the arrival flag before stopping
     * the tracker, so the stop flow ends the trip. Code 4 only stops it, so the trip is suspended
     * unless arrival was already recorded. Both skip stopping while a rest-route screen is open,
     * though code 5 has already set the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 4:
                //百度地图点击左上角退出
                LogUtils.dTag(TAG, "导航-百度返回回调");

                if (AppManager.getActivity(RestRouteShowActivity.class) != null) {
                    return;
                }

                LogUtils.dTag("百度导航", "退出导航");

                if (trackHelper != null) {
                    trackHelper.stop();
                }
                break;
            case 5:
                //百度导航到达目的地
                isArrivedDestination = true;
                LogUtils.dTag(TAG, "导航-百度完成回调");

                if (AppManager.getActivity(RestRouteShowActivity.class) != null) {
                    return;
                }

                LogUtils.dTag("百度导航", "导航到达目的地,自动退出");

                if (trackHelper != null) {
                    trackHelper.stop();
                }
                break;
        }
    }

    /**
     * Callback for getAddress(); receives the resolved address, which may be empty.
     */
    interface OnAddressListener {
        void address(String address);
    }

    /**
     * Resolves a start address by trying the location's POI name, then AOI name, then full
     * address, and reverse-geocodes only when all three are blank; for example, an empty POI name
     * with AOI "Park" yields "Park" without a lookup.
     */
    private void getAddress(final AMapLocation aMapLocation, final OnAddressListener listener) {
        String address = aMapLocation.getPoiName();

        if (StringUtils.isTrimEmpty(address)) {
            address = aMapLocation.getAoiName();
        }

        if (StringUtils.isTrimEmpty(address)) {
            address = aMapLocation.getAddress();
        }

        if (!StringUtils.isTrimEmpty(address)) {
            if (listener != null) {
                listener.address(address);
            }
            return;
        }

        mGaodeUtils.getAddressInfoByLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude(), new MyGaodeRegeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // A failed lookup still calls the listener with an empty string, so the begin flow
                // continues without a start address.
                if (AMapException.CODE_AMAP_SUCCESS == rCode && result != null) {
                    String address = result.getRegeocodeAddress().getFormatAddress();
                    LogUtils.dTag(TAG, " 逆编码得到的地址 " + address);
                    if (listener != null) {
                        listener.address(address);
                    }
                } else {
                    if (listener != null) {
                        listener.address("");
                    }
                }
            }
        });
    }

    /**
     * Replaces any existing tracker with one bound to the begun trip and starts it at the start
     * location; its callback handles the stop.
     */
    private void startTrack(DataNaviBegin.DataBean naviBegin, Location startLocation) {
        if (trackHelper != null) {
            trackHelper.destroy();
        }
        trackHelper = new UserTrackHelper(mActivity, naviBegin);
        trackHelper.setTrackCallback(new UserTrackHelper.TrackCallback() {
            @Override
            public void onStop(com.telneria.gwyc.sdk.ui.map.model.LatLng endPoint, long stopCommandTime) {
                LogUtils.dTag(TAG, "startTrack() ==> onStop()");

                // Ignored while a rest-route screen is open, and the tracker is then kept rather
                // than destroyed.
                if (AppManager.getActivity(RestRouteShowActivity.class) != null) {
                    return;
                }
                // The tracker is destroyed only after its stop point has been handed to the stop
                // flow.
                handleTrackData(endPoint, stopCommandTime);

                if (trackHelper != null) {
                    trackHelper.destroy();
                    trackHelper = null;
                }
            }

            @Override
            public void onStopFailure(String errorInfo, com.telneria.gwyc.sdk.ui.map.model.LatLng endPoint, long stopCommandTime) {
                LogUtils.dTag(TAG, "startTrack() ==> onStopFailure()");
                // On stop failure the tracker is kept, so forceUploadAllTrackLocations() can retry
                // the upload through it.
                WaitingDialog.dismiss();
                onStopTrackFailure(errorInfo, endPoint, stopCommandTime);
            }
        });
        trackHelper.start(startLocation);
    }

    /**
     * A stop point older than 10 seconds is reverse-geocoded as is; otherwise a fresh location is
     * taken. For example, a non-null point stopped 12000 ms ago is used directly, while one
     * stopped 4000 ms ago, or a null point, goes to locationToHandleRoute().
     */
    private void handleTrackData(com.telneria.gwyc.sdk.ui.map.model.LatLng endPoint, long stopCommandTime) {
        boolean overtime = System.currentTimeMillis() - stopCommandTime > 10000;
        if (endPoint != null && overtime) {
            queryAddressByLocationToHandleRoute(endPoint);

        } else {
            locationToHandleRoute();
        }
    }

    /**
     * Takes the current location as the end point and passes it on for reverse geocoding; a
     * failure shows a retry dialog that calls this method again.
     */
    final void locationToHandleRoute() {
        WaitingDialog.show(mActivity, "");
        mGaodeUtils.getCurrentLocation((aMapLocation, errCode, errInfo) -> {
            WaitingDialog.dismiss();

            // Stops here when there is no activity to show further dialogs on.
            if (mActivity == null) return;

            if (aMapLocation != null && errCode == AMapException.CODE_AMAP_SUCCESS) {
                LogUtil.writeTrack("定位当前起点成功...");

                com.telneria.gwyc.sdk.ui.map.model.LatLng endLatLng =
                        new com.telneria.gwyc.sdk.ui.map.model.LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                queryAddressByLocationToHandleRoute(endLatLng);

            } else {
                TipUtils.showTip(mActivity, "提示", "操作失败，请重试",
                        "重试", "放弃", true, new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View view, ConfirmDialog dialog) {
                                locationToHandleRoute();
                                dialog.dismiss();
                            }
                        }, null);
            }
        });
    }

    /**
     * Chooses end or suspend by the arrival flag, which only the AMap arrival callback and
     * EventBus code 5 set.
     */
    private void onStopTrackSuccess(com.telneria.gwyc.sdk.ui.map.model.LatLng endLatLng, String endAddress) {
        LogUtils.dTag("route-flow", "onStopTrackSuccess --> 发送SuspendRouteEvent");
        LogUtils.dTag("路线规划", "SuspendRouteEvent");

        if (isArrivedDestination) {
            requestNaviEnd(endLatLng, endAddress);
        } else {
            requestSuspendRoute(endLatLng, endAddress);
        }
    }

    /**
     * Turns an end coordinate into an address, preferring the first AOI name, then the first POI
     * title, then the formatted address, and passes both on to onStopTrackSuccess(); a failure
     * offers a retry with the same coordinate.
     */
    private void queryAddressByLocationToHandleRoute(final com.telneria.gwyc.sdk.ui.map.model.LatLng latLng) {
        WaitingDialog.show(mActivity, "");
        mGaodeUtils.getAddressInfoByLatLng(latLng.latitude, latLng.longitude, new MyGaodeRegeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                WaitingDialog.dismiss();

                if (mActivity == null) return;

                if (result != null && AMapException.CODE_AMAP_SUCCESS == rCode) {
                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                    String title = "";
                    if (regeocodeAddress.getAois() != null && !regeocodeAddress.getAois().isEmpty()) {
                        AoiItem aoiItem = regeocodeAddress.getAois().get(0);
                        title = aoiItem.getAoiName();
                    }

                    if (TextUtils.isEmpty(title) && regeocodeAddress.getPois() != null && !regeocodeAddress.getPois().isEmpty()) {
                        PoiItem poiItem = regeocodeAddress.getPois().get(0);
                        title = poiItem.getTitle();
                    }

                    // For example, no AOIs and a first POI titled "Gate 3" give "Gate 3"; with
                    // neither, the formatted address is used.
                    String endAddress = TextUtils.isEmpty(title) ? regeocodeAddress.getFormatAddress() : title;
                    onStopTrackSuccess(latLng, endAddress);

                } else {
                    TipUtils.showTip(mActivity, "提示", "操作失败，请重试",
                            "重试", "放弃", true, new ConfirmDialog.PositiveListener() {
                                @Override
                                public void onClick(View view, ConfirmDialog dialog) {
                                    queryAddressByLocationToHandleRoute(latLng);
                                    dialog.dismiss();
                                }
                            }, null);
                }
            }
        });
    }

    /**
     * Offers a retry after part of the track failed to upload. Because the original stop time is
     * reused, a successful retry more than 10 seconds later takes a non-null stored stop point
     * directly.
     */
    private void onStopTrackFailure(String errorInfo, com.telneria.gwyc.sdk.ui.map.model.LatLng endLngPoint, long stopCommandTime) {
        WaitingDialog.dismiss();

        TipUtils.showTip(mActivity, "提示", "网络走神了，部分轨迹数据提交失败", "重试", "丢弃",
                true, new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        forceUploadAllTrackLocations(endLngPoint, stopCommandTime);
                        dialog.dismiss();
                    }
                }, null);
    }

    private void forceUploadAllTrackLocations(final com.telneria.gwyc.sdk.ui.map.model.LatLng endLatLng, final long stopCommandTime) {
        // Does nothing once the tracker is gone, for example after destroy() or a completed stop.
        if (trackHelper == null) return;

        trackHelper.forceUploadAll(new AMapTrackPresenter.UploadCallback() {
            @Override
            public void onSuccess() {
                handleTrackData(endLatLng, stopCommandTime);
            }

            @Override
            public void onFailure(String message) {
                WaitingDialog.dismiss();
                onStopTrackFailure(message, endLatLng, stopCommandTime);
            }
        });
    }

    /**
     * Returns the stored begun trip's car type, or null when no trip is stored or its car type is
     * empty.
     */
    private String getCarType() {
        DataNaviBegin.DataBean data = UserHelper.getInstance().getNaviBegin();
        if (data == null || TextUtils.isEmpty(data.getCarType())) {
            return null;
        }
        return data.getCarType();
    }

    private void setmNaviHelperListener(NaviHelperListener mNaviHelperListener) {
        this.mNaviHelperListener = mNaviHelperListener;
    }


    /**
     * Returns an empty string instead of null when no trip or route id is stored, so callers need
     * only a blank check.
     */
    private String getRouteId() {
        DataNaviBegin.DataBean data = UserHelper.getInstance().getNaviBegin();

        if (data == null || TextUtils.isEmpty(data.getRouteId())) {
            return "";
        }

        return data.getRouteId();
    }


    private void isNeedImg(boolean isStart) {
        this.isStart = isStart;

        carType = GwycUserUtils.getCarType();
        if (!TextUtils.isEmpty(carType)) {
            LogUtil.d("showProgressDialog", "isNeedImg-show");
            WaitingDialog.show(mActivity, "");
            if (StringUtils.isTrimEmpty(GwycUserUtils.getCompanyId())) {
                ToastUtils.showLocalToast("企业id为空，请联系客服！");
            }
        }
    }

    /**
     * On API 23 and above, checks the battery-optimization exemption. When it is missing, a
     * non-cancelable dialog offers to request it and false is returned at once, without waiting
     * for the user. Below API 23 it always returns true.
     */
    private boolean isIgnoreBatteryOptimizationsSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean ignoringBatteryOptimizations = isIgnoringBatteryOptimizations();
            if (!ignoringBatteryOptimizations) {
                MessageDialog.show(mActivity, "提示", "为了更好服务您，请您把“薪公务用车”APP添加到白名单", "添加", "放弃").setOnOkButtonClickListener((baseDialog, v) -> {
                    requestIgnoreBatteryOptimizations();
                    return false;
                }).setCancelable(false);
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the system request to exempt this package with request code 5000; if starting the
     * intent throws, a toast explains how to do it manually.
     */
    private void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
            mActivity.startActivityForResult(intent, 5000);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLocalToast("无法打开电池优化设置，请在系统设置中手动将APP添加到白名单");
        }
    }

    /**
     * Asks PowerManager whether this package is exempt; returns false when the service is
     * unavailable.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(mActivity.getPackageName());
        }
        return isIgnoring;
    }

    /**
     * Returns whether location services are on. When they are off, it closes the spinner and
     * replaces any visible prompt with a new one whose positive button opens the location settings
     * page.
     */
    private boolean isOpenGps() {
        boolean isGpsEnabled = SystemUtils.checkLocationOpenStatus(mActivity);
        if (!isGpsEnabled) {
            WaitingDialog.dismiss();
            if (null != toLocationOpenStatusSettingPageDialog && toLocationOpenStatusSettingPageDialog.isShowing()) {
                toLocationOpenStatusSettingPageDialog.dismiss();
            }
            toLocationOpenStatusSettingPageDialog = ToLocationOpenStatusSettingPageDialog.newInstance(mActivity,
                    new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                        @Override
                        public void onPositive() {
                            SystemUtils.toOpenLocationPage(mActivity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            toLocationOpenStatusSettingPageDialog.show();
        }

        return isGpsEnabled;
    }

    /**
     * Releases, in order, the location utility, the navigation engine and its listener, the
     * tracker and the arrival timer, then drops the EventBus registration only while it is still
     * registered.
     */
    public void destroy() {
        if (mGaodeUtils != null) {
            mGaodeUtils.destroy();
        }

        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(myAMapNaviListener);
            mAMapNavi.destroy();
        }

        if (trackHelper != null) {
            trackHelper.destroy();
            trackHelper = null;
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
