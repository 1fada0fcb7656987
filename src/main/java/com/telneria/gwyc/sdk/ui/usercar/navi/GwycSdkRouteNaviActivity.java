/*
 * Hosts a real-time navigation screen built on the AMap navigation SDK. initData binds the speed
 * badge and voice toggle, gets the navigation object from GaodeUtils, configures the built-in
 * navigation view and starts guidance with voice on; the activity passes its own lifecycle calls
 * on to the map view. Location updates set the shown speed, camera updates set a speed limit, and
 * showSpeedColor compares the two. The back key, navigation cancel and the view's back button all
 * open an exit confirmation that refuses to close until 5 seconds after the last onResume. Arrival
 * shows a dialog and schedules an automatic close through handler and runnable after 10 seconds;
 * most other SDK callbacks are left empty.
 */
package com.telneria.gwyc.sdk.ui.usercar.navi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.suspensionbox.SuspensionboxActivity;

/**
 * 基础导航页面
 */
public class GwycSdkRouteNaviActivity extends SuspensionboxActivity implements AMapNaviListener, AMapNaviViewListener, View.OnClickListener {

    /**
     * Delay in milliseconds (10 seconds) before the runnable scheduled in onArriveDestination
     * closes the page if the arrival dialog has not been tapped.
     */
    private static final int HIDE_PROCESS_TIME = 10000;


    // 地图和导航部分
    protected AMapNavi mAMapNavi;
    protected AMapNaviView mAMapNaviView;
    private TextView tvSpeed;
    private TextView tvUnit;
    private ImageView ivVoice;
    private View vSpeed;

    private ConfirmDialog confirmDialog;
    /**
     * Starts true because initData calls startSpeak; each tap on the voice icon flips it and
     * starts or stops speech to match.
     */
    private boolean isVoive =true;


    /**
     * Minimum milliseconds that must pass after beforeTime before the exit confirmation may close
     * the page; beforeTime is reset in onResume, so coming back to the page restarts the wait.
     */
    public static final long CLOSE_BEFORE_TIME = 5000;
    private long beforeTime =0;
    /**
     * Last speed from onLocationChange, kept so that a later camera update can recolour the badge
     * without a new location.
     */
    private int speed;
    /**
     * Speed limit taken from the first camera in updateCameraInfo; 0 means no limit is known, and
     * showSpeedColor never turns red while it is 0.
     */
    private int maxSpeed =0;


    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_basic_navi;
    }

    @Override
    protected void configToolBar(View toolBar, TextView viewTitle) {
        hideToolBarLayout(true);
    }


    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        super.initData(savedInstanceState,intent);


        tvSpeed = findViewById(R.id.track_route_tv_speed);
        vSpeed  = findViewById(R.id.track_route_rl_speed);
        tvUnit = findViewById(R.id.track_route_tv_unit);
        ivVoice = findViewById(R.id.track_route_cd_voice);

        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The map view must receive onCreate with the saved state before other use; onResume,
        // onPause, onDestroy and onSaveInstanceState below pass on the rest of the lifecycle.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        ivVoice.setOnClickListener(this);

        // 获取 AMapNavi 实例
        mAMapNavi = GaodeUtils.getNavi(getApplicationContext());
        mAMapNavi.setIsUseExtraGPSData(false);
        mAMapNavi.addAMapNaviListener(this);
        // Weak-GPS detection interval of 10 000 ms; onGpsSignalWeak is empty, so a weak signal
        // changes nothing on screen beyond what the SDK view itself shows.
        mAMapNavi.setGpsWeakDetecedInterval(1000 * 10);

        // The emulator speed only affects emulated navigation, not the real navigation started at
        // the end of initData.
        mAMapNavi.setEmulatorNaviSpeed(60);
        mAMapNaviView.setNaviMode(0);


        // Options for the SDK's built-in navigation UI: the car stays locked to its position, the
        // overview is not shown automatically, the settings menu is off and the screen stays lit
        // while navigating.
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        options.setAfterRouteAutoGray(true);
        options.setAfterRouteAutoGray(true);
        options.setAutoChangeZoom(true);
        options.setAutoDisplayOverview(false);
        options.setAutoDrawRoute(true);
        options.setAutoLockCar(true);
        options.setAutoNaviViewNightMode(true);
        options.setCameraBubbleShow(true);
        options.setCameraInfoUpdateEnabled(true);
        options.setCompassEnabled(true);
        options.setLaneInfoShow(true);
        options.setLayoutVisible(true);
        options.setRealCrossDisplayShow(true);
        options.setSettingMenuEnabled(false);
        options.setNaviArrowVisible(true);
        options.setScreenAlwaysBright(true);
        options.setTrafficInfoUpdateEnabled(true);
        options.setTrafficBarEnabled(true);
        options.setTrafficLine(true);
        mAMapNaviView.setViewOptions(options);

        // 实时导航
        mAMapNavi.startNavi(1);
        // Speech starts on so that it matches the initial isVoive value of true.
        mAMapNavi.startSpeak();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Records when the page became visible; showTipFinish measures its 5-second exit lock from
        // this time.
        beforeTime = System.currentTimeMillis();
        mAMapNaviView.onResume();
    }


    /**
     * Dismisses the arrival dialog when it is still shown, then closes the page. It can be called
     * from the timer, the arrival button and the exit confirmation.
     */
    protected void closePage(){
        // The arrival dialog is dismissed before finishing so that it does not outlive the
        // activity's window.
        if(confirmDialog!=null&&confirmDialog.isShowing()){
            confirmDialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // Navigation is stopped and the listener removed so that the navigation object, obtained
        // with the application context, stops calling back into the finished activity.
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(this);
    }


    @Override
    public void onInitNaviFailure() {

        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

        // getSpeed returns a float and the cast truncates, so 59.9 is shown as 59.
        speed = (int) location.getSpeed();
        tvSpeed.setText(speed+"");

        showSpeedColor();
    }


    /**
     * Red only when a positive limit is known and exceeded: speed 65 with limit 60 turns red,
     * speed 60 with limit 60 stays blue, and any speed stays blue while the limit is 0. Both
     * location and camera updates call this, so the colour follows whichever value changed last.
     */
    public void showSpeedColor(){

        if(speed> maxSpeed&& maxSpeed >0){
            tvSpeed.setTextColor(getResources().getColor(R.color.gwycsdk_color_ff0000));
            tvUnit.setTextColor(getResources().getColor(R.color.gwycsdk_color_ff0000));
            vSpeed.setBackgroundResource(R.drawable.gwycsdk_shap_25dp_red_white);
        }else {
            tvUnit.setTextColor(getResources().getColor(R.color.gwycsdk_color_0066ff));
            tvSpeed.setTextColor(getResources().getColor(R.color.gwycsdk_color_0066ff));
            vSpeed.setBackgroundResource(R.drawable.gwycsdk_shap_25dp_blue_white);
        }
    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String string) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onBackPressed() {
        // The back key does not finish directly; it goes through the same exit confirmation as the
        // navigation view's buttons.
        showTipFinish();

    }

    @Override
    public void onArriveDestination() {
        // Removing any pending close first means a repeated arrival callback restarts the
        // 10-second countdown instead of queueing a second close.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,HIDE_PROCESS_TIME);
        confirmDialog = TipUtils.showTip(this, "到达目的地附近,请关闭导航", false, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                dialog.dismiss();
                // Tapping the button closes at once, so the countdown is cancelled so that it
                // cannot call closePage a second time.
                handler.removeCallbacks(runnable);
                closePage();
            }
        });

    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int isLock) {

    }

    @Override
    public void onNaviCancel() {
        showTipFinish();
    }

    @Override
    public boolean onNaviBackClick() {
        showTipFinish();
        // Returning true marks the back click as handled by this listener, so only the exit
        // confirmation runs.
        return true;
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean isLock) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int type) {

    }

    @Override
    public void onNaviViewShowMode(int showMode) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Deprecated
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

        // Only the first camera in the array sets the limit; a null or empty array leaves the
        // previous limit unchanged, so after a 60 camera an empty update keeps 60.
        if(aMapNaviCameraInfos!=null&&aMapNaviCameraInfos.length>=1) {
            maxSpeed = aMapNaviCameraInfos[0].getCameraSpeed();
            showSpeedColor();

        }

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    public void OnUpdateTrafficFacility(final TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean isWeak) {

    }




    /**
     * The positive button checks the time since beforeTime against CLOSE_BEFORE_TIME. With
     * onResume at t=0, a tap at 3000 ms shows a retry toast and leaves the dialog open, while a
     * tap at 6000 ms dismisses it and closes the page; exactly 5000 ms still refuses, because the
     * test is strictly greater.
     */
    private void showTipFinish(){

        TipUtils.showTip(this, "提示", "退出导航会暂停您在行驶的行程", "退出", false, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                if(System.currentTimeMillis()-beforeTime>CLOSE_BEFORE_TIME) {
                    dialog.dismiss();
                    closePage();
                }else {
                    ToastUtils.showToast("正在确认当前位置，请5秒后重试");
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Toggles voice guidance: the icon and the SDK's speech state are switched together, so
        // they stay in step with isVoive.
        if(v.getId() == R.id.track_route_cd_voice){
            isVoive = (!isVoive);
            if (isVoive) {
                ivVoice.setImageResource(R.drawable.gwycsdk_navi_voice_detail);
                mAMapNavi.startSpeak();
            } else {
                ivVoice.setImageResource(R.drawable.gwycsdk_navi_voice_none);
                mAMapNavi.stopSpeak();
            }
        }
    }


    /**
     * Created while the activity is constructed, so it posts to that thread's looper and the close
     * runs on the UI thread.
     */
    private Handler handler =new Handler();


    /**
     * The automatic-close task scheduled on arrival; closePage also dismisses the arrival dialog.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            closePage();
        }
    };


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Passes the map view's state into outState so that the view can restore it when onCreate
        // receives the saved state.
        mAMapNaviView.onSaveInstanceState(outState);
    }


}
