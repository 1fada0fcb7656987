/*
 * Wraps UserAMapLocationTrackService for callers that start and stop a track run and need to learn
 * how stopping ended. The static methods only forward to the service. start stops any running
 * service, registers a broadcast receiver for the stopped and stop-error actions, then starts the
 * service. The receiver turns those broadcasts into TrackCallback calls, so setTrackCallback must
 * be called before the service reports a stop. destroy unregisters the receiver and stops the
 * service; forceUploadAll passes an upload through the presenter.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.telneria.gwyc.sdk.base.DBHolder;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;

/*****
 * 此帮助类，用于轨迹体系相关的各个功能的接入，便于统一管理
 * <p>
 * 目前的功能点：
 * 1. 轨迹服务的启动与停止
 * 2. 轨迹结束命令的发送及回调状态
 */
public class UserTrackHelper {

    private Context context;
    private TrackCallback callback;
    private AMapTrackPresenter trackPresenter;
    private DataNaviBegin.DataBean routeData;
    /**
     * Non-null only between start and destroy; destroy uses it to unregister.
     */
    private BroadcastReceiver receiver;

    public UserTrackHelper(Context context, DataNaviBegin.DataBean routeData) {
        this.context = context;
        this.routeData = routeData;
        // The presenter is built on the track point DAO and is used only by forceUploadAll.
        this.trackPresenter = new AMapTrackPresenter(DBHolder.get().getTrackPointDao());
    }


    /***
     * 启动轨迹服务调用的函数
     */
    public static void startTrackService(Context context, DataNaviBegin.DataBean routeData, Location firstLocation) {
        UserAMapLocationTrackService.startTrackService(context, routeData, firstLocation);
    }


    /******
     *  轨迹停止服务调用的函数
     */
    public static void stopTrackService(Context context) {
        UserAMapLocationTrackService.stopTrackService(context);
    }


    /***
     * 轨迹服务发送定位信息通知
     */
    public static void sendShowLocationNotification(Context context) {
        UserAMapLocationTrackService.showLocationNotification(context);
    }


    /***
     * 轨迹服务隐藏定位信息通知
     */
    public static void sendHideLocationNotification(Context context) {
        UserAMapLocationTrackService.hideLocationNotification(context);
    }


    /******
     * 轨迹启动函数
     */
    public void start(Location firstLocation) {
        // Stopping first lets start follow an earlier run; the receiver is then registered before
        // the service starts, so an early stop broadcast is not missed.
        UserAMapLocationTrackService.stopService(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Locks on the receiver instance itself, which serialises only this receiver's
                // callbacks.
                synchronized (this) {
                    // Broadcasts that arrive before a callback is set are dropped, not queued.
                    if (callback == null || intent == null) {
                        return;
                    }
                    String action = intent.getAction();
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    if ("com.telneria.officialcar.ui.activity.usercar.navi.track.stopped".equals(action)) {
                        LogUtils.dTag("route-flow", "UserTrackHelper --> stop");
                        LatLng lastLocation = (LatLng) intent.getSerializableExtra("last-location");
                        // Falls back to 0 when the service sent no command time.
                        long stopCommandTime = intent.getLongExtra("stop-command-time", 0);
                        callback.onStop(lastLocation, stopCommandTime);
                    } else if ("com.telneria.officialcar.ui.activity.usercar.navi.track.stopping.error".equals(action)) {
                        // Error case: the same last location and command time fields are read as
                        // in the stopped case, plus the error message.
                        String errorMessage = intent.getStringExtra("error_message");
                        LatLng lastLocation = (LatLng) intent.getSerializableExtra("last-location");
                        long stopCommandTime = intent.getLongExtra("stop-command-time", 0);
                        callback.onStopFailure(errorMessage, lastLocation, stopCommandTime);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.telneria.officialcar.ui.activity.usercar.navi.track.stopped");
        intentFilter.addAction("com.telneria.officialcar.ui.activity.usercar.navi.track.stopping.error");
        context.registerReceiver(receiver, intentFilter);
        UserAMapLocationTrackService.startTrackService(context, routeData, firstLocation);
    }


    /******
     * 停止函数调用
     */
    public void stop() {
        // The outcome is not returned; it arrives later through the receiver as onStop or
        // onStopFailure, so the receiver must stay registered until then.
        stopTrackService(context);
    }

    /********
     * 强制上传函数调用
     */
    public void forceUploadAll(AMapTrackPresenter.UploadCallback callback) {
        // The given callback is for the upload only and is separate from the TrackCallback.
        trackPresenter.uploadAll(callback);
    }


    private void unregisterReceiver() {
        // The null check and the reset let destroy run before start, or twice, without calling
        // unregister on a receiver that is not registered.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }


    /**
     * 轨迹服务释放资源
     */
    public void destroy() {
        // The receiver is removed before the service stops, so any stop broadcast sent after this
        // no longer reaches the callback.
        unregisterReceiver();
        UserAMapLocationTrackService.stopService(context);
    }


    /**
     * Both methods are called on the receiver's thread with the service's last location and stop
     * command time.
     */
    public interface TrackCallback {
        void onStop(LatLng lastLocation, long stopCommandTime);

        void onStopFailure(String errorMessage, LatLng lastLocation, long stopCommandTime);
    }


    public void setTrackCallback(TrackCallback trackCallback) {
        this.callback = trackCallback;
    }
}
