/*
 * Holds process-wide React Native state for the customer screens in static fields: one
 * ReactInstanceManager, cached root views for the "customerServerHrm" and "hrmApp" modules, and
 * the activity registered as the preload activity. The first init or cache-missing
 * getReactRootView call builds the manager from a fixed package list and the bundled asset, then
 * starts both modules on it. Later calls reuse what was built. Activities attach a cached root
 * view and call onDestroy to detach it, and sendEvent delivers named events to JS through
 * RCTDeviceEventEmitter.
 */
package com.telneria.customer;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.BV.LinearGradient.LinearGradientPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainReactPackage;
import com.imagepicker.ImagePickerPackage;
import com.reactlibrary.RNReactNativeDocViewerPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.clipboard.ClipboardPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CustomerManager {
    /**
     * Set by CustomerHrmActivity.onCreate and read by both bridge modules to launch pickers and
     * screens; it keeps referencing that activity until finishPreloadActivity clears it.
     */
    private static Activity MyCustomerActivity;
    private static ReactInstanceManager mManager;
    private static ReactContext mReactContext;
    private static ReactRootView mRootView;
    /**
     * Keyed by module name; getReactRootView calls init when a key is missing.
     */
    private static Map<String, ReactRootView> CACHE= new WeakHashMap<>();


    /**
     * Builds only while no manager exists. After that it does nothing, even if a root view is
     * absent from CACHE.
     */
    public static void init(Activity activity){
        if(mManager == null){
            updateCache(activity);
        }
    }

    /**
     * reactContext must be non-null. Callers pass getCurrentReactContext, which is null until the
     * React context has been created.
     */
    public static void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    /**
     * Unconditionally replaces the manager and both root views, then starts each module on the new
     * manager.
     */
    public static void updateCache(Activity activity){
        mManager = createReactInstanceManager(activity);
        mReactContext =mManager.getCurrentReactContext();
        CACHE.put("customerServerHrm",new ReactRootView(activity));
        CACHE.put("hrmApp",new ReactRootView(activity));
        CACHE.get("customerServerHrm").startReactApplication( mManager , "customerServerHrm", null);
        CACHE.get("hrmApp").startReactApplication( mManager , "hrmApp", null);
    }

    private static ReactInstanceManager createReactInstanceManager(Activity activity) {

        List<ReactPackage> packageList = new ArrayList<ReactPackage>();

        packageList.add(new MainReactPackage());
        packageList.add(new RNGestureHandlerPackage());
        packageList.add(new SafeAreaContextPackage());
        packageList.add(new CustomerPackage());
        packageList.add(new ImagePickerPackage());
        packageList.add(new ClipboardPackage());
        packageList.add(new RNReactNativeDocViewerPackage());
        packageList.add(new ReactVideoPackage());
        packageList.add(new LinearGradientPackage());
        packageList.add(new AsyncStoragePackage());
        packageList.add(new RNFSPackage());

        // Loads JS from the asset bundle with developer support off, starts in RESUMED state, and
        // sets the given activity as the current activity.
        return ReactInstanceManager.builder()
                .setApplication(activity.getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .setCurrentActivity(activity)
                .addPackages(packageList)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
    }

    public static ReactInstanceManager getReactInstanceManager() {
        // Callers must have built the manager first through init or getReactRootView.
        if(mManager == null) throw  new RuntimeException("缓存manager管理器尚未初始化！");
        return mManager;
    }

    public static ReactRootView getReactRootView(Activity activity, Bundle launchOptions,String moduleName) {
        // Returns null when init built nothing because a manager already existed but this key is
        // missing.
        if(CACHE.get(moduleName) == null) init(activity);
        return CACHE.get(moduleName);
    }

    public static void onDestroy(String str) {
        try{
            // Passes a null activity, which works only while the view is cached. Any error,
            // including a missing view, is printed and ignored.
            ViewParent parent = getReactRootView( null,  null,str).getParent();
            if(parent != null) {
                ((ViewGroup) parent).removeView(getReactRootView(null, null,str));
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    public static void setPreloadActivity(Activity act){
        MyCustomerActivity = act;
    }

    public static Activity getPreloadActivity(){
        return MyCustomerActivity;
    }

    public static void finishPreloadActivity(){
        // Throws NullPointerException when no activity is registered; CustomerModule.back catches
        // it.
        MyCustomerActivity.finish();
        MyCustomerActivity = null;
    }

}
