/*
 * Runs a map route screen that cannot be closed while the track run is being ended. On create it
 * registers for bus events and either relaunches the app's launch activity or publishes itself in
 * the static context field. An arrival event shows a progress dialog and sets whether finish may
 * close the screen. An end-of-route result hides the dialog, allows closing and finishes. On
 * destroy it clears the static reference, hides the location notification and unregisters from the
 * bus.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.AmapRouteActivity;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.ui.map.event.EventEndRouteResult;
import com.telneria.gwyc.sdk.ui.map.event.NaviEventArrived;
import com.telneria.gwyc.sdk.utils.view.XqcProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestTrackActivity extends AmapRouteActivity {
    private static final String TAG = "TestTrackActivity";
    public static final long CLOSE_BEFORE_TIME = 10000;
    private String startPhotoPath;
    private DataNaviBegin.DataBean dataBean;
    private TrackServiceActivity.BootCompleteReceiver bootCompleteReceiver;


    /**
     * Set only in onCreate when no restart is configured and reset to null in onDestroy, so it is
     * null in the restart case and when no instance is alive.
     */
    public static TestTrackActivity context;
    private long beforeTime = 0;

    private XqcProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // In the restart case the launch activity is started but this screen is neither published
        // in the static context nor finished here.
        if (AppHolder.getConfig().isRestartApp()) {
            //重启应用
            Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            context = this;
        }
    }

    @Override
    protected void onResume() {


        super.onResume();

    }


    @Override
    protected void onDestroy() {
        // Cleared first so other code reading the static reference stops seeing a screen that is
        // being destroyed.
        context = null;
        UserAMapLocationTrackService.hideLocationNotification(this);
        EventBus.getDefault().unregister(this);
        // Dismisses the progress dialog if one was created, so it is not left attached to the
        // destroyed window.
        hideLoading();
        super.onDestroy();

    }

    /**
     * Gate for finish; starts true, so the screen closes normally until an arrival event says
     * otherwise.
     */
    private boolean canClose = true;

    @Override
    public void finish() {
        // While the gate is false every finish request is dropped, whether it comes from user
        // navigation or from the superclass.
        if (canClose) {
            super.finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArrived(NaviEventArrived event) {
        showLoading();
        canClose = event.canClose();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEndRouteResultEvent(EventEndRouteResult event) {
        hideLoading();
        // The gate must be opened before the finish call below; otherwise an earlier arrival event
        // with canClose false would make that call do nothing.
        canClose = true;
        finish();
    }

    private void showLoading() {
        // Created lazily and then reused, so repeated arrival events show one dialog rather than
        // stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = XqcProgressDialog.create(this, "", false, null);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
