/*
 * A screen that hosts the shared React root view for the "UserSetting" component and registers
 * itself with CircleManager, so the group module's calls act on it. On creation it detaches the
 * cached root view from any old parent and sets it as content. It then sends the launching
 * intent's extras to JS as a "PeopleEventReminder" event, waiting for the React context if needed.
 * The CircleManager cleanup for "UserSetting" runs once, either 200 ms after a finishing pause or
 * in onDestroy.
 */
package com.telneria.circle.group;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.telneria.circle.CircleManager;
import com.telneria.circle.CommActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.List;

public class RnPeoplePreloadReactActivity extends CommActivity {

    /**
     * Guards the cleanup so that the delayed pause task and onDestroy together release the
     * component only once.
     */
    private boolean isDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before content loads, so module calls made by JS during rendering find this
        // activity.
        CircleManager.setPreloadActivity(this);
        loadCache();
        setStatusBarColor();
    }

    private void loadCache() {
        ReactRootView mReactRootView = CircleManager.getReactRootView(this, null, "UserSetting");
        ViewParent viewParent = mReactRootView.getParent();
        // A cached root view may still sit in a previous activity's layout; adding a view that has
        // a parent throws, so it is detached first.
        if (viewParent != null) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView(mReactRootView);
        }
        setContentView(mReactRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pushInitParams();//复用缓存的ReactRootView，需重新推送初始参数给JS
    }

    public void pushInitParams() {
        // env defaults to 3 when the extra is missing; top and disturb default to 0, and string
        // extras may be null.
        int env = getIntent().getIntExtra("env", 3);
        String token = getIntent().getStringExtra("token");
        String userId = getIntent().getStringExtra("userId");
        String sid = getIntent().getStringExtra("sid");
        String toId = getIntent().getStringExtra("toId");
        String userName = getIntent().getStringExtra("userName");
        String companyId = getIntent().getStringExtra("companyId");
        String rootCompanyId = getIntent().getStringExtra("rootCompanyId");
        String groupName = getIntent().getStringExtra("groupName");
        int top = getIntent().getIntExtra("top", 0);
        int disturb = getIntent().getIntExtra("disturb", 0);
        // toId travels through the parameter named owner and is sent to JS under the key "toId".
        pushInitParams2Js(toId, token, env, userId, userName, companyId, groupName, top, disturb, sid, rootCompanyId);
    }

    private void setStatusBarColor() {
        RnGroupToastModule.setStatusBarLightMode(this);
    }

    /**
     * 通过RCTDeviceEventEmitter把初始参数发送给JS
     */
    private void pushInitParams2Js(String owner, String token, int env, String userId, String userName, String companyId, String groupName, Integer top, Integer disturb, String sid, String rootCompanyId) {

        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("companyId", companyId);
        writableMap.putString("userName", userName);
        writableMap.putString("groupName", groupName);
        writableMap.putString("toId", owner);
        writableMap.putString("userId", userId);
        writableMap.putString("sid", sid);
        writableMap.putString("token", token);
        writableMap.putString("rootCompanyId", rootCompanyId);
        writableMap.putInt("top", top);
        writableMap.putInt("disturb", disturb);
        writableMap.putInt("env", env);
        // With no React context yet, the event is deferred. The listener removes itself on first
        // initialization, so the params are sent once.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            //react页面还未创建,那就注册监听,等待创建完毕后,发送
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "PeopleEventReminder", writableMap);
                }
            });
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "PeopleEventReminder", writableMap);
        }
    }

    /**
     * 发广播:传相册路径数组给Js
     */
    private void pushAlbumPathsJs(List paths) {
        WritableMap params = Arguments.createMap();
        WritableArray writableArray = Arguments.createArray();
        for (Object x : paths) {
            // Each element is sent as its toString text, so a null element would throw here.
            writableArray.pushString(x.toString());
        }
        params.putArray("paths", writableArray);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "EventAlbum", params);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy; when the delayed pause task already ran, the flag
        // makes this a no-op.
        destroy_2();
        super.onDestroy();
    }

    private void destroy_2() {
        if (!isDestroyed) {
            CircleManager.onDestroy("UserSetting");
            isDestroyed = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a finishing pause schedules cleanup, so an ordinary pause keeps the component
        // alive; the 200 ms delay releases it before onDestroy would.
        if (isFinishing()) {
            //延时销毁
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    destroy_2();
                }
            }, 200);
        }
    }

    @Override
    public void onBackPressed() {
        ReactInstanceManager mReactInstanceManager = CircleManager.getReactInstanceManager();
        System.out.println("物理返回");
        if (mReactInstanceManager != null) {
            // The back press goes to React first so JS can handle it; only without a manager does
            // the default behaviour finish the activity.
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
