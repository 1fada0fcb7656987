/*
 * A React Native native module, exposed to JS under the name "ToastExample", that lets the group
 * pages open native screens and act on the host app. Most JS-callable methods follow one pattern.
 * They load a bridge class by name at runtime, find the target method by its exact parameter
 * types, and invoke it on a fresh instance, usually passing the activity registered with
 * CircleManager. Exceptions are caught and printed, so JS sees failures only on the methods that
 * take a Promise. callAlbum, updateGroupHeaderByConversationId, sendSearchResultEvent and
 * refreshEventEmitter talk back to JS through promises or device events.
 */
package com.telneria.circle.group;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.telneria.circle.CircleManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.platform.h5.pulgin.utils.PlatformPulginHelper;

import java.lang.reflect.Method;

public class RnGroupToastModule extends ReactContextBaseJavaModule {

    /**
     * Static and overwritten by every construction, so it holds the context of the most recently
     * created module instance.
     */
    public static ReactApplicationContext pContext;
    private ReactApplicationContext mContext;

    public RnGroupToastModule(ReactApplicationContext reactContext) {
        super(reactContext);
        pContext = reactContext;
        mContext = reactContext;
    }

    @Override
    public String getName() {
        // JS finds this module by this name in NativeModules, not by the class name.
        return "ToastExample";
    }

    private static final String DURATION_SHORT_KEY = "SHORT";
    private static final String DURATION_LONG_KEY = "LONG";


    @ReactMethod
    public void back() {
        try {
            Log.i("调用返回：", "id：客服");
            // Closes the activity registered with CircleManager; any exception is caught and
            // printed, so the JS call never fails.
            CircleManager.finishPreloadActivity();
        } catch (Exception e) {
            System.out.println("失败" + e);
        }
    }

    @ReactMethod
    public void show(String message) {
        // Uses the application context, so the toast shows even when no activity is registered;
        // the duration is always short.
        Toast.makeText(this.getReactApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    @ReactMethod
    public void goToUserInfo(String userId) {
        try {
            // The bridge is resolved by name at runtime, so this module compiles without it. A
            // missing class or method ends in the catch below, and the call then does nothing.
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("goToUserInfo", Activity.class, String.class);
            // newInstance needs a public no-argument constructor; each call builds its own bridge
            // instance, and nothing is kept between calls here.
            method.invoke(cls.newInstance(), getPreloadActivity(), userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so an activity can call it without a module instance; RnPeoplePreloadReactActivity
     * uses it from setStatusBarColor.
     */
    public static void setStatusBarLightMode(Activity activity) {
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("setStatusBarLightMode", Activity.class);
            method.invoke(cls.newInstance(), activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void goHome() {
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("goHome", Activity.class);
            method.invoke(cls.newInstance(), getPreloadActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片预览(js -> native)
     */
    @ReactMethod
    public void prevBigImg(ReadableArray imgList, int imgIndex) {
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            // getMethod matches exact types, so the bridge must declare a primitive int here;
            // reflection unboxes the Integer argument when invoking.
            Method method = cls.getMethod("prevBigImg", Activity.class, ReadableArray.class, int.class);
            method.invoke(cls.newInstance(), getPreloadActivity(), imgList, imgIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @ReactMethod
    public void prevVideoJs(String videoPath) {
        // 判断视频path是否为空
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("prevVideoJs", Activity.class, String.class);
            method.invoke(cls.newInstance(), getPreloadActivity(), videoPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void go2GroupQrCode() {
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            // Looked up with no parameters, so unlike most calls here no activity is passed to the
            // bridge.
            Method method = cls.getMethod("go2GroupQrCode");
            method.invoke(cls.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void go2PostSignActivity(int msgid, String userids) {
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("go2PostSignActivity", Activity.class, int.class, String.class);
            method.invoke(cls.newInstance(), getPreloadActivity(), msgid, userids);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void toChatMessage(Double timeStamp, String toId) {
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            // JS numbers arrive as Double, so the bridge must declare the Double wrapper here, not
            // a primitive double, or lookup fails.
            Method method = cls.getMethod("toChatMessage", Activity.class, Double.class, String.class);
            method.invoke(cls.newInstance(), getPreloadActivity(), timeStamp, toId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static; each callAlbum call overwrites it, so only the latest album request's promise is
     * kept.
     */
    private static Promise mInvoiceAblumPromise;
    /**
     * 打开相册
     *
     * @param promise 相册选择图片结果
     */
    @ReactMethod
    public void callAlbum(int subtype, Promise promise) {
        mInvoiceAblumPromise = promise;
        // Reads the same registered activity that getPreloadActivity returns; without one the
        // promise is rejected at once and the bridge is not called.
        if (CircleManager.getPreloadActivity() == null) {
            mInvoiceAblumPromise.reject("E_ACTIVITY_DOES_NOT_EXIST",
                    "Activity doesn't exist");
            return;
        }
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("callAlbum", Activity.class, int.class);
            // The promise is not handed to the bridge, so this method itself settles it only on
            // the failure paths.
            method.invoke(cls.newInstance(), getPreloadActivity(), subtype);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure thrown inside the bridge method arrives wrapped in
            // InvocationTargetException, so the message names that wrapper.
            promise.reject("E_CALL_ALBUM", e.toString());
        }
    }

    @ReactMethod
    public void conversationSetTop(String conversationId, Integer state) {
        // Boxed parameters let JS pass null; either value missing makes the call return silently.
        if (conversationId == null || state == null) {
            return;
        }
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("conversationSetTop", String.class, Integer.class);
            method.invoke(cls.newInstance(), conversationId, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void disturbConversation(String conversationId, Integer state) {
        if (conversationId == null || state == null) {
            return;
        }
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("disturbConversation", String.class, Integer.class);
            method.invoke(cls.newInstance(), conversationId, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取群名称头像
     */
    @ReactMethod
    public void updateGroupHeaderByConversationId(String conversationId, ReadableArray groupIdlist, Promise promise) {
        // An empty or missing id list resolves with null without touching the bridge.
        if (groupIdlist == null || groupIdlist.size() == 0) {
            promise.resolve(null);
            return;
        }
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("updateGroupHeaderByConversationId", Activity.class, String.class, ReadableArray.class, Promise.class);
            // The promise is passed through so the bridge can settle it; reflection errors reject
            // it with E_UPDATE_GROUP_HEADER instead.
            method.invoke(cls.newInstance(), getPreloadActivity(), conversationId, groupIdlist, promise);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("E_UPDATE_GROUP_HEADER", e.toString());
        }
    }

    @ReactMethod
    public void exitOrDissolutionGroup(String conversationId) {
        // 判断conversationId是否为空
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }

        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("exitOrDissolutionGroup", String.class);
            method.invoke(cls.newInstance(), conversationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void realName() {
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("realName", Activity.class);
            method.invoke(cls.newInstance(), getPreloadActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void toChatMessageDate(Double timeStamp, String toId) {
        // Concatenating with an empty string turns a null timestamp into the text "null".
        Log.i("timStamp", timeStamp + "");
        Log.i("toId", toId);
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("toChatMessageDate", Activity.class, Double.class, String.class);
            method.invoke(cls.newInstance(), getPreloadActivity(), timeStamp, toId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void doneCreateGroupChat() {
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("doneCreateGroupChat");
            method.invoke(cls.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void searchC2CMsgRecordList(Integer type, String contents, Integer limit, Integer offset, String conversationId) {
        try {
            Class cls = Class.forName("com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupBridge");
            Method method = cls.getMethod("searchC2CMsgRecordList", Activity.class, Integer.class, String.class, Integer.class, Integer.class, String.class);
            // The boxed Integer values, null included, are forwarded unchanged; this module
            // applies no defaults.
            method.invoke(cls.newInstance(), getPreloadActivity(), type, contents, limit, offset, conversationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送查询结果事件给JS
     */
    private void sendSearchResultEvent(Activity activity, WritableMap writableMap) {
        if (this.getReactApplicationContext() != null) {
            // JS receives the map by subscribing to "EventSearchResult" through
            // DeviceEventEmitter; with no context the result is dropped.
            this.getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("EventSearchResult", writableMap);
        }
    }

    /**
     * 关闭页面
     */
    public void finishPreloadActivity() {
        // Not a @ReactMethod, so only Java code can call it.
        CircleManager.finishMyActivity();
    }

    /**
     * 发送通知刷新
     */
    public void refreshEventEmitter(WritableMap map) {
        // Sends through the current context of CircleManager's shared instance manager, not
        // through this module's own context.
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "refreshEventEmitter", map);
    }

    @ReactMethod
    public void onFileBubbleClick(String url, String name) {
        // The viewer is called with name first and url second, the reverse of the JS argument
        // order.
        PlatformPulginHelper.getInstance().showFile(CircleManager.getPreloadActivity(), name, url);
    }

    public Activity getPreloadActivity() {
        // May be null when no activity is registered; the reflective calls then pass null to the
        // bridge.
        return CircleManager.getPreloadActivity();
    }
}
