/*
 * Hosts a React Native screen for the "reportSort" module and passes it the launch parameters
 * taken from the Intent. onCreate sets a light status bar on API 23 and up and registers the
 * activity with ImagePickerModule. It then calls loadCache, which attaches the root view and calls
 * pushInitParams2JS. The parameters reach JavaScript as an "InitReportSortParams" event. That
 * event is sent at once when a React context exists; otherwise a listener sends it once the
 * context is ready, and onDestroy unregisters that listener.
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ReportSortActivity extends ReportBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private PermissionListener permissionListener;
    private Context context;
    private Handler handler;
    private ReactRootView mReactRootView;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private boolean isDestroyed = false;
    /**
     * Non-null only while a deferred send is registered with the ReactInstanceManager; onDestroy
     * removes and clears it.
     */
    private ReactInstanceManager.ReactInstanceEventListener mInitParamsListener;
    // 该变量仅仅用来说明当前Activity
    private final String TAG = "设置-Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ImagePickerModule.saveActivity(this);
        loadCache();
    }

    private void loadCache() {
        // The root view goes through CircleManager.removeView before setContentView, because
        // adding a view that still has a parent throws IllegalStateException.
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "reportSort");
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

        // A null Bundle returns an empty mutable HashMap, never null.
        if (extras == null) return map;

        Set<String> ks = extras.keySet();
        Iterator<String> iterator = ks.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each value is read with getSerializable and cast; extras {"reportId": "r1",
            // "writeFlag": 2} give the same two entries, since String and Integer are both
            // Serializable.
            Object object = extras.getSerializable(key);

            map.put(key, (Serializable) object);
        }
        return map;
    }


    private void pushInitParams2JS() {

        // Declared final because the listener below captures it; the map is fully built before
        // either send path uses it.
        final WritableMap params = Arguments.createMap();

        String  env = getIntent().getStringExtra("env");
        String  ticket = getIntent().getStringExtra("ticket");

        // Read only for the log line below.
        Bundle bundle = getIntent().getExtras();
        // Inside this block every reportSortParams key is written; a missing string extra is sent
        // as null, and a missing writeFlag falls back to 0.
        if (getIntent() != null) {
            WritableMap reportSortParams = Arguments.createMap();
            reportSortParams.putString("env", env);
            reportSortParams.putString("ticket", ticket);
            reportSortParams.putString("token", getIntent().getStringExtra("token"));
            reportSortParams.putString("templateId", getIntent().getStringExtra("templateId"));
            reportSortParams.putString("reportId", getIntent().getStringExtra("reportId"));
            reportSortParams.putString("entryType", getIntent().getStringExtra("entryType"));
            reportSortParams.putInt("writeFlag", getIntent().getIntExtra("writeFlag", 0));
            params.putMap("reportSortParams", reportSortParams);
        }

        // userInfo is added only when the Intent carries a "userInfo" Bundle; each of its ten
        // fields is copied as a string, and an absent key becomes null.
        if (getIntent().getBundleExtra("userInfo") != null) {
            Bundle user = getIntent().getBundleExtra("userInfo");
            WritableMap userInfo = Arguments.createMap();
            userInfo.putString("userId", user.getString("userId"));
            userInfo.putString("userName", user.getString("userName"));
            userInfo.putString("staffId", user.getString("staffId"));
            userInfo.putString("companyId", user.getString("companyId"));
            userInfo.putString("avatar", user.getString("avatar"));
            userInfo.putString("companyOpenId", user.getString("companyOpenId"));
            userInfo.putString("departmentName", user.getString("departmentName"));
            userInfo.putString("positionName", user.getString("positionName"));
            userInfo.putString("openId", user.getString("openId"));
            userInfo.putString("platformOpenId", user.getString("platformOpenId"));
            params.putMap("userInfo", userInfo);
        }
        // Logs templateId from the extras at error level, or the text "null" when there are no
        // extras.
        Log.e("reportSortParams", String.valueOf(bundle != null ? bundle.getString("templateId") : null));
        // With no React context yet the event cannot be delivered, so a listener sends the same
        // params once onReactContextInitialized supplies the new context.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            mInitParamsListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.sendEvent(context, "InitReportSortParams", params);
                    Log.e("reportSortParams","is running 1" );
                }
            };
            // The listener stays registered after it fires, until onDestroy removes it.
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(mInitParamsListener);
        } else {
            // A context already exists, so the event goes out immediately and no listener is
            // registered.
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitReportSortParams", params);
            Log.e("reportSortParams","is running 2" );
        }


    }

    @Override
    protected void onDestroy() {
        // Removal happens before super.onDestroy, and the field is cleared so the listener cannot
        // be removed twice; if the screen closes before a context exists, the event is never sent
        // from here.
        if (mInitParamsListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(mInitParamsListener);
            mInitParamsListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void setRnView() {

    }
}
