/*
 * Obtains a device location fix through the AMap location client and passes successful results to
 * a callback the caller supplies. The constructor creates the client with this object as its
 * listener. startLocation applies the stored option and starts the client. The first non-null
 * result stops the client again, so each start delivers at most one result. Failed fixes are
 * reported only by a toast and a log entry, never through the callback, and onDestroy releases the
 * client when the owner is done.
 */
package com.telneria.xinyou.uikit.ui.im.map.utils;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.common.XinFriend;

public class LocationHelper implements AMapLocationListener {

    private LocationCallBack locationCallBack;
    private AMapLocationClient locationClient;
    /**
     * Built once when the helper is constructed and reapplied on every startLocation; calling
     * getDefaultOption here also sets the process-wide HTTPS protocol before any client exists.
     */
    private AMapLocationClientOption locationOption = getDefaultOption();

    public LocationHelper(LocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
        init();
    }

    private void init() {
        initLocation();
    }


    /**
     * 初始化定位
     *
     */
    private void initLocation() {
        // Creates the client only once. If the constructor throws, the exception is printed and
        // the field stays null, so a later startLocation tries again.
        if (null == locationClient) {
            try {
                locationClient = new AMapLocationClient(XinFriend.getApplicationContext());
                locationClient.setLocationOption(getDefaultOption());
                locationClient.setLocationListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始定位
     *
     */
    public void startLocation() {
        initLocation();
        // No client could be created (see initLocation), so there is nothing to start.
        if (null == locationClient) {
            return;
        }
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 停止定位
     *
     */
    public void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(true);
        option.setNeedAddress(true);
        // Continuous mode is requested, but onLocationChanged stops the client on its first
        // callback, so in practice one result arrives per start.
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // Static setter: it affects every AMap location client in the process, not just this
        // option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        return option;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        try {
            if (null != aMapLocation) {
                // Stopping on any non-null result, success or failure, is what limits each start
                // to one delivery.
                stopLocation();
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    if (null != locationCallBack) {
                        locationCallBack.onCallLocationSuc(aMapLocation);
                    }
                } else {
                    showToastWithErrorInfo(aMapLocation.getErrorCode());
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            } else {
                stopLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToastWithErrorInfo(int errorCode) {
        // Fallback for codes not handled below: an unlisted code shows this text followed by the
        // number. The five listed codes replace it with advice about the key's signature hash, the
        // network, the location permission, airplane mode and WiFi, or the SIM card and WiFi.
        String errorInfo = "定位错误码："+errorCode;
        switch (errorCode) {
            case AMapLocation.ERROR_CODE_FAILURE_AUTH:
                errorInfo = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
            case AMapLocation.ERROR_CODE_FAILURE_CONNECTION:
                errorInfo = "请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。";
                break;
            case AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION:
                errorInfo = "请在设备的设置中开启app的定位权限。";
                break;
            case AMapLocation.ERROR_CODE_AIRPLANEMODE_WIFIOFF:
                errorInfo = "建议手机关闭飞行模式，并打开WIFI开关";
                break;
            case AMapLocation.ERROR_CODE_NOCGI_WIFIOFF:
                errorInfo = "建议手机插上sim卡，打开WIFI开关";
                break;
            default:
                break;
        }
        ToastUtils.showShort(errorInfo);
    }

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation aMapLocation);
    }

    /**
     * Call when the owner is destroyed; does nothing if no client could be created.
     */
    public void onDestroy() {
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }
}
