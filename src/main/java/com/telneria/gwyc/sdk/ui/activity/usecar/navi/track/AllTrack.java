/*
 * Wraps one tracking backend for a navigation session and holds a partial CPU wake lock while it
 * runs. The constructor picks GDTrack when the stored device token equals a fixed literal, and
 * CustomTrack otherwise. start acquires the lock before starting the backend. onDestroy releases
 * the lock before tearing the backend down, and it passes isStop through.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

public class AllTrack {

    private DataNaviBegin.DataBean dataBean;

    private Itrack track;

    private PowerManager.WakeLock wakeLock;

    private Context context;

    public AllTrack(Activity activity, DataNaviBegin.DataBean dataBean) {
        this.dataBean = dataBean;
        this.context = AppHolder.getContext();
        // On a fresh instance track is still null, so this branch runs and a backend is always
        // chosen here.
        if (track == null || track.getDataBean() != dataBean) {
            String deviceToken = AccessTokenSP.getInstance().getDeviceToken();
            if(!TextUtils.isEmpty(deviceToken) && "YOUR_DEVICE_TOKEN".equals(deviceToken)) {
                track = new GDTrack(activity, dataBean);
            } else {
                track = new CustomTrack(activity, dataBean);
            }
        }
    }

    public DataNaviBegin.DataBean getDataBean() {
        return dataBean;
    }

    public void start() {
        //申请锁屏, 保持cpu运转
        acquireWakeLock();
        if (track != null) {
            track.startTrack();
        }
    }

    public Itrack getTrack() {
        return track;
    }

    public void onDestroy(boolean isStop) {
        //释放锁屏
        releaseWakeLock();
        if (track != null) {
            track.onDestroy(isStop);
        }
    }
    /**
     * Acquired with no timeout, so the lock stays held until releaseWakeLock. A second call while
     * a lock exists does nothing, and nothing happens without an application context.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            if (context != null) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                        | PowerManager.ON_AFTER_RELEASE, this.getClass().getCanonicalName());
                if (wakeLock != null) {
                    wakeLock.acquire();
                }
            }
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            // Cleared so that a later start can acquire a fresh lock.
            wakeLock = null;
        }
    }

}
