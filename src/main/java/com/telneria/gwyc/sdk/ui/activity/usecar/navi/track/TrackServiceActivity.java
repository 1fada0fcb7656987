/*
 * Runs a navigation screen that records a track for the current navigation order and keeps it
 * going in the background. initData loads the order from UserHelper, clears the track log, creates
 * and starts the track, and starts ForegroundService, which onDestroy stops again. Closing the
 * page shows a progress dialog and tells the track to end. A TrackEvent on the bus shows its
 * message in a dialog whose confirm button closes the page. The screen-state receiver keeps GPS
 * and speech running when the screen turns off or on, and startAlarm schedules a repeating wake-up
 * of the location service.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.amap.api.location.APSService;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.event.TrackEvent;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.fore.ForegroundService;
import com.telneria.gwyc.sdk.ui.usercar.navi.GwycSdkRouteNaviActivity;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class TrackServiceActivity extends GwycSdkRouteNaviActivity {
    private static final String TAG = "TrackServiceActivity";
    private DataNaviBegin.DataBean dataBean;
    private AllTrack track;
    private BootCompleteReceiver bootCompleteReceiver;


    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        super.initData(savedInstanceState, intent);
        // Registration comes before the null check below, so the early finish still goes through
        // onDestroy, which unregisters.
        EventBus.getDefault().register(this);

        dataBean = UserHelper.getInstance().getNaviBegin();
        // Without a navigation order no track can be built, so the screen closes at once and no
        // track or service is started.
        if (dataBean == null) {
            finish();
            return;
        }
        LogUtil.cleanTrack();

        // The track object is kept in a field because closePage ends it later with
        // onDestroy(true).
        track = AppHolder.createTrack(this, dataBean);
        track.start();

        // The filter below lists the screen off, screen on and user present actions that
        // BootCompleteReceiver handles.
        bootCompleteReceiver = new BootCompleteReceiver();
        // 屏幕状态广播过滤器
        IntentFilter wifiStatusIntentFilter = new IntentFilter();
        wifiStatusIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        wifiStatusIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        wifiStatusIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
        startService(new Intent(this, ForegroundService.class));

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void closePage() {
        super.closePage();
        showProgressDialog();
        // Runs after the super call and the progress dialog, so the dialog stays visible while the
        // track ends.
        track.onDestroy(true);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopService(new Intent(this, ForegroundService.class));

    }

    /**
     * Bus subscriber; the dialog's confirm button dismisses it and then runs the same close path
     * as closePage.
     */
    @Subscribe
    public void ShowTip(TrackEvent event) {
        TipUtils.showTip(TrackServiceActivity.this, event.getMsg(), false, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                dialog.dismiss();
                closePage();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Inner class so it can reach the activity's mAMapNavi field and its startAlarm method.
     */
    public class BootCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // Screen off: GPS and speech are restarted and the repeating location alarm is set.
            if (arg1.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                mAMapNavi.startGPS();
                mAMapNavi.startSpeak();
                startAlarm();
            } else if (arg1.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                mAMapNavi.startGPS();
                mAMapNavi.startSpeak();
                // Screen on: GPS and speech are restarted and the screen-on activity is opened
                // over this screen.
                ActivityLauncher.viewScreenOnActivity(TrackServiceActivity.this);
            } else if (arg1.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults and permissions are parallel arrays, so index i gives the name of each
        // refused permission.
        List<String> notGrantedPermissions = new LinkedList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(permissions[i]);
            }
        }

        if (!notGrantedPermissions.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String permission : notGrantedPermissions) {
                sb.append(permissionHintMap.get(permission));
                sb.append("、");
            }
            // Drops the last separator; the list is not empty here, so at least one separator was
            // appended. Two refused permissions give "A、B".
            sb.deleteCharAt(sb.length() - 1);
            String message = "未授予必要权限: " + sb.toString() + "，请前往设置页面开启权限";
            new AlertDialog.Builder(this).setMessage(message)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel ends the whole process instead of letting the screen run
                            // without the permissions.
                            System.exit(0);
                        }
                    }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    // The settings page is started first, then the process exits, so the user
                    // returns to a fresh start after granting.
                    System.exit(0);
                }
            }).show();
        }
    }

    /**
     * Maps a permission name to its hint text in the refused-permission message; it is filled
     * nowhere in this class.
     */
    private Map<String, String> permissionHintMap = new HashMap<>();

    public void startAlarm() {
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        Intent i = new Intent(this, APSService.class);
        // Request code 0 and the same intent give the same PendingIntent on each call, so the
        // cancel below removes the previous alarm before a new one is set. RTC_WAKEUP starts the
        // service now and then every 180000 ms, which is 3 minutes, waking the device if it
        // sleeps.
        PendingIntent pendingService = PendingIntent.getService(this, 0, i, 0);

        //将之前设置过的pendingIntent取消掉
        alarmManager.cancel(pendingService);

        //设置AlarmManager在Android系统的睡眠状态下也是正常运行
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 180000, pendingService);
    }

}
