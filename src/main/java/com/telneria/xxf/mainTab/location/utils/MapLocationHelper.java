/*
 * Wraps an AMapLocationClient to obtain a location fix and hand it to a LocationObtainCallBack.
 * The client is built on construction with high-accuracy, GPS-first, address-requesting options,
 * and this object registers itself as its listener. startLocation begins continuous updates, but
 * onLocationChanged stops the client on the first callback, so each start yields at most one
 * result. onRecycle destroys the client, and a later startLocation builds a new one.
 */
package com.telneria.xxf.mainTab.location.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.toast.ToastUtil;

/**
 * 地图定位帮助类
 */
public class MapLocationHelper implements AMapLocationListener {

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationclient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    // 地址定位回调
    private LocationObtainCallBack mLocationCallBack;

    public MapLocationHelper(LocationObtainCallBack locationCallBack) {
        mLocationCallBack = locationCallBack;
        init();
    }

    private void init() {
        initLocation();
    }

    private void initLocation() {
        // Guarded so repeated calls reuse the existing client. After onRecycle clears it, the next
        // call creates a fresh client with the same options.
        if (mLocationclient == null) {
            mLocationclient = new AMapLocationClient(UIUtils.getContext());
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setGpsFirst(true);
            mLocationOption.setNeedAddress(true);
            // Continuous mode is requested, but onLocationChanged stops the client after the first
            // result arrives.
            mLocationOption.setOnceLocation(false);
            mLocationOption.setOnceLocationLatest(false);
            mLocationOption.setSensorEnable(false);
            mLocationOption.setWifiScan(true);
            //给定位客户端对象设置定位参数
            mLocationclient.setLocationOption(mLocationOption);
            //给定位客户端对象设置定位监听
            mLocationclient.setLocationListener(this);
        }
    }

    /**
     * Calls initLocation first so starting also works after onRecycle; the options are applied
     * again before the start.
     */
    public void startLocation() {
        initLocation();
        mLocationclient.setLocationOption(mLocationOption);
        //启动定位
        mLocationclient.startLocation();
    }

    public void stopLocation() {
        if (mLocationclient != null) {
            mLocationclient.stopLocation();
        }
    }

    /**
     * Stops and destroys the client and drops the reference. Call this when the owner is finished;
     * the helper can still be restarted afterwards.
     */
    public void onRecycle() {
        if(mLocationclient != null) {
            mLocationclient.stopLocation();
            mLocationclient.onDestroy();
            mLocationclient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation != null) {
            try {
                // Stopped before dispatching so no further fix arrives while the callback runs.
                // The finally block repeats the stop when the callback throws.
                stopLocation();
                // Error code 0 counts as success. Any other code shows a toast through
                // showLocationErrorInfo before the error callback receives the same location
                // object.
                if(aMapLocation.getErrorCode() == 0) {
                    if(mLocationCallBack != null) {
                        mLocationCallBack.onLocationObtainSuccessed(aMapLocation);
                    }
                } else {
                    showLocationErrorInfo(aMapLocation.getErrorCode());
                    if(mLocationCallBack != null) {
                        mLocationCallBack.onLocationObtainError(aMapLocation);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                stopLocation();
            }
        } else {
            // A null fix only stops the client; neither callback runs, so the owner gets no result
            // for that start.
            stopLocation();
        }
    }


    /**
     * 显示错误详情信息
     */
    private void showLocationErrorInfo(int errorCode) {
        // The default text is the prefix plus the raw code, so a code not listed below shows as
        // "定位异常：" followed by its number. Listed codes replace this with a specific hint.
        String errorMsg = "定位异常：" + errorCode;
        switch (errorCode) {
            case 12:
            case 13:
                errorMsg = "请在设备的设置中开启app的定位权限。";
                break;
            case 10:
                errorMsg = "请检查AndroidManifest.xml文件是否配置了APSService定位服务。";
                break;
            case 3:
                errorMsg = "请对所连接网络进行全面检查，请求可能被篡改。";
                break;
            case 11:
                errorMsg = "请检查是否安装SIM卡，设备很有可能连入了伪基站网络。";
                break;
            case 18:
                errorMsg = "建议手机关闭飞行模式，并打开WIFI开关";
                break;
            case 19:
                errorMsg = "建议手机插上sim卡，打开WIFI开关";
                break;
            case 5:
                errorMsg = "您可以稍后再试，或检查网络链路是否存在异常。";
                break;
            case 4:
                errorMsg = "请检查设备网络是否通畅。";
                break;
            case 7:
                errorMsg = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
            // Case 9 has no break and falls into default, which only breaks, so its message is
            // kept.
            case 9:
                errorMsg = "请重新启动定位。";
            default:
                break;
        }
        ToastUtil.show(errorMsg);
    }

    /**
     * At most one of these runs for each non-null fix: the success method for code 0, the error
     * method otherwise.
     */
    public interface LocationObtainCallBack {
        void onLocationObtainSuccessed(AMapLocation aMapLocation);

        void onLocationObtainError(AMapLocation aMapLocation);
    }


}
