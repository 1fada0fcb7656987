/*
 * Shows approval statistics by setting a React Native root view, fetched from CircleManager with
 * the string "approvalStatistics", as the content view and then sending intent parameters to
 * JavaScript as "InitApprovalStatisticsParams". It sends fewer parameters than the other approval
 * screens: no writeFlag, and a userInfo map of five fields. onCreate, loadCache and onDestroy
 * follow the same order of steps as those screens, and any listener already stored in
 * mInitParamsListener is removed before a new one is registered.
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
 * 审批 统计 事件
 */
public class ApprovalStatisticsActivity extends ApprovalBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {
    private Context context;
    private final String TAG = "审批统计-Activity";
    private Handler handler;
    private ReactRootView mReactRootView;
    private PermissionListener permissionListener;
    private Callback mPermissionsCallback;
    private PermissionListener mPermissionListener;
    /**
     * Listener waiting for the React context; null once it has fired or been removed.
     */
    private ReactInstanceManager.ReactInstanceEventListener mInitParamsListener;

    @Override
    public void setRnView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23; the call sets it as the only
        // system UI flag.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上版本  改变状态栏字体

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ImagePickerModule.saveActivity(this);
        loadCache();
    }

    private void loadCache() {
        ReactRootView reactRootView = CircleManager.getReactRootView(this, null, "approvalStatistics");
        // Must run before setContentView, since Android throws IllegalStateException on adding a
        // view that already has a parent.
        CircleManager.removeView(reactRootView);
        setContentView(reactRootView);

        pushInitParams2JS();
        CircleManager.setPreloadActivity(this);
    }

    /**
     * Copies every key's getSerializable value into a new HashMap; a null Bundle returns an empty
     * map, not null.
     */
    public static Map<String, Serializable> bundleToMap(Bundle extras) {
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        if (extras == null) {
            return map;
        }
        Set<String> ks = extras.keySet();
        Iterator<String> iterator = ks.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, extras.getSerializable(key));
        }
        return map;
    }

    /**
     * RN请求完Module后，需要主动把initProps发送给JS
     */
    private void pushInitParams2JS() {
        // Missing string extras are put as null; unlike the other approval screens, no writeFlag
        // is sent here.
        WritableMap params = Arguments.createMap();
        params.putString("env", getIntent().getStringExtra("env"));
        params.putString("token", getIntent().getStringExtra("token"));
        params.putString("ticket", getIntent().getStringExtra("ticket"));
        Log.i("userInfo",""+getIntent().getBundleExtra("userInfo"));
        // Only userId, userName, staffId, companyId and avatar are copied; without the nested
        // Bundle the userInfo key is absent.
        if (getIntent().getBundleExtra("userInfo") != null) {
            Bundle bundle = getIntent().getBundleExtra("userInfo");
            WritableMap user = Arguments.createMap();
            user.putString("userId", bundle.getString("userId"));
            user.putString("userName", bundle.getString("userName"));
            user.putString("staffId", bundle.getString("staffId"));
            user.putString("companyId", bundle.getString("companyId"));
            user.putString("avatar", bundle.getString("avatar"));
            params.putMap("userInfo", user);
        }
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            // Unregisters a listener left from an earlier call before replacing it, so at most one
            // deferred send is registered from this activity.
            if (mInitParamsListener != null) {
                CircleManager.getReactInstanceManager().removeReactInstanceEventListener(mInitParamsListener);
            }
            mInitParamsListener = new ReactInstanceManager.ReactInstanceEventListener() {
                public void onReactContextInitialized(ReactContext context) {
                    // Removing itself before sending keeps delivery to one and lets onDestroy find
                    // nothing pending.
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    mInitParamsListener = null;
                    CircleManager.sendEvent(context, "InitApprovalStatisticsParams", params);
                }
            };
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(mInitParamsListener);
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitApprovalStatisticsParams", params);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The anonymous listener refers to this activity; removing it after destruction stops a
        // late send to a closed screen.
        if (mInitParamsListener != null) {
            CircleManager.getReactInstanceManager().removeReactInstanceEventListener(mInitParamsListener);
            mInitParamsListener = null;
        }
    }


}
