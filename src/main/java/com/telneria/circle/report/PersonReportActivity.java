/*
 * Shows the shared React Native root view for the "personReportList" module and sends it the
 * launch parameters as the "InitPersonReportParams" event. onCreate sets dark status-bar text on
 * API 23 and above, registers the activity with ImagePickerModule, then calls loadCache. loadCache
 * attaches the view, pushes the parameters and records the activity in CircleManager. If the React
 * context is not ready yet, a one-shot listener waits for it and is kept in initParamsListener, so
 * onDestroy can unregister it if the activity dies first. Picker results, permissions and Back are
 * handled by ReportBaseActivity.
 */
package com.telneria.circle.report;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import java.util.Map;

/**
 * 人员汇报
 */
public class PersonReportActivity extends ReportBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private final String TAG = "设置-Activity";
    private Context context;
    private boolean isDestroyed = false;

    private PermissionListener permissionListener;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private ReactRootView mReactRootView;
    private Handler handler;
    /**
     * Non-null only while a wait for the React context is pending; it is cleared when the listener
     * fires or in onDestroy.
     */
    private ReactInstanceManager.ReactInstanceEventListener initParamsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        if (Build.VERSION.SDK_INT >= 23) {
            // 状态栏使用深色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ImagePickerModule.saveActivity(this);
        loadCache();
    }
    /**
     * Empty override; the content view is set in loadCache instead.
     */
    @Override
    public void setRnView() {}

    private void loadCache() {
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "personReportList");
        // Detached through CircleManager before setContentView, since Android rejects adding a
        // view that already has a parent.
        CircleManager.removeView(reactRootView);
        this.setContentView(reactRootView);
        pushInitParams2JS();
        CircleManager.setOtherActivity(this);
    }

    /**
     * Copies every key through getSerializable; a null bundle yields an empty map. For example, a
     * bundle holding a="x" gives the map {a="x"}.
     */
    public static Map<String, Serializable> bundleToMap(Bundle bundle) {
        Map<String, Serializable> maps = new HashMap<>();
        if (bundle == null) {
            return maps;
        }
        for (String key : bundle.keySet()) {
            maps.put(key, bundle.getSerializable(key));
        }
        return maps;
    }



    private void pushInitParams2JS() {
        String env = getIntent().getStringExtra("env");
        String ticket = getIntent().getStringExtra("ticket");
        WritableMap params = Arguments.createMap();
        // When the intent has no extras at all, no personReportDetail map is added and JS receives
        // an empty params object.
        Bundle bundle  = getIntent().getExtras();

        Log.i("personReportDetail", "" +getIntent().getBundleExtra("personReportDetail") );

        if(bundle != null) {
            WritableMap map = Arguments.createMap();
            map.putString("env", env);
            map.putString("ticket",ticket);
            // reportUserIds is read from the extras bundle; a missing key puts null.
            map.putString("reportUserIds",bundle.getString("reportUserIds"));
            params.putMap("personReportDetail", map);
        }

        // An event sent before the React context exists has no receiver, so the send is deferred
        // until initialization.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            initParamsListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // Unregisters itself first so a later context reload does not send the same
                    // parameters again.
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    initParamsListener = null;
                    CircleManager.sendEvent(context, "InitPersonReportParams", params);
                }
            };
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(initParamsListener);
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitPersonReportParams", params);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a still-pending listener, so a context that finishes initializing after this
        // activity is gone does not call into it.
        if (initParamsListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(initParamsListener);
            initParamsListener = null;
        }
        super.onDestroy();
    }
}
