/*
 * Checks the runtime permissions needed for locating, starts a location request through
 * MapLocationHelper, and retries when the system location-provider setting changes.
 * initEventListener sets things up in a fixed order: it gets the LocationManager, registers the
 * settings observer, creates the helper, then checks permissions. startLocation uses the helper,
 * so it only works once initEventListener has run. mIsNeedRetryLocation is the shared state:
 * startLocation sets it, a successful fix clears it, and the observer reads it to decide whether
 * an enabled GPS provider should trigger another permission check and location attempt. Subclasses
 * return false from isDirectLocation to get the permission handling without automatic locating.
 */
package com.telneria.xxf.mainTab.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.draredex.baselibrary.framework.toast.ToastUtil;
import com.telneria.xxf.base.BaseMainFragment;
import com.telneria.xxf.mainTab.location.utils.MapLocationHelper;

/**
 * 基础定位fragment
 */
public abstract class BaseLocationFragment extends BaseMainFragment implements MapLocationHelper.LocationObtainCallBack {

    /**
     * True while a location attempt has not yet succeeded; the GPS observer retries only while it
     * is true.
     */
    protected boolean mIsNeedRetryLocation = false;

    /**
     * Matched in onRequestPermissionsResult so results from other permission requests are ignored.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 321;

    /**
     * inspectPermissions reads these entries by index 0 to 3, so their order and count must stay
     * as they are.
     */
    private static String[] mLocationpermissions = new String[]{
            //SD卡存储权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            //定位权限
            Manifest.permission.ACCESS_FINE_LOCATION,
            //获取粗略定位权限
            Manifest.permission.ACCESS_COARSE_LOCATION,
            //额外定位命令权限
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };

    private MapLocationHelper mLocationHelper;

    private LocationManager mLocationManager;



    @Override
    protected void initEventListener() {
        // 获取定位管理
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        //GPS开关监听
        onStartResolver();
        //初始化定位Helper
        mLocationHelper = new MapLocationHelper(this);
        //检查权限
        inspectPermissions();
    }


    /**
     * 权限检查
     */
    private void inspectPermissions() {
        // 6.0后的动态权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //SD存储及定位权限检查
            int sdPermission = ContextCompat.checkSelfPermission(getContext(), mLocationpermissions[0]);
            int permission1 = ContextCompat.checkSelfPermission(getContext(), mLocationpermissions[1]);
            int permission2 = ContextCompat.checkSelfPermission(getContext(), mLocationpermissions[2]);
            int permission3 = ContextCompat.checkSelfPermission(getContext(), mLocationpermissions[3]);
            // All four must be granted to locate directly; if any one is missing, the whole array
            // is requested again. Below API 23 this method does nothing, so no location starts
            // from it on those versions.
            if (sdPermission == PackageManager.PERMISSION_GRANTED
                    && permission1 == PackageManager.PERMISSION_GRANTED
                    && permission2 == PackageManager.PERMISSION_GRANTED
                    && permission3 == PackageManager.PERMISSION_GRANTED) {
                //存在权限则定位
                if(isDirectLocation()) {
                    startLocation();
                }
            } else {
                //权限申请
                requestPermissions(mLocationpermissions, LOCATION_PERMISSION_REQUEST_CODE);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限申请回调
        if (LOCATION_PERMISSION_REQUEST_CODE == requestCode && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isLocationGranted(permissions, grantResults)) {
                    //权限被拒绝
                    ToastUtil.show("请开启相关定位权限");
                } else {
                    //获取权限进行定位
                    if(isDirectLocation()) {
                        startLocation();
                    }
                }
            }
        }
    }

    /**
     * The fine-location result decides; a refused storage permission does not stop locating.
     */
    private static boolean isLocationGranted(String[] permissions, int[] grantResults) {
        // The loop is bounded by both arrays so unequal lengths cannot index past either one. It
        // returns at the first fine-location entry, and returns false if fine location was not in
        // the request at all.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    @Override
    public void onLocationObtainSuccessed(AMapLocation aMapLocation) {
        //定位成功
        mIsNeedRetryLocation = false;
    }

    @Override
    public void onLocationObtainError(AMapLocation aMapLocation) {
    }

    //开始定位
    public void startLocation() {
        // Set before the helper starts, so turning GPS on while this attempt is still pending can
        // trigger a retry.
        mIsNeedRetryLocation = true;
        mLocationHelper.startLocation();
    }

    /**
     * 监听GPS信号
     */
    public void onStartResolver() {
        // Watches the allowed-location-providers setting only, not its descendants; onDestroy
        // unregisters the same observer instance.
        getActivity().getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED),
                false, mGpsMonitor);
    }

    //GPS开关变化时，若仍需定位则重新检查权限并定位
    private final ContentObserver mGpsMonitor = new ContentObserver(new Handler(Looper.getMainLooper())) {

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // mLocationManager is assigned in initEventListener before this observer is
            // registered, so it is set whenever a change arrives.
            boolean enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (enabled && mIsNeedRetryLocation) {
                //允许定位，开始重新定位
                inspectPermissions();
                // Cleared after inspectPermissions returns, so it ends up false even when that
                // call started locating through startLocation.
                mIsNeedRetryLocation = false;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationHelper != null) {
            mLocationHelper.onRecycle();
        }
        // Pairs with the registration in onStartResolver.
        getActivity().getContentResolver().unregisterContentObserver(mGpsMonitor);
    }

    /**
     * Hook for subclasses; returning false keeps the permission request but skips startLocation
     * after permission is granted.
     */
    protected boolean isDirectLocation() {
        return true;
    }
}
