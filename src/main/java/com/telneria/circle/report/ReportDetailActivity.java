/*
 * Shows the shared React root view for the "reportDetail" module, which adds or edits a report,
 * and sends it the launch data as "InitReportDetailParams". onCreate sets dark status-bar text on
 * API 23 and above, registers with ImagePickerModule and calls loadCache. loadCache attaches the
 * view, registers the activity with CircleManager and then builds the parameters. When the intent
 * has any extras, the report fields go under "reportDetail" and the token goes at the top level;
 * the userInfo bundle is flattened under "userInfo". If the React context is not ready, the send
 * waits in a one-shot listener.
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
 * 添加/编辑汇报
 */
public class ReportDetailActivity extends ReportBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private final String TAG = "设置-Activity";
    private Context context;
    private boolean isDestroyed = false;

    private PermissionListener permissionListener;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private ReactRootView mReactRootView;
    private Handler handler;

    /**
     * Empty; the view is set in loadCache.
     */
    @Override
    public void setRnView() {}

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

    private void loadCache() {
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "reportDetail");
        // Detached first because Android rejects setContentView with a view that already has a
        // parent.
        CircleManager.removeView(reactRootView);
        this.setContentView(reactRootView);
        // Here the activity is registered before the parameters are pushed, the reverse of the
        // order on the person-report screen.
        CircleManager.setOtherActivity(this);
        pushInitParams2JS();
    }

    /**
     * Copies each key through getSerializable; a null bundle gives an empty map.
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

        // Used only as a presence check; the values below are read through the intent getters.
        Bundle bundle = getIntent().getExtras();

        Log.i("reportDetail", "" +getIntent().getBundleExtra("reportDetail") );

        // 只记录键名，避免 token、ticket 写入日志
        Log.e("0000000======",bundle == null ? "null" : bundle.keySet().toString());
        if(bundle != null) {
            Log.e("11111======",bundle.keySet().toString());
            // The token sits at the top level of params, beside the nested maps.
            params.putString("token",getIntent().getStringExtra("token"));
            WritableMap map = Arguments.createMap();
            map.putString("env", env);
            map.putString("ticket",ticket);
            map.putString("title",getIntent().getStringExtra("title"));
            map.putString("reportTypeId",getIntent().getStringExtra("reportTypeId"));

            // These extras are read as strings; one that is missing, or put as another type,
            // becomes null.
            map.putString("goDetailIndex",getIntent().getStringExtra("goDetailIndex"));
            map.putString("fromType",getIntent().getStringExtra("fromType"));
            map.putString("reportTotal",getIntent().getStringExtra("reportTotal"));
            // writeFlag defaults to 0 when the caller sets none.
            map.putInt("writeFlag",getIntent().getIntExtra("writeFlag",0));
            params.putMap("reportDetail", map);
        }

        // Each field missing from the userInfo bundle becomes a null value in the map.
        Bundle bundle22 = getIntent().getBundleExtra("userInfo");
        if(bundle22 != null) {
            WritableMap map = Arguments.createMap();
            Bundle bundleExtra = getIntent().getBundleExtra("userInfo");
            map.putString("userId",bundleExtra.getString("userId"));
            map.putString("userName",bundleExtra.getString("userName"));
            map.putString("staffId",bundleExtra.getString("staffId"));
            map.putString("companyId",bundleExtra.getString("companyId"));
            map.putString("avatar",bundleExtra.getString("avatar"));
            map.putString("companyOpenId",bundleExtra.getString("companyOpenId"));
            map.putString("departmentName",bundleExtra.getString("departmentName"));
            map.putString("positionName",bundleExtra.getString("positionName"));
            map.putString("openId",bundleExtra.getString("openId"));
            map.putString("platformOpenId",bundleExtra.getString("platformOpenId"));
            params.putMap("userInfo", map);
        }

        // An event sent with no React context would have no receiver, so the send waits for
        // initialization.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            Log.e("222222======",bundle == null ? "null" : bundle.keySet().toString());
            // The listener is anonymous and removes itself only when it fires; onDestroy does not
            // unregister it.
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    CircleManager.sendEvent(context, "InitReportDetailParams", params);
                }
            });
        } else {
            Log.e("333333======",bundle == null ? "null" : bundle.keySet().toString());
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitReportDetailParams", params);
        }
    }

    @Override
    protected void onDestroy() {
        // Only calls super; ReportBaseActivity sets the destroyed flag.
        super.onDestroy();
    }
}
