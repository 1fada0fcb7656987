/*
 * Shows the "reportSetting" React Native screen in a native activity. loadCache attaches a root
 * view from CircleManager, emits InitReportSettingParams with an empty map, and then marks this
 * activity as CircleManager's other activity for ReportModule.closeOtherActivity. If no React
 * context exists yet, a listener sends the event on initialization and removes itself; onDestroy
 * unregisters it when it is still waiting.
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

public class ReportSettingActivity extends ReportBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private boolean isDestroyed = false;
    private Context context;
    private final String TAG = "设置-Activity";
    private ReactRootView mReactRootView;
    private Handler handler;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private PermissionListener permissionListener;
    /**
     * Non-null only between registering the deferred send and either its firing or onDestroy.
     */
    private ReactInstanceManager.ReactInstanceEventListener initParamsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;

        // The light status bar flag needs API 23, so older versions keep their default icon color.
        if (Build.VERSION.SDK_INT >= 23) {
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 设置字体颜色
        }

        ImagePickerModule.saveActivity(this);

        loadCache();
    }

    private void loadCache() {
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "reportSetting");

        // A view can have only one parent, so the possibly attached root view is taken off it
        // before becoming this activity's content.
        CircleManager.removeView(reactRootView);
        setContentView(reactRootView);
        pushInitParams2JS();

        CircleManager.setOtherActivity(this);
    }

    /**
     * Returns an empty map for null extras; otherwise maps each key to its getSerializable value,
     * null where the value is not Serializable.
     */
    public static Map<String, Serializable> bundleToMap(Bundle extras) {
        Map<String, Serializable> map = new HashMap<String, Serializable>();

        if (extras == null) {
            return map;
        }

        Iterator<String> iterator = extras.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, extras.getSerializable(key));
        }

        return map;
    }

    @Override
    public void setRnView() {

    }

    private void pushInitParams2JS() {
        WritableMap params = Arguments.createMap();

        // The event cannot be delivered before a React context exists, so the send waits for
        // initialization.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            initParamsListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // Self-removal before sending keeps a later re-initialization from repeating
                    // the settings event.
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    initParamsListener = null;
                    CircleManager.sendEvent(context, "InitReportSettingParams", params);
                }
            };
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(initParamsListener);
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitReportSettingParams", params);
        }

    }

    @Override
    protected void onDestroy() {
        // A listener still registered here would fire for a closed screen and keep it reachable,
        // so it is removed.
        if (initParamsListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(initParamsListener);
            initParamsListener = null;
        }
        super.onDestroy();
    }
}
