/*
 * Runs as an Android service that records the location track of one route. It takes commands from
 * start intents, gets fixes from the AMap location client or from in-app broadcasts, filters them,
 * stores accepted points through AMapTrackPresenter, and uploads stored points in batches of up to
 * 60. A java.util.Timer separately reverse-geocodes the latest fix and reports it with the route
 * id. Stopping has two phases: a stop command sets stopped, then the service either uploads at
 * once or waits up to 10 s for a new fix. It finishes with a stopped broadcast once the cache is
 * empty, or an error broadcast once uploading or the wait gives up. The flags stopped,
 * directStopped, forceStopped, uploading and hasBeenStopped coordinate these paths, and routeData
 * is persisted so that a sticky restart with a null intent can resume.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.DBHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.db.tables.TrackPoint;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.body.TrackPointBody;
import com.telneria.gwyc.sdk.ui.AppNotificationChannel;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.model.mapper.LocationMapper;
import com.telneria.gwyc.sdk.ui.test.TrackSourceDataShowerActivity;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.sp.SPUtils;
import com.telneria.gwyc.sdk.utils.sp.UserInfoSP;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class UserAMapLocationTrackService extends Service implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    private static final String LOG_TAG = "location-track";

    /**
     * Converts each successful AMapLocation into the app's Location before it enters
     * innerOnLocationChanged.
     */
    private LocationMapper locationMapper;

    /**
     * Intent extra that names which KEY_TYPE_* action onStartCommand should run.
     */
    private static final String KEY_COMMAND = "command";

    public static final String KEY_TYPE_START = AppSetting.APPLICATION_ID + ".ui.activity.usercar.navi.track.start_amap_track";

    public static final String KEY_TYPE_STOP = AppSetting.APPLICATION_ID + ".ui.activity.usercar.navi.track.stop_amap_track";

    public static final String KEY_TYPE_SHOW_NOTIFICATION = AppSetting.APPLICATION_ID + ".ui.activity.usercar.navi.track.show_notification";

    public static final String KEY_TYPE_HIDE_NOTIFICATION = AppSetting.APPLICATION_ID + ".ui.activity.usercar.navi.track.hide_notification";

    /**
     * Intent extra that carries the DataBean of the route to track on a start command.
     */
    private static final String KEY_ROUTE_DATA = "route-data";

    /**
     * Interval in milliseconds between fixes, handed to the location client in initLocationClient.
     */
    private static final long LOCATION_INTERVAL = 1000L;

    /**
     * Recreated by every startLocation and set to null by stopLocation, so each use checks it for
     * null first.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Route being recorded. When it is null, startTrack stops locating instead of starting, and
     * innerOnLocationChanged ignores fixes. It is mirrored in userInfoSP so a restart can restore
     * it.
     */
    private DataNaviBegin.DataBean routeData;

    private UserInfoSP userInfoSP;

    /**
     * Most recently stored point. It is used for the 5 s direct-stop test, for exception marking
     * of the next fix, and as the last location in the stop broadcasts.
     */
    private TrackPoint lastTrackPoint;

    /**
     * Number of stored points. -1 means it has not been loaded yet; the first fix loads it from
     * cacheCount. Each save increments it, and each successful upload reloads it. A value above 60
     * makes shouldUpload true.
     */
    private long locationCount = -1L;

    /**
     * Set by uploadData when it claims a batch and cleared in the upload callbacks. Scheduled
     * retries also set it, so no second batch starts while one is in flight.
     */
    private boolean uploading = false;

    /**
     * Id of the notification passed to startForeground and cancelled in
     * hideBackgroundServiceNotificationForTrack.
     */
    private static final int NOTIFICATION_ID_TRACK = 3001;

    /**
     * Id passed to the location client's enableBackgroundLocation.
     */
    private static final int NOTIFICATION_ID_LOCATION = 3001;

    private AppNotificationChannel locationChannel;

    private AppNotificationChannel trackChannel;

    private AMapTrackPresenter trackPresenter;

    private Gson gson;

    /**
     * Pending delayed startForeground call. It is disposed so that a hide, or a second show,
     * cancels a show that has not run yet.
     */
    private Disposable disposable1;

    /**
     * Pending delayed enableBackgroundLocation call, handled the same way as disposable1.
     */
    private Disposable disposable2;

    /**
     * Upload task that the 120 s timer posts when it fires; onDestroy disposes it.
     */
    private Disposable disposableUploadTrackDataTask;

    /**
     * The 120 s delay scheduled by startUploadTrackDataTimer. Only closeUploadTrackDataTimer
     * clears it.
     */
    private Disposable disposableUploadTrackDataTimer;

    /**
     * The 10 s wait for a final fix after a stop command. A new start command disposes it, so a
     * later track is not marked forceStopped.
     */
    private Disposable disposableLocationTimeoutTask;

    private NaviModel model = new NaviModel();

    /**
     * Count of consecutive failed uploads, reset to 0 on success. It drives the backoff in
     * shouldRetryWithGoodTime and the limit of 3 retries after a stop.
     */
    private int retry = 0;

    /**
     * Start time of the last upload attempt. The first fix also sets it, so the backoff always has
     * a base time.
     */
    private long lastTryTime = 0L;

    /**
     * Time the stop command arrived. Both the stopped broadcast and the error broadcast return it.
     */
    private long stopCommandTime = 0L;

    /**
     * True once a stop command has been received. From then on fixes skip the quality filters, and
     * uploads proceed whatever the cache size.
     */
    private boolean stopped = false;

    /**
     * True when the stop took the immediate path. innerOnLocationChanged then ignores every
     * further fix.
     */
    private boolean directStopped = false;

    /**
     * True once the 10 s stop wait has run out. Further fixes are ignored, and the next
     * pushTrackPoint ends the stop as a failure.
     */
    private boolean forceStopped = false;

    /**
     * Set by the success path so that the stopped broadcast and stopSelf happen once. Both stop
     * handlers return early when it is set.
     */
    private boolean hasBeenStopped = false;

    /**
     * Search radius passed to RegeocodeQuery in queryAddressByLocation.
     */
    private static final float REGEOCODE_RADIUS = 200.0f;

    public static final String KEY_STOP_COMMAND_TIME = "stop-command-time";

    public static final String KEY_LAST_LOCATION = "last-location";

    public static final String KEY_ERROR_MESSAGE = "error_message";

    public static final String KEY_ERROR_CODE = "error_code";

    /**
     * Last fix that passed the duplicate check, taken before the quality filters. Its exact
     * coordinates detect repeats, and the periodic user-location report uses it.
     */
    private Location lastLocation;

    private long lastUploadUserLocationTime = 0L;

    /**
     * -1 until onCreate reads the configured value; after that it holds milliseconds for both the
     * timer delay and the timer period.
     */
    private long uploadUserLocationInterval = -1L;

    /**
     * Runs the periodic user-location report on its own thread. It is cancelled and set to null
     * when the stop command arrives and in onDestroy.
     */
    private Timer timer;

    /**
     * Created lazily by queryAddressByLocation. On stop, its listener is cleared before the field
     * is set to null, so later reverse-geocode results no longer reach this service.
     */
    private GeocodeSearch geocodeSearch = null;

    public static final String KEY_LOCATION = "location";

    /**
     * 成功停止
     */
    public static final String MESSAGE_TRACK_STOPPED = "com.telneria.officialcar.ui.activity.usercar.navi.track.stopped";

    /**
     * 停止时发生错误
     */
    public static final String MESSAGE_TRACK_ERROR_ON_STOPPING = "com.telneria.officialcar.ui.activity.usercar.navi.track.stopping.error";

    /**
     * Action both sent by renderNewLocation and received by this service's own receiver, which
     * feeds the Location into innerOnLocationChanged.
     */
    public static final String MESSAGE_TRACK_LOCATION = "com.telneria.officialcar.ui.activity.usercar.navi.track.location";

    private BroadcastReceiver broadcastReceiver;

    /**
     * Values of a TrackPoint's exception flag, set by cacheLocation from isExceptionTrackPoint.
     */
    public static final String VAL_IS_EXCEPTION = "1";

    public static final String VAL_IS_NOT_EXCEPTION = "0";

    /**
     * Optional extra carrying a fix that the start command records right after startTrack.
     */
    public static final String KEY_CURRENT_LOCATION = "current-location";

    private int retryGetUploadUserLocationIntervalTime = 0;

    /**
     * Started-only service; returning null means clients cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends the start command with the route and an optional current fix. The service is started
     * plainly and promotes itself to foreground later, through the delayed startForeground in
     * showBackgroundServiceNotificationForTrack.
     */
    public static void startTrackService(Context context, DataNaviBegin.DataBean dataBean, Location currentLocation) {
        Intent intent = new Intent(context, UserAMapLocationTrackService.class);
        intent.putExtra(KEY_COMMAND, KEY_TYPE_START);
        intent.putExtra(KEY_ROUTE_DATA, dataBean);
        intent.putExtra(KEY_CURRENT_LOCATION, currentLocation);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Stop goes in as a start intent, so the running instance can upload what is left and exit by
     * itself. stopService, by contrast, destroys the service without uploading.
     */
    public static void stopTrackService(Context context) {
        Intent serviceIntent = new Intent(context, UserAMapLocationTrackService.class);
        serviceIntent.putExtra(KEY_COMMAND, KEY_TYPE_STOP);
        context.startService(serviceIntent);
    }

    /**
     * Asks the service to post both foreground and background-location notifications again after
     * the 2 s delay those methods use.
     */
    public static void showLocationNotification(Context context) {
        Intent intent = new Intent(context, UserAMapLocationTrackService.class);
        intent.putExtra(KEY_COMMAND, KEY_TYPE_SHOW_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Asks the service to drop its foreground state and background-location notification without
     * stopping track recording.
     */
    public static void hideLocationNotification(Context context) {
        Intent intent = new Intent(context, UserAMapLocationTrackService.class);
        intent.putExtra(KEY_COMMAND, KEY_TYPE_HIDE_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Sent only to this app's package; it reports a finished stop, the stop command time and the
     * last stored point, which may be null.
     */
    public static void sendStoppedBroadcast(Context context, long stopCommandTime, LatLng lastLocation) {
        Intent intent = new Intent();
        intent.setAction(MESSAGE_TRACK_STOPPED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_STOP_COMMAND_TIME, stopCommandTime);
        intent.putExtra(KEY_LAST_LOCATION, lastLocation);
        context.sendBroadcast(intent);
    }

    /**
     * Sent only to this app's package; it reports a stop that gave up. The service always passes
     * an empty error code and puts the reason in the message.
     */
    public static void sendStoppingErrorBroadcast(Context context, String errorCode,
                                                  String errorMessage, long stopCommandTime, LatLng lastLocation) {
        Intent intent = new Intent();
        intent.setAction(MESSAGE_TRACK_ERROR_ON_STOPPING);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_ERROR_CODE, errorCode);
        intent.putExtra(KEY_ERROR_MESSAGE, errorMessage);
        intent.putExtra(KEY_STOP_COMMAND_TIME, stopCommandTime);
        intent.putExtra(KEY_LAST_LOCATION, lastLocation);
        context.sendBroadcast(intent);
    }

    /**
     * Destroys the service at once. onDestroy cancels the pending tasks without uploading the
     * stored points.
     */
    public static void stopService(Context context) {
        context.stopService(new Intent(context, UserAMapLocationTrackService.class));
    }

    /**
     * Feeds a location into a running service through the receiver that onCreate registers, so it
     * takes the same path as an AMap fix.
     */
    public static void renderNewLocation(Context context, Location location) {
        Intent intent = new Intent();
        intent.setAction(MESSAGE_TRACK_LOCATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_LOCATION, location);
        context.sendBroadcast(intent);
    }

    /**
     * Builds the helpers, creates both notification channels and a location client, reads the
     * reporting interval, and registers the location receiver. The location client does not start
     * until startTrack runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        locationMapper = new LocationMapper();

        log("onCreate");

        gson = new Gson();

        userInfoSP = SPUtils.getUserInfoSP();

        trackPresenter = new AMapTrackPresenter(DBHolder.get().getTrackPointDao());

        locationChannel = AppNotificationChannel.getLocationNotificationChannel();

        trackChannel = AppNotificationChannel.getTrackNotificationChannel();

        initNotificationChannel();

        initLocationClient();

        // The stored value is in seconds, and -1 falls back to 120 s. For example, a stored 30
        // becomes 30000 ms.
        uploadUserLocationInterval = AccessTokenSP.getInstance().getUploadUserLocationInterval();

        if (uploadUserLocationInterval == -1) {
            uploadUserLocationInterval = 2 * 60;
        }

        uploadUserLocationInterval = uploadUserLocationInterval * 1000;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_TRACK_LOCATION);
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from inside the app reach it.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && MESSAGE_TRACK_LOCATION.equals(intent.getAction())) {
                        Location location = intent.getParcelableExtra(KEY_LOCATION);
                        if (location != null) {
                            innerOnLocationChanged(location);
                        }
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(broadcastReceiver, intentFilter);
            }
        }
    }

    /**
     * A null intent follows a sticky restart, so the route comes back from userInfoSP. Commands
     * are handled on the main thread, and START_STICKY is returned in every case.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log("onStartCommand");
        if (intent == null) {
            log("onStartCommand : 1、intent = null， routeData = " + gson.toJson(routeData));
            if (routeData == null) {
                routeData = userInfoSP.getTrackingRoute();
            }
            log("onStartCommand : 2、intent = null， routeData = " + gson.toJson(routeData));
            // intent 为 null 说明服务被系统重启过，routeData 从缓存中恢复
            startTrack();
        } else {
            String type = intent.getStringExtra(KEY_COMMAND);
            // Intents without a command do nothing beyond keeping the service sticky.
            if (type == null || TextUtils.isEmpty(type)) {
                // No operation
            } else {
                if (type.equals(KEY_TYPE_START)) {
                    log("【command】start");

                    // Resets every stop flag so that an instance still finishing an earlier stop
                    // records the new route from a clean state.
                    hasBeenStopped = false;
                    stopped = false;
                    directStopped = false;
                    forceStopped = false;
                    if (disposableLocationTimeoutTask != null && !disposableLocationTimeoutTask.isDisposed()) {
                        disposableLocationTimeoutTask.dispose();
                        disposableLocationTimeoutTask = null;
                    }
                    // 开始录制轨迹，传入必要的参数
                    routeData = intent.getParcelableExtra(KEY_ROUTE_DATA);
                    // Persisted so that a sticky restart, which has no intent, can resume the same
                    // route.
                    userInfoSP.setTrackingRoute(routeData);

                    Location location = intent.getParcelableExtra(KEY_CURRENT_LOCATION);
                    // startTrack runs first so the presenter has its route ids before the optional
                    // first fix is cached.
                    startTrack();
                    if (location != null) {
                        log("【command】start：" + location.getLatitude() + ", " + location.getLongitude());
                        innerOnLocationChanged(location);
                    }
                } else if (KEY_TYPE_STOP.equals(type)) {
                    // A repeated stop is skipped only once both flags are set, after an immediate
                    // stop. While the 10 s wait runs, a repeat runs this branch again and
                    // refreshes stopCommandTime.
                    if (!stopped || !directStopped) {
                        log("【command】stop");

                        stopped = true;
                        stopCommandTime = System.currentTimeMillis();

                        hideBackgroundServiceNotificationForTrack();
                        hideBackgroundServiceNotificationForLocation();

                        // Ends the periodic user-location report, since uploadUserLocationByApi no
                        // longer sends once stopped.
                        stopUploadUserLocationTimerTask();

                        // 如果最后一个点距现在小于5秒了，则可以不用等待定位，直接上传
                        if (shouldDirectStop()) {
                            directStopped = true;
                            uploadData();
                            stopLocation();
                        } else {
                            startLocationTimeoutTask();
                        }
                    }
                } else if (KEY_TYPE_SHOW_NOTIFICATION.equals(type)) {
                    showBackgroundServiceNotificationForLocation();
                    showBackgroundServiceNotificationForTrack();
                } else if (KEY_TYPE_HIDE_NOTIFICATION.equals(type)) {
                    hideBackgroundServiceNotificationForTrack();
                    hideBackgroundServiceNotificationForLocation();
                }
            }
        }
        return Service.START_STICKY;
    }

    /**
     * Only starts when there is a route. It restarts locating, schedules both notifications,
     * copies the route's ids into the presenter and starts the periodic report. Each call adds
     * another repeating task to the shared timer.
     */
    private void startTrack() {
        if (routeData != null) {
            startLocation();
            showBackgroundServiceNotificationForLocation();
            showBackgroundServiceNotificationForTrack();
            trackPresenter.setRouteId(routeData.getRouteId());
            trackPresenter.setRouteSubId(routeData.getRouteSubId());
            trackPresenter.setTid(routeData.getTid());
            trackPresenter.setTrid(routeData.getTrid());
            startUploadUserLocationTimerTask();
        } else {
            stopLocation();
        }
    }

    /**
     * After 10 s it sets forceStopped. With no upload in flight, it reports the failure and stops
     * the service. If an upload is in flight, pushTrackPoint or its failure callback sees
     * forceStopped and ends the stop instead.
     */
    private void startLocationTimeoutTask() {
        disposableLocationTimeoutTask = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                forceStopped = true;
                if (!uploading) {
                    onTrackStoppedFailure("定位超时");
                    stopSelf(-1);
                }
                disposableLocationTimeoutTask = null;
            }
        }, 10000, TimeUnit.MILLISECONDS);
    }

    /**
     * Cancels the periodic report and detaches the geocoder, so a reverse-geocode result that is
     * still pending is not delivered.
     */
    private void stopUploadUserLocationTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (geocodeSearch != null) {
            geocodeSearch.setOnGeocodeSearchListener(null);
            geocodeSearch = null;
        }
    }

    /**
     * Disposes every pending task and unregisters the receiver before releasing the location
     * client, so no callback runs on a destroyed service. Stored points that were not uploaded
     * stay in the presenter's cache.
     */
    @Override
    public void onDestroy() {
        if (disposableUploadTrackDataTask != null && !disposableUploadTrackDataTask.isDisposed()) {
            disposableUploadTrackDataTask.dispose();
            disposableUploadTrackDataTask = null;
        }

        closeUploadTrackDataTimer();

        if (disposableLocationTimeoutTask != null && !disposableLocationTimeoutTask.isDisposed()) {
            disposableLocationTimeoutTask.dispose();
            disposableLocationTimeoutTask = null;
        }

        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }

        stopLocation();
        stopUploadUserLocationTimerTask();
        hideBackgroundServiceNotificationForTrack();
        hideBackgroundServiceNotificationForLocation();
        super.onDestroy();

        log("【onDestroy】服务退出");
    }

    /**
     * Clears the persisted route before the once-only guard, so a sticky restart never resumes a
     * finished track. The broadcast and stopSelf are posted to the main thread because upload
     * callbacks may arrive on other threads.
     */
    private void onTrackStoppedSuccess() {
        userInfoSP.setTrackingRoute(null);
        if (hasBeenStopped) {
            return;
        } else {
            log("onTrackStoppedSuccess");
            hasBeenStopped = true;
        }

        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                LatLng lastLocation = lastTrackPoint != null ? new LatLng(lastTrackPoint.getLatitude(), lastTrackPoint.getLongitude()) : null;
                sendStoppedBroadcast(UserAMapLocationTrackService.this, stopCommandTime, lastLocation);
                hideBackgroundServiceNotificationForTrack();
                hideBackgroundServiceNotificationForLocation();
                UserAMapLocationTrackService.this.stopSelf(-1);
            }
        });
    }

    /**
     * Reports a failed stop with the last stored point as the last location, or null when there is
     * none.
     */
    private void onTrackStoppedFailure(String message) {
        onTrackStoppedFailure(message, lastTrackPoint != null ? new LatLng(lastTrackPoint.getLatitude(), lastTrackPoint.getLongitude()) : null);
    }

    /**
     * Like the success path, it clears the persisted route first, returns early once
     * hasBeenStopped is set, and posts the error broadcast and stopSelf to the main thread.
     */
    private void onTrackStoppedFailure(String message, LatLng lastLocation) {
        userInfoSP.setTrackingRoute(null);
        if (hasBeenStopped) {
            return;
        } else {
            log("onTrackStoppedFailure：" + message);
        }

        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                sendStoppingErrorBroadcast(UserAMapLocationTrackService.this,
                        "", message, stopCommandTime, lastLocation);
                hideBackgroundServiceNotificationForTrack();
                hideBackgroundServiceNotificationForLocation();
                UserAMapLocationTrackService.this.stopSelf(-1);
            }
        });
    }

    protected boolean isStopped() {
        return stopped;
    }

    protected boolean isDirectStopped() {
        return directStopped;
    }

    /**
     * Example: if the last point was stored 3000 ms ago this returns true; with no stored point it
     * always returns false.
     */
    protected boolean shouldDirectStop() {
        if (lastTrackPoint == null) {
            return false;
        }
        return System.currentTimeMillis() - lastTrackPoint.getLocationTime() < 5000;
    }

    /**
     * True from 61 stored points on, one more than the batch size that uploadData loads.
     */
    protected boolean isCacheEnough() {
        return locationCount > 60L;
    }

    /**
     * Upload when the cache is full, when a retry's backoff has passed, or when a stop is in
     * progress. It returns false whenever an upload is already in flight.
     */
    protected boolean shouldUpload() {
        return (isCacheEnough() || (isRetrying() && shouldRetryWithGoodTime()) || isStopped() || isDirectStopped()) && !uploading;
    }

    /**
     * Configures continuous high-accuracy fixes every LOCATION_INTERVAL, GPS first, with Wi-Fi
     * scan, no cached fixes and no address lookup, and sends results to onLocationChanged.
     */
    private void initLocationClient() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(false);
        locationOption.setInterval(LOCATION_INTERVAL);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(true);
        locationOption.setWifiScan(true);
        locationOption.setKillProcess(false);
        locationOption.setLocationCacheEnable(false);
        locationOption.setNeedAddress(false);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
    }

    /**
     * Tears down any existing client before creating a new one, so only one client ever calls back
     * into this service.
     */
    private void startLocation() {
        if (locationClient != null) {
            stopLocation();
        }
        initLocationClient();
        locationClient.startLocation();
    }

    /**
     * Unregisters the listener, then stops and destroys the client and sets it to null. A call
     * with no client does nothing.
     */
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
        }

        if (locationClient == null) {
            return;
        }

        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * startForeground is delayed 2 s on the main thread. Calling this again replaces the pending
     * call, so only one runs.
     */
    private void showBackgroundServiceNotificationForTrack() {
        if (disposable1 != null && !disposable1.isDisposed()) {
            disposable1.dispose();
        }
        disposable1 = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                startForeground(NOTIFICATION_ID_TRACK, buildNotificationForTrack());
            }
        }, 2000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Cancels a pending show first, so the delayed startForeground cannot bring the notification
     * back after this hide. Then it removes the foreground notification and cancels it by id.
     */
    private void hideBackgroundServiceNotificationForTrack() {
        if (disposable1 != null && !disposable1.isDisposed()) {
            disposable1.dispose();
            disposable1 = null;
        }

        stopForeground(true);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_ID_TRACK);
    }

    /**
     * Scheduled only when a location client exists. The delayed call reads locationClient when it
     * runs, not when it is scheduled.
     */
    private void showBackgroundServiceNotificationForLocation() {
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
        }
        if (locationClient != null) {
            disposable2 = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    locationClient.enableBackgroundLocation(NOTIFICATION_ID_LOCATION, buildNotificationForTrack());
                }
            }, 2000L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Cancels the pending enable, then tells the current client, if any, to drop background
     * location and its notification.
     */
    private void hideBackgroundServiceNotificationForLocation() {
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
            disposable2 = null;
        }

        if (locationClient != null) {
            locationClient.disableBackgroundLocation(true);
        }
    }

    /**
     * Straight-line distance from AMapUtils between a fix and a stored point; it returns 0 when
     * either is null.
     */
    private float distanceOfLine(Location location1, TrackPoint location2) {
        return location1 == null || location2 == null ? 0f : AMapUtils
                .calculateLineDistance(new com.amap.api.maps.model.LatLng(location1.getLatitude(), location1.getLongitude()),
                        new com.amap.api.maps.model.LatLng(location2.getLatitude(), location2.getLongitude()));
    }

    /**
     * A fix counts as an exception when it is more than 60 s and more than 1000 in distance from
     * the last point. Example: 90 s and 1500 gives true; 90 s and 500 gives false; 30 s and 5000
     * gives false.
     */
    protected boolean isExceptionTrackPoint(Location location) {
        return lastTrackPoint == null ? false
                : location.getTime() - lastTrackPoint.getLocationTime() > 60000L && distanceOfLine(location, lastTrackPoint) > 1000f;
    }

    /**
     * Falls back from the in-memory point to the presenter's last point, then to the point
     * persisted in userInfoSP, and keeps the result in lastTrackPoint.
     */
    protected TrackPoint getLast() {
        return lastTrackPoint == null ? (lastTrackPoint = getLastTrackPoint()) == null ? lastTrackPoint = userInfoSP.getLastTrack() : lastTrackPoint : lastTrackPoint;
    }

    /**
     * Loads from the presenter only when no point is held yet; otherwise it returns the held one.
     */
    protected TrackPoint getLastTrackPoint() {
        if (lastTrackPoint == null) {
            lastTrackPoint = trackPresenter.getLastTrackPoint();
        }
        return lastTrackPoint;
    }

    /**
     * Loads up to count stored points from offset 0, the batch uploadData sends.
     */
    protected List<TrackPoint> loadCacheLocations(int count) {
        return trackPresenter.loadCache(0, count);
    }

    protected long cacheCount() {
        return trackPresenter.getCacheCount();
    }

    /**
     * Sends one batch and sets lastTryTime for the backoff. Its callbacks clear uploading, then
     * either keep draining the cache, re-arm the 120 s timer, retry, or end the stop. A
     * forceStopped flag ends the stop before anything is sent.
     */
    public void pushTrackPoint(TrackPointBody body, final List<TrackPoint> list) {
        if (forceStopped) {
            onTrackStoppedFailure("结束时定位超时");
            return;
        }
        lastTryTime = System.currentTimeMillis();
        log("pushTrackPoint list.size=" + list.size());
        trackPresenter.upload(body, list, new AMapTrackPresenter.UploadCallback() {
            @Override
            public void onSuccess() {
                if (AppSetting.DEBUG) {
                    List<TrackSourceDataShowerActivity.TrackLocationSource> trackLocationSourceList = new ArrayList<>();
                    List<TrackPointBody.TraceArrayBean> locations = body.getTraceArray();
                    for (TrackPointBody.TraceArrayBean point : locations) {
                        TrackSourceDataShowerActivity.TrackLocationSource trackLocationSource = new TrackSourceDataShowerActivity.TrackLocationSource();
                        trackLocationSource.isException = Integer.parseInt(point.getIsException());
                        trackLocationSource.location = gson.toJson(point.getUploadJson());
                        trackLocationSourceList.add(trackLocationSource);
                    }
                    log("【success】 : " + gson.toJson(trackLocationSourceList));
                } else {
                    log("【success】");
                }

                // A success resets the backoff, and the reloaded count decides whether another
                // batch goes now or waits for the timer.
                retry = 0;
                locationCount = cacheCount();
                uploading = false;
                // After a stop, a cache that reloads as empty is the only way this callback
                // reports success.
                if (0L == locationCount && (isStopped() || isDirectStopped())) {
                    log("0 == locationCount && isStopped()");
                    onTrackStoppedSuccess();
                } else {
                    if (shouldUpload()) {
                        uploadData();
                    } else {
                        closeUploadTrackDataTimer();
                        startUploadTrackDataTimer();
                    }
                }
            }

            // The timer is re-armed first as a fallback, whatever happens next. After a stop, a
            // failed batch is retried every 4 s. Attempts that fail push retry to 1, 2, 3 and then
            // 4, where retry > 3 gives up; a forceStopped flag gives up at once.
            @Override
            public void onFailure(final String message) {
                closeUploadTrackDataTimer();
                startUploadTrackDataTimer();
                log("【failed】" + message);
                uploading = false;
                retry++;
                if (isStopped() || isDirectStopped() || forceStopped) {
                    // 停止后最多重试 3 次，之后按停止失败处理
                    boolean giveUp = retry > 3 || forceStopped;
                    if (!giveUp) {
                        uploading = true;
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                pushTrackPoint(body, list);
                            }
                        }, 4000L, TimeUnit.MILLISECONDS);
                    } else {
                        onTrackStoppedFailure(message);
                    }
                } else {
                    // Example: on the first failure retry is 1, so the backoff is 0 and the batch
                    // is re-sent at once. On later failures the wait has usually not passed yet,
                    // so the timer or the next fix triggers the upload.
                    if (shouldRetryWithGoodTime()) {
                        uploading = true;
                        pushTrackPoint(body, list);
                    }
                }
            }
        });
    }

    private boolean isRetrying() {
        return retry > 0;
    }

    /**
     * The wait grows by 4000 ms per retry after the first and is capped at 30000 ms. For example,
     * retry 3 waits 8000 ms after lastTryTime, and retry 9 or more waits 30000 ms. With retry 0
     * the time is already past, so the result is true.
     */
    private boolean shouldRetryWithGoodTime() {
        long shouldRetryTime = lastTryTime + Math.min((retry - 1) * 4000L, 30000L) - 1L;
        return System.currentTimeMillis() >= shouldRetryTime;
    }

    /**
     * Runs uploadData 120 s from now as a fallback when no fix triggers it. Any earlier timer is
     * closed first, so only one delay is pending.
     */
    private void startUploadTrackDataTimer() {
        closeUploadTrackDataTimer();
        disposableUploadTrackDataTimer = Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                disposableUploadTrackDataTask =
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                uploadData();
                            }
                        });
            }
        }, 120000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Disposes only the pending delay; an upload task that has already been posted is left alone.
     */
    private void closeUploadTrackDataTimer() {
        if (disposableUploadTrackDataTimer != null
                && !disposableUploadTrackDataTimer.isDisposed()) {
            disposableUploadTrackDataTimer.dispose();
            disposableUploadTrackDataTimer = null;
        }
    }

    /**
     * Synchronized because it runs on the main thread for fixes and commands, and on io threads
     * from the timer and failure callbacks. Setting uploading inside the lock claims the batch.
     */
    protected synchronized void uploadData() {
        closeUploadTrackDataTimer();

        // 如果正在 upload，就没必要重复调用
        if (uploading) {
            log("uploadData() ： 正在upload轨迹，不需要重复调用");
            startUploadTrackDataTimer();
            return;
        }

        // 如果不是停止状态，却在等待重试时间，则不需要重复调用
        if (!isStopped() && !isDirectStopped() && isRetrying() && !shouldRetryWithGoodTime()) {
            log("uploadData() ： 重试过程中，但还没到重试间隔，本次不调用");
            return;
        }

        uploading = true;
        List<TrackPoint> list = loadCacheLocations(60);
        if (list != null && list.size() > 0) {
            TrackPointBody body = trackPresenter.convertToTrackPointBody(list);
            // A batch the presenter cannot convert is deleted. After a stop, the next batch is
            // tried at once; otherwise the timer picks it up.
            if (body != null) {
                log("uploadData() ： 开始上传轨迹请求，轨迹点个数 " + list.size());
                pushTrackPoint(body, list);
            } else {
                uploading = false;
                log("uploadData() ： 数据错误，删除有错误的轨迹点(应该不会走到这个分支的) \n" + gson.toJson(list));
                trackPresenter.delete(list);
                if (isStopped()) {
                    uploadData();
                } else {
                    startUploadTrackDataTimer();
                }
            }
        } else {
            // With nothing stored, a stopped service ends successfully; a running one just waits
            // for the timer.
            uploading = false;
            log("uploadData() ： No data should be uploaded!");
            if (isStopped()) {
                log("uploadData() ： isStopped() 全部轨迹上传成功，可以退出服务");
                onTrackStoppedSuccess();
            } else {
                startUploadTrackDataTimer();
            }
        }
    }

    /**
     * Stores a fix with the exception flag from isExceptionTrackPoint. When the previous point's
     * flag differs, the previous point is saved again as a new TrackPoint with the current flag
     * and counted in locationCount. Example: the previous point is "0", and a fix 70 s and 2000
     * away arrives, so the previous point is saved again as "1" and the new one is also "1".
     */
    private TrackPoint cacheLocation(Location location) {
        boolean isException = isExceptionTrackPoint(location);

        // 上一个点的异常标记与当前判断不一致时，按当前判断重新保存上一个点
        if (lastTrackPoint != null) {
            String isHisLastTrackPointExceptionFlag = isException ? VAL_IS_EXCEPTION : VAL_IS_NOT_EXCEPTION;
            if (!isHisLastTrackPointExceptionFlag.equals(lastTrackPoint.getIsException())) {
                TrackPoint hisLastTrackPoint = new TrackPoint(null,
                        lastTrackPoint.getRouteId(),
                        lastTrackPoint.getRouteSubId(),
                        lastTrackPoint.getTid(),
                        lastTrackPoint.getTrid(),
                        lastTrackPoint.getLatitude(),
                        lastTrackPoint.getLongitude(),
                        lastTrackPoint.getLocationTime(),
                        lastTrackPoint.getUploadJson(),
                        isHisLastTrackPointExceptionFlag);
                // A failed save of the copy is only printed, and the new point is still cached.
                try {
                    trackPresenter.saveTrackPoint(hisLastTrackPoint);
                    locationCount++;
                    lastTrackPoint = hisLastTrackPoint;
                    log("【cacheLocation】修改上一个点的异常标记 "
                            + lastTrackPoint.getLatitude() + ", " + lastTrackPoint.getLongitude() + " : "
                            +"isException = " + lastTrackPoint.getIsException() + " ==> " + isHisLastTrackPointExceptionFlag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The presenter may return null, in which case lastTrackPoint and the count stay
        // unchanged.
        TrackPoint newTrackPoint = trackPresenter.cacheLocation(location, isException);

        if (newTrackPoint != null) {
            log("【cacheLocation】新的点 " + newTrackPoint.getLatitude() + ", " + newTrackPoint.getLongitude()
                    + " : " + "isException = " + newTrackPoint.getIsException());
            locationCount++;
            lastTrackPoint = newTrackPoint;
            // Persisted so that getLast can still find it after the service restarts.
            userInfoSP.setLastTrack(newTrackPoint);
        }
        return newTrackPoint;
    }

    /**
     * Handles fixes from AMap, the start command and the receiver in one place. It drops
     * duplicates, applies the quality filters while not stopped, drops fixes older than the last
     * stored point, then caches the fix and may start an upload.
     */
    private void innerOnLocationChanged(Location amapLocation) {
        if (directStopped || forceStopped) {
            return;
        }

        // The count is loaded lazily here so it matches the presenter's cache, including points
        // from an earlier run.
        if (-1L == locationCount) {
            locationCount = cacheCount();
        }

        if (0L == lastTryTime) {
            lastTryTime = System.currentTimeMillis();
        }

        log(gson.toJson(amapLocation));

        if (routeData != null && amapLocation != null) {
            // Coordinates are compared exactly. After a stop, a repeat is still cached and
            // uploaded, because otherwise the final position would never be sent.
            if (lastLocation != null
                    && lastLocation.getLatitude() == amapLocation.getLatitude()
                    && lastLocation.getLongitude() == amapLocation.getLongitude()) {
                log("【忽略】重复的定位，位置没变化，认为是同一个定位（缓存）");
                // 把最后一次缓存下来，判断已经结束了要上传，重复的点所以一直没上传
                if (isStopped()) {
                    cacheLocation(amapLocation);
                    uploadData();
                }
                return;
            }
            lastLocation = amapLocation;

            TrackPoint lastJustCacheTrack = getLast();

            // The filters apply only before a stop. After it, any fix is accepted so that stopping
            // can finish quickly.
            if (!isStopped()) {
                // While isOnlyGPS returns true, only fixes of type 1 pass, and only trusted levels
                // 1 and 2 pass.
                if (isOnlyGPS() && amapLocation.getLocationType() != 1) {
                    log("【忽略】定位类型不是GPS");
                    return;
                }
                if (amapLocation.getTrustedLevel() != 2 && amapLocation.getTrustedLevel() != 1) {
                    log("【忽略】定位信任度低");
                    return;
                }

                if (amapLocation.getAccuracy() > 100) {
                    log("【忽略】定位误差过大");
                    return;
                }
            }

            // 如果恢复定位，定位点比文件中缓存下来的点还要老，要忽略
            try {
                // When tracking resumes, a fix older than the stored point would put the track out
                // of order, so it is dropped. An exception in this check is ignored and the fix
                // goes on.
                if (lastJustCacheTrack != null && lastJustCacheTrack.getLocationTime() > amapLocation.getTime()) {
                    log("【忽略】定位已过期");
                    return;
                }
            } catch (Exception e) {

            }

            // 当前定位点已经存储，要判断一下是否能直接上传了
            if (cacheLocation(amapLocation) != null) {
                // 如果需要上传，准备上传
                if (shouldUpload()) {
                    uploadData();
                } else if (isCacheEnough()) {
                    uploadData();
                }
            } else {
                log("【数据有问题】createTrackPoint返回null");
            }
        }
    }

    /**
     * Starts an asynchronous reverse geocode; the result arrives in onRegeocodeSearched. The
     * geocoder is created once and reused.
     */
    private void queryAddressByLocation(double latitude, double longitude) {
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(getApplicationContext());
        }
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, REGEOCODE_RADIUS, GeocodeSearch.AMAP);
        geocodeSearch.setOnGeocodeSearchListener(this);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Checks the stop flag again because the geocode result can arrive after a stop. Success and
     * failure are only logged.
     */
    private void uploadUserLocationByApi(double latitude, double longitude, String address) {
        if (routeData != null && !TextUtils.isEmpty(routeData.getRouteId())) {
            if (isStopped()) {
                return;
            }
            trackPresenter.sendCurrentLocation(routeData.getRouteId(), latitude, longitude, address, new AMapTrackPresenter.UploadCallback() {
                @Override
                public void onSuccess() {
                    log("【sendCurrentLocation】success");
                }

                @Override
                public void onFailure(String message) {
                    log("【sendCurrentLocation】failure：" + message);
                }
            });
        }
    }

    /**
     * Runs on the Timer thread. With no fix yet, this round sends nothing.
     */
    private void uploadUserLocation() {
        if (routeData != null && !TextUtils.isEmpty(routeData.getRouteId())) {
            if (isStopped()) {
                return;
            }

            if (lastLocation != null) {
                queryAddressByLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
            }
        }
    }

    /**
     * The first report comes one interval after the call, then again every interval.
     */
    private void startUploadUserLocationTimerTask() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            public void run() {
                uploadUserLocation();
            }
        }, uploadUserLocationInterval, uploadUserLocationInterval);
    }

    /**
     * Error code 0 means a usable fix. After a stop, one successful fix is enough, so locating
     * ends. A failed fix during a stop still triggers an upload of what is stored, so stopping
     * does not wait on GPS.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (null == amapLocation) {
            return;
        }

        if (forceStopped) {
            return;
        }

        log("【onLocationChanged】" + amapLocation.getLatitude() + ", " + amapLocation.getLongitude());
        if (amapLocation.getErrorCode() == 0) {
            innerOnLocationChanged(locationMapper.convertFromAMap(amapLocation));
        } else {
            log("【定位失败】");
            if (isStopped()) {
                uploadData();
            }
        }
        if (amapLocation.getErrorCode() == 0 && isStopped()) {
            stopLocation();
        }
    }

    /**
     * Forward geocoding is never requested here, so this callback does nothing.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Only response code 1000 leads to a report; any other code drops this round.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int responseCode) {
        if (responseCode == 1000) {
            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            LatLonPoint latLonPoint = regeocodeResult.getRegeocodeQuery().getPoint();
            double latitude = latLonPoint.getLatitude();
            double longitude = latLonPoint.getLongitude();
            uploadUserLocationByApi(latitude, longitude, address);
        }
    }

    /**
     * Protected hook read by the fix filter in innerOnLocationChanged; this class always returns
     * true.
     */
    protected boolean isOnlyGPS() {
        return true;
    }

    /**
     * Channels exist only on Android 8.0 and later; both notification builders need their ids
     * there.
     */
    private void initNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(locationChannel.getChannelId(), locationChannel.getChannelName(), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true); //是否开启通知指示灯
            channel.setLightColor(Color.BLUE); //指示灯颜色
            channel.setShowBadge(true); //是否在桌面图标上显示角标
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            channel =
                    new NotificationChannel(trackChannel.getChannelId(), trackChannel.getChannelName(), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true); //是否开启通知指示灯
            channel.setLightColor(Color.BLUE); //指示灯颜色
            channel.setShowBadge(true); //是否在桌面图标上显示角标
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Builds a notification on the location channel. A content intent that reopens the top
     * activity's class as a launcher intent is added only when a map type config exists. Any
     * exception falls back to building what the builder holds.
     */
    private Notification buildNotification(String content) {
        Context context = AppHolder.getContext();
        Notification.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, locationChannel.getChannelId());
        } else {
            builder = new Notification.Builder(context);
        }

        PendingIntent pi = null;
        try {
            if(UserHelper.getInstance().getMapTypeConfig() != null){
                Activity activity = ActivityUtils.getTopActivity();
                Intent intent = new Intent(this, activity.getClass());
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            builder.setSmallIcon(R.mipmap.gwycsdk_icon_app_logo)
                    .setContentTitle(content)
                    .setContentIntent(pi)
                    .setWhen(System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= 16) {
                return builder.build();
            } else {
                return builder.getNotification();
            }
        } catch (Exception e) {
            return builder.getNotification();
        }
    }

    /**
     * Builds a notification on the track channel that reopens the top activity's class. When no
     * activity is on top, or an exception is thrown, the builder is built without content.
     */
    private Notification buildNotification2(String content) {
        Context context = AppHolder.getContext();
        Notification.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, trackChannel.getChannelId());
        } else {
            builder = new Notification.Builder(context);
        }

        try {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                Intent intent = new Intent(this, activity.getClass());
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setSmallIcon(R.mipmap.gwycsdk_icon_app_logo)
                        .setContentTitle(content)
                        .setContentIntent(pi)
                        .setWhen(System.currentTimeMillis());
                if (Build.VERSION.SDK_INT >= 16) {
                    return builder.build();
                } else {
                    return builder.getNotification();
                }
            } else {
                return builder.getNotification();
            }
        } catch (Exception e) {
            return builder.getNotification();
        }
    }

    private Notification buildNotificationForLocation() {
        return buildNotification(getString(R.string.gwycsdk_notification_content_locate));
    }

    /**
     * Used both for startForeground and for the location client's background notification.
     */
    private Notification buildNotificationForTrack() {
        return buildNotification2(getString(R.string.gwycsdk_notification_content_track));
    }

    /**
     * Every message goes to the default log under the location-track tag.
     */
    private void log(String message) {
        LogUtil.writeDefaultLog(LOG_TAG, message);
    }

}
