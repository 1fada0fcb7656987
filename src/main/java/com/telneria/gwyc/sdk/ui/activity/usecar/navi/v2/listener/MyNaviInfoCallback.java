/*
 * Abstract base for INaviInfoCallback that logs init failure, navigation text, navigation start
 * and route success under the tag MyNaviInfoCallback. The other callbacks are left empty, and
 * subclasses override the ones they handle.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.v2.listener;

import android.view.View;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.blankj.utilcode.util.LogUtils;

public abstract class MyNaviInfoCallback implements INaviInfoCallback {
    @Override
    public void onInitNaviFailure() {
        LogUtils.dTag("MyNaviInfoCallback","onInitNaviFailure");
    }

    @Override
    public void onGetNavigationText(String s) {
        // Only the event name is logged, and the text itself is dropped.
        LogUtils.dTag("MyNaviInfoCallback","onGetNavigationText");
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onStartNavi(int i) {
        // The navigation type number is appended to the log line.
        LogUtils.dTag("MyNaviInfoCallback","onStartNavi "+i);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        LogUtils.dTag("MyNaviInfoCallback","onCalculateRouteSuccess");
    }

    /**
     * Route failure and recalculation are not logged, unlike route success.
     */
    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * All three custom-view getters return null and so supply no custom view. A subclass returns
     * its own View to supply one.
     */
    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }
}
