/*
 * Shows the report notification list React Native screen as a full activity. onCreate sets a light
 * status bar on API 23 and above, hands the activity to ImagePickerModule and calls loadCache.
 * loadCache installs the shared root view for "reportInformList", sends an empty
 * InitReportInformListParams event and registers the activity with CircleManager. When the React
 * context is not ready, the send waits on a listener kept in a field, so onDestroy can unregister
 * it if the screen closes first.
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
 * 汇报-通知列表
 */
public class ReportInformListActivity extends ReportBaseActivity implements PermissionAwareActivity,
        DefaultHardwareBackBtnHandler {

    private ReactRootView mReactRootView;

    private boolean isDestroyed = false;
    private Context context;
    private final String TAG = "设置-Activity";
    private Callback mPermissionsCallback;
    private PermissionListener mPermissionListener;
    private PermissionListener permissionListener;

    private Handler handler;
    /**
     * Pending one-shot listener; it is non-null only while the init event still waits for the
     * React context.
     */
    private ReactInstanceManager.ReactInstanceEventListener mInitListener;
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
     * Takes the root view by module name and passes it through CircleManager.removeView before
     * making it the content view. The params are pushed before the activity is registered as
     * CircleManager's other activity.
     */
    private void loadCache() {
        ReactRootView view = CircleManager.getReactRootView(this, null, "reportInformList");
        CircleManager.removeView(view);
        this.setContentView(view);

        pushInitParams2JS();
        CircleManager.setOtherActivity(this);
    }

    /**
     * Copies each key of extras into a new HashMap via getSerializable; a null bundle yields an
     * empty map.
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
        // The payload is empty, so JS receives only the event itself.
        final WritableMap params = Arguments.createMap();
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            mInitListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    mInitListener = null;
                    CircleManager.sendEvent(context, "InitReportInformListParams", params);
                }
            };
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(mInitListener);
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitReportInformListParams", params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener if the context never came up, so it cannot fire for a screen
        // that is already gone.
        if (mInitListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(mInitListener);
            mInitListener = null;
        }
    }

}
