/*
 * Hosts a React Native screen for the "reportStatistics" module. On create it sets a light status
 * bar on API 23 and up, registers the activity with ImagePickerModule, attaches the root view and
 * sends an "InitReportStatisticsParams" event. The params map is created empty and nothing is put
 * into it, so JavaScript receives an event without fields. When no React context exists yet, a
 * listener sends the event on context initialization, and onDestroy unregisters that listener.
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

public class ReportStatisticsActivity extends ReportBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private PermissionListener permissionListener;
    private Context context;
    private Handler handler;
    private ReactRootView mReactRootView;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private boolean isDestroyed = false;
    /**
     * Set only when the send was deferred; cleared in onDestroy after removal.
     */
    private ReactInstanceManager.ReactInstanceEventListener reactInstanceEventListener;
    // 该变量仅仅用来说明当前Activity
    private final String TAG = "设置-Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ImagePickerModule.saveActivity(this);
        loadCache();
    }

    private void loadCache() {
        // CircleManager.removeView runs before setContentView, which throws if the view still has
        // a parent.
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "reportStatistics");
        CircleManager.removeView(reactRootView);
        setContentView(reactRootView);
        pushInitParams2JS();
        CircleManager.setOtherActivity(this);
    }

    /**
     * 将Bundle转为Map
     */
    public static Map<String, Serializable> bundleToMap(Bundle extras) {

        Map<String, Serializable> map = new HashMap<String, Serializable>();

        // A null Bundle gives an empty map, never null.
        if (extras == null) return map;

        Set<String> ks = extras.keySet();
        Iterator<String> iterator = ks.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each value is cast to Serializable; a Bundle {"count": 3} yields {"count": 3}.
            Object object = extras.getSerializable(key);

            map.put(key, (Serializable) object);
        }
        return map;
    }


    private void pushInitParams2JS() {

        // Captured by the listener below; it stays empty, so both send paths deliver an event with
        // no fields.
        final WritableMap params = Arguments.createMap();

        // Without a current React context the event waits for onReactContextInitialized; otherwise
        // it is sent at once.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            reactInstanceEventListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.sendEvent(context, "InitReportStatisticsParams", params);
                }
            };
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(reactInstanceEventListener);
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitReportStatisticsParams", params);
        }


    }

    @Override
    protected void onDestroy() {
        // Here super.onDestroy runs before the listener is removed; clearing the field prevents a
        // second removal.
        super.onDestroy();
        if (reactInstanceEventListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(reactInstanceEventListener);
            reactInstanceEventListener = null;
        }
    }

    @Override
    public void setRnView() {

    }
}
