/*
 * Shows the "reportSchedule" React Native screen in a native activity and hands launch data from
 * the intent to JavaScript as the InitReportScheduleParams event. pushInitParams2JS copies env,
 * ticket, token, writeFlag and an optional userInfo bundle into a WritableMap. It sends the map at
 * once, or from a one-shot listener if no React context exists yet. loadCache runs it after
 * setting the content view and before registering this activity as CircleManager's other activity.
 * onDestroy unregisters the listener if it is still waiting.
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

public class ReportScheduleActivity extends ReportBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private boolean isDestroyed = false;
    private Context context;
    private final String TAG = "设置-Activity";
    private ReactRootView mReactRootView;
    private Handler handler;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private PermissionListener permissionListener;
    /**
     * Set only while the schedule event waits for a React context, so onDestroy can remove it.
     */
    private ReactInstanceManager.ReactInstanceEventListener reactInstanceEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;

        if (Build.VERSION.SDK_INT >= 23) {
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 设置字体颜色
        }

        ImagePickerModule.saveActivity(this);

        loadCache();
    }

    private void loadCache() {
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "reportSchedule");

        // The root view may still be attached elsewhere, and setContentView fails for a view with
        // a parent, so it is detached first.
        CircleManager.removeView(reactRootView);
        setContentView(reactRootView);
        pushInitParams2JS();

        CircleManager.setOtherActivity(this);
    }

    /**
     * Returns an empty map for null extras; otherwise copies every key, with non-Serializable
     * values read back as null.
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
        // Missing string extras become null entries; ReportModule.callEnterReportSchedule passes
        // no extras, so on that path env, ticket and token are null.
        String env = getIntent().getStringExtra("env");
        String ticket = getIntent().getStringExtra("ticket");
        WritableMap params = Arguments.createMap();
        params.putString("env", env);
        params.putString("ticket", ticket);
        params.putString("token", getIntent().getStringExtra("token"));
        // writeFlag falls back to 0 when the intent lacks it or holds it as another type.
        params.putInt("writeFlag", getIntent().getIntExtra("writeFlag", 0));

        // userInfo is added only when the intent holds a nested Bundle under that key. The ten
        // fields are copied one by one, a missing field becomes null, and other keys in that
        // bundle never reach JavaScript.
        if (getIntent().getBundleExtra("userInfo") != null) {
            Bundle bundle = getIntent().getBundleExtra("userInfo");
            WritableMap userInfoParams = Arguments.createMap();
            userInfoParams.putString("userId", bundle.getString("userId"));
            userInfoParams.putString("userName", bundle.getString("userName"));
            userInfoParams.putString("staffId", bundle.getString("staffId"));
            userInfoParams.putString("companyId", bundle.getString("companyId"));
            userInfoParams.putString("avatar", bundle.getString("avatar"));
            userInfoParams.putString("companyOpenId", bundle.getString("companyOpenId"));
            userInfoParams.putString("departmentName", bundle.getString("departmentName"));
            userInfoParams.putString("positionName", bundle.getString("positionName"));
            userInfoParams.putString("openId", bundle.getString("openId"));
            userInfoParams.putString("platformOpenId", bundle.getString("platformOpenId"));

            params.putMap("userInfo", userInfoParams);
        }

        // The listener clears the field when it fires, so onDestroy finds it non-null only if the
        // event was never sent.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            reactInstanceEventListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    reactInstanceEventListener = null;
                    CircleManager.sendEvent(context, "InitReportScheduleParams", params);
                }
            };
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(reactInstanceEventListener);
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitReportScheduleParams", params);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the waiting listener keeps a late context initialization from emitting the
        // schedule event after this activity is gone.
        if (reactInstanceEventListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(reactInstanceEventListener);
            reactInstanceEventListener = null;
        }
        super.onDestroy();
    }
}
