package com.obrenex.slSdk.listener;

import com.baidu.location.BDLocation;
import com.obrenex.slSdk.bean.SLLocation;

/** Hears one location request: its start, the fix (or the last one on time-out), or the error. */
public interface ISLLocationListener {

    default void onLocationStart() {
    }

    default void onReceiveLocation(BDLocation location) {
    }

    default void onGetLocationTimeOut(BDLocation location) {
    }

    default void onError(String msg) {
    }

    default void onRes(SLLocation location, int code, long time) {
    }
}
