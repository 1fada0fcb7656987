/*
 * Shows the "reportSelectContact" React Native screen in a native activity and passes its launch
 * extras to JavaScript. pushInitParams2JS reads "sendMessage" and "selectArr", which
 * ReportModule.callEnterShareSelect supplies, and nests them as selectContactParams in the
 * InitReportSelectContactParams event. The event is sent at once, or through a one-shot listener
 * when the React context is not ready; onDestroy removes that listener if it never ran. loadCache
 * then registers this activity as CircleManager's other activity.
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

public class ReportShareSelectActivity extends ReportBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private boolean isDestroyed = false;
    private Context context;
    private final String TAG = "设置-Activity";
    private ReactRootView mReactRootView;
    private Handler handler;
    private PermissionListener mPermissionListener;
    private Callback mPermissionsCallback;
    private PermissionListener permissionListener;
    /**
     * Refers to the pending listener only until it sends the event or the activity is destroyed.
     */
    private ReactInstanceManager.ReactInstanceEventListener initListener;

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
        // The module name here must match the screen registered on the JavaScript side; it differs
        // from the activity's class name.
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "reportSelectContact");

        CircleManager.removeView(reactRootView);
        setContentView(reactRootView);
        pushInitParams2JS();

        CircleManager.setOtherActivity(this);
    }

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
        // getExtras is null when the intent carries no extras; launches through ReportModule
        // always carry some.
        Bundle bundle = getIntent().getExtras();


        //打印接收到的参数
        Log.i("selectContactParams",getIntent().getBundleExtra("selectContactParams") + "");
        // Without extras the event carries an empty map and no selectContactParams entry.
        if(bundle != null){
            WritableMap selectContactParams = Arguments.createMap();

            // Both values arrive as the fromType and reportId arguments of callEnterShareSelect; a
            // null passed from JavaScript stays null here.
            selectContactParams.putString("sendMessage",bundle.getString("sendMessage"));
            selectContactParams.putString("selectArr",bundle.getString("selectArr"));
            params.putMap("selectContactParams", selectContactParams);
        }

        // With no React context yet, the send is deferred to a listener that unregisters itself
        // before emitting, so it fires once.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            initListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    initListener = null;
                    CircleManager.sendEvent(context, "InitReportSelectContactParams", params);
                }
            };
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(initListener);
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(),	"InitReportSelectContactParams", params);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering the waiting listener stops a late initialization from sending contact
        // selection data for a screen that is already gone.
        if (initListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(initListener);
            initListener = null;
        }
        super.onDestroy();
    }
}
