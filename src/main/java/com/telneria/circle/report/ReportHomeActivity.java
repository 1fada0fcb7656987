/*
 * Hosts the "workReport" React root view as the report home screen and sends its start parameters
 * as "InitReportParams". onCreate sets dark status-bar text on API 23 and above, registers with
 * ImagePickerModule and calls loadCache. loadCache attaches the view, pushes the parameters and
 * registers the activity with CircleManager as its preload activity. The parameters hold env,
 * ticket, token and writeFlag from the intent, plus a flattened userInfo bundle. When the activity
 * is destroyed, it sends "InitReportChannelParams" with channel "1" to the React side.
 */
package com.telneria.circle.report;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
 * 汇报首页
 */
public class ReportHomeActivity extends ReportBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private final String TAG = "汇报首页-Activity";
    private Context context;
    private boolean isDestroyed = false;

    private PermissionListener permissionListener;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private ReactRootView mReactRootView;
    private Handler handler;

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
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "workReport");
        // Detached first because Android rejects setContentView with a view that already has a
        // parent.
        CircleManager.removeView(reactRootView);
        this.setContentView(reactRootView);
        pushInitParams2JS();
        // Registered as the preload activity, whereas the detail and person-report screens use
        // setOtherActivity.
        CircleManager.setPreloadActivity(this);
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
        WritableMap params = Arguments.createMap();

        if (getIntent() != null) {
            String env = getIntent().getStringExtra("env");
            // An empty or missing env is left out of params entirely.
            if (!TextUtils.isEmpty(env)) {
                params.putString("env", env);
            }

            String ticket = getIntent().getStringExtra("ticket");
            if (!TextUtils.isEmpty(ticket)) {
                params.putString("ticket", ticket);

            }
            // Written again with no check, so the ticket key is present whether or not the check
            // above passed.
            params.putString("ticket", getIntent().getStringExtra("ticket"));
            params.putString("token", getIntent().getStringExtra("token"));
        }

        // Outside the intent check; it defaults to 0 when the extra is missing.
        params.putInt("writeFlag",getIntent().getIntExtra("writeFlag",0));

        Log.i("userInfo", "" +getIntent().getBundleExtra("userInfo") );
        // Each field missing from the userInfo bundle becomes a null value in the map.
        Bundle bundle = getIntent().getBundleExtra("userInfo");
        if(bundle != null) {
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


        // The send waits for context initialization; the anonymous listener removes itself when it
        // fires, and onDestroy does not unregister it.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    CircleManager.sendEvent(context, "InitReportParams", params);
                }
            });
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitReportParams", params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Built after super.onDestroy and sent to whatever React context is current at that
        // moment, with channel fixed to the string "1".
        WritableMap params = Arguments.createMap();
        params.putString("channel", "1");
        Log.i("关闭发送通知params", params.toString());
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitReportChannelParams", params);
    }
}
