/*
 * Shows the "approvalDetails" React component for one approval and passes the launch Intent's
 * values, including procInstId and approvalType, to JS as InitApprovalDetailsParams. The root view
 * comes from CircleManager and becomes this activity's content. The activity then registers as the
 * preload activity that ApprovalCustomerModule opens pickers and viewers from, so their results
 * come back through the inherited onActivityResult. A one-shot listener delays the init event
 * until the shared React context exists, and onDestroy drops it if still pending.
 */
package com.telneria.circle.approval;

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
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.imagepicker.ImagePickerModule;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 审批详情
 */
public class ApprovalDetailsActivity extends ApprovalBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    private ReactRootView mReactRootView;

    private Handler handler;

    private final String TAG = "审批详情-Activity";

    private Context context;

    /**
     * Set only while the init event waits for the React context; null once sent or after
     * onDestroy.
     */
    private ReactInstanceManager.ReactInstanceEventListener mInitListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The light status bar flag, available from API 23, gives dark status icons.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Passes this activity to ImagePickerModule before the React view loads.
        ImagePickerModule.saveActivity(this);
        loadCache();

    }


    /**
     * Steps run in order: the root view goes through CircleManager.removeView, becomes the content
     * view, the init event is sent or queued, and the activity registers as preload last.
     */
    private void loadCache() {
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "approvalDetails");
        CircleManager.removeView(reactRootView);
        this.setContentView(reactRootView);
        pushInitParams2JS();
        CircleManager.setPreloadActivity(this);
    }


    /**
     * Every key is copied via getSerializable into a new HashMap; for example extras
     * {procInstId="p1"} yield one entry, and null extras yield an empty map.
     */
    public static Map<String, Serializable> bundleToMap(Bundle extras) {
        Map<String, Serializable> map = new HashMap<>();
        if (extras == null) return map;

        Iterator<String> iterator = extras.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Serializable value = extras.getSerializable(key);
            map.put(key, value);
        }
        return map;
    }

    /**
     * 初始化 参数到JS端
     */
    private void pushInitParams2JS() {
        final WritableMap params = Arguments.createMap();
        params.putString("env", getIntent().getStringExtra("env"));
        params.putString("token", getIntent().getStringExtra("token"));
        params.putString("ticket", getIntent().getStringExtra("ticket"));
        // procInstId is null when absent; approvalType and writeFlag fall back to 0, so JS cannot
        // tell a missing value from an explicit 0.
        params.putString("procInstId", getIntent().getStringExtra("procInstId"));
        params.putInt("approvalType", getIntent().getIntExtra("approvalType", 0));
        params.putInt("writeFlag", getIntent().getIntExtra("writeFlag", 0));
        Log.i("userInfo", getIntent().getBundleExtra("userInfo") + "");
        // userInfo is nested only if the Intent has that bundle; each missing field inside it is
        // sent as null.
        if (getIntent().getBundleExtra("userInfo") != null) {
            Bundle bundle = getIntent().getBundleExtra("userInfo");
            WritableMap userInfo = Arguments.createMap();
            userInfo.putString("userId", bundle.getString("userId"));
            userInfo.putString("userName", bundle.getString("userName"));
            userInfo.putString("staffId", bundle.getString("staffId"));
            userInfo.putString("companyId", bundle.getString("companyId"));
            userInfo.putString("avatar", bundle.getString("avatar"));
            userInfo.putString("companyOpenId", bundle.getString("companyOpenId"));
            userInfo.putString("departmentName", bundle.getString("departmentName"));
            userInfo.putString("positionName", bundle.getString("positionName"));
            userInfo.putString("openId", bundle.getString("openId"));
            userInfo.putString("platformOpenId", bundle.getString("platformOpenId"));
            params.putMap("userInfo", userInfo);
        }
        // No current React context means the event must wait for initialization; otherwise it is
        // emitted immediately to the existing context.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            mInitListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // The listener removes itself before sending, so the details event is
                    // delivered at most once.
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    mInitListener = null;
                    CircleManager.sendEvent(context, "InitApprovalDetailsParams", params);
                }
            };
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(mInitListener);
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitApprovalDetailsParams", params);
        }
    }

    @Override
    protected void onDestroy() {
        // A listener still registered at destruction is removed so it neither fires for a finished
        // screen nor keeps it referenced.
        if (mInitListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(mInitListener);
            mInitListener = null;
        }
        super.onDestroy();
    }

    /**
     * Empty override; view setup happens in loadCache.
     */
    @Override
    public void setRnView() {
    }
}
