/*
 * Shows the report team management React Native screen as a full activity. On creation it sets a
 * light status bar on API 23 and above, hands itself to ImagePickerModule and runs loadCache.
 * loadCache installs the shared root view for "reportManageTeam", sends an empty
 * InitReportManageTeamParams event and registers the activity with CircleManager. If the React
 * context is not yet up, the event waits on a listener held in a field, so onDestroy can drop it
 * when the screen closes first.
 */
package com.telneria.circle.report;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.telneria.circle.CircleManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.imagepicker.ImagePickerModule;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 汇报-团队管理
 */
public class ReportManageTeamActivity extends ReportBaseActivity implements PermissionAwareActivity,
        DefaultHardwareBackBtnHandler {

    private ReactRootView mReactRootView;
    private boolean isDestroyed = false;
    private Context context;
    private final String TAG = "团队管理-Activity";
    private Callback mPermissionsCallback;
    private PermissionListener mPermissionListener;
    private PermissionListener permissionListener;

    private Handler handler;
    /**
     * Pending one-shot listener; it is cleared when it fires or when the activity is destroyed.
     */
    private ReactInstanceManager.ReactInstanceEventListener initListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ImagePickerModule.saveActivity(this);
        loadCache();
    }

    @Override
    public void setRnView() {
    }

    /**
     * The root view is fetched by module name and passed through CircleManager.removeView, then
     * set as content. The init event is pushed before the activity becomes CircleManager's other
     * activity.
     */
    private void loadCache() {
        ReactRootView view = CircleManager.getReactRootView(this, null, "reportManageTeam");
        CircleManager.removeView(view);
        this.setContentView(view);


        pushInitParams2JS();
        CircleManager.setOtherActivity(this);
    }

    /**
     * Copies each extra via getSerializable into a fresh HashMap; a null bundle returns an empty
     * map.
     */
    public static Map<String, Serializable> bundleToMap(Bundle extras) {
        Map<String, Serializable> map = new HashMap<String, Serializable>();

        if (extras == null) return map;
        Set<String> ks = extras.keySet();
        Iterator<String> iterator = ks.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, extras.getSerializable(key));
        }
        return map;
    }

    private void pushInitParams2JS() {
        // No values are put in the payload; only the event name tells JS the screen is ready.
        final WritableMap params = Arguments.createMap();
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            initListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    initListener = null;
                    CircleManager.sendEvent(context, "InitReportManageTeamParams", params);
                }
            };
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(initListener);
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitReportManageTeamParams", params);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a still-pending listener before the activity is torn down, so no init event is
        // sent after the screen has closed.
        if (initListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(initListener);
            initListener = null;
        }
        super.onDestroy();
    }

}
