/*
 * Shows the "reportSearchPage" React Native screen in a native activity. loadCache puts a
 * CircleManager root view on screen and sends InitReportSearchPageParams with an empty map. It
 * then records this activity as CircleManager's other activity, which
 * ReportModule.closeOtherActivity can finish. The event goes out at once, or from a self-removing
 * listener once a React context exists; onDestroy unregisters that listener if it never ran.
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

public class ReportSearchPageActivity extends ReportBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private boolean isDestroyed = false;
    private Context context;
    private final String TAG = "设置-Activity";
    private ReactRootView mReactRootView;
    private Handler handler;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private PermissionListener permissionListener;
    /**
     * Holds the deferred listener only until it fires or the activity is destroyed.
     */
    private ReactInstanceManager.ReactInstanceEventListener initParamsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;

        // On API 23 and above the status bar icons are switched to dark for the light page
        // background.
        if (Build.VERSION.SDK_INT >= 23) {
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 设置字体颜色
        }

        ImagePickerModule.saveActivity(this);

        loadCache();
    }

    private void loadCache() {
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "reportSearchPage");

        // The root view comes from CircleManager and may still have a parent, which setContentView
        // does not allow, so it is removed first.
        CircleManager.removeView(reactRootView);
        setContentView(reactRootView);
        pushInitParams2JS();

        CircleManager.setOtherActivity(this);
    }

    /**
     * Null extras give an empty map; each other key is copied through getSerializable, which
     * yields null for values that are not Serializable.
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

        // The event needs a live React context; when none exists yet, it is deferred to
        // initialization.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            initParamsListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // Removing itself first means the search page event is sent at most once by
                    // this listener.
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    initParamsListener = null;
                    CircleManager.sendEvent(context, "InitReportSearchPageParams", params);
                }
            };
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(initParamsListener);
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(),	"InitReportSearchPageParams", params);
        }

    }

    @Override
    protected void onDestroy() {
        // Prevents a context that initializes after the screen closed from sending its event and
        // from holding this activity through the listener.
        if (initParamsListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(initParamsListener);
            initParamsListener = null;
        }
        super.onDestroy();
    }
}
