/*
 * Keeps a registry from service classes to ARouter route paths and a cache of instances built from
 * those routes. Registration only records a path. An instance is created through ARouter on the
 * first loadService, or eagerly by registerAndLoadServices and loadServices, and is reused for
 * that class afterwards. In test mode the register's test map is merged over its normal map.
 */
package com.telneria.common.serveice;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * service 加载,注册,卸载
 */
public final class ServiceLoader {
    /**
     * Registered routes keyed by class; a class can appear only once until it is unregistered.
     */
    private Map<Class<?>, String> mServicesMap = new HashMap<>();
    /**
     * Created instances keyed by class; ServiceMgr reads this map directly through getServices.
     */
    private Map<Class<?>, AbsService> mRunningServices = new HashMap<>();
    private boolean mEnableTestMode = false;

    public ServiceLoader(boolean isEnableTestMode) {
        mEnableTestMode = isEnableTestMode;
    }

    /**
     * 用来注册service
     *
     * @param register
     */
    public synchronized void registerServices(AbsServiceRegister register) {
        // A null normal map ends the call before the test map is read or any callback fires.
        Map<Class<?>, String> map = register.getServicesMap();
        if (map == null) {
            return;
        }

        // Copying into one map lets test entries overwrite normal ones; e.g. normal {A→/x} plus
        // test {A→/y} registers A→/y. HashMap iteration leaves the callback order unspecified.
        Map<Class<?>, String> tempMap = new HashMap<>();
        tempMap.putAll(map);
        if (mEnableTestMode) {
            map = register.getTestServicesMap();
            if (map != null) {
                tempMap.putAll(map);
            }
        }
        if (!tempMap.isEmpty()) {
            for (Map.Entry<Class<?>, String> entry : tempMap.entrySet()) {
                // A class already registered, by this call or an earlier one, goes to
                // onRegisterFail.
                if (registerService(entry.getKey(), entry.getValue())) {
                    register.onRegisterSuccess(entry.getKey());
                } else {
                    register.onRegisterFail(entry.getKey());
                }
            }
        }
    }

    /**
     * 先注册再加载
     *
     * @param register
     */
    public synchronized void registerAndLoadServices(AbsServiceRegister register) {
        Map<Class<?>, String> map = register.getServicesMap();
        if (map == null) {

            return;
        }

        Map<Class<?>, String> tempMap = new HashMap<>();
        tempMap.putAll(map);
        if (mEnableTestMode) {
            map = register.getTestServicesMap();
            if (map != null) {
                tempMap.putAll(map);
            }
        }
        if (!tempMap.isEmpty()) {
            for (Map.Entry<Class<?>, String> entry : tempMap.entrySet()) {
                if (registerService(entry.getKey(), entry.getValue())) {
                    // Loading runs before onRegisterSuccess, so the callback already finds the
                    // instance cached.
                    loadService(entry.getKey());
                    register.onRegisterSuccess(entry.getKey());
                } else {
                    register.onRegisterFail(entry.getKey());
                }
            }
        }

    }


    public synchronized boolean registerService(Class<?> serviceClz, String serviceMsg) {
        // Duplicates are refused rather than replaced, so unregisterService must run first to
        // change a path.
        if (mServicesMap.containsKey(serviceClz)) {
            Log.e("ServiceLoader", "registerService fail: %s had register before" + serviceClz);

            return false;
        } else {
            boolean error = false;
            try {
                mServicesMap.put(serviceClz, serviceMsg);
            } catch (Exception e) {
                error = true;
                CoreUtils.crashIfDebug(e, "registerService fail");
            }

            return !error;
        }
    }

    public synchronized boolean unregisterService(Class<?> serviceClz) {
        if (!mServicesMap.containsKey(serviceClz)) {
            Log.e("ServiceLoader", "unregisterService fail: %s hadn't register before" + serviceClz);

            return false;
        } else {
            // Only the route is dropped; an instance already in mRunningServices stays cached and
            // is still returned by loadService and ServiceMgr.
            mServicesMap.remove(serviceClz);

            return true;
        }
    }

    public void loadServices(Map<Class<?>, String> map) {
        if (map == null) {
            return;
        }
        Map<Class<?>, String> tempMap = new HashMap<>();
        tempMap.putAll(map);
        if (!tempMap.isEmpty()) {
            for (Map.Entry<Class<?>, String> entry : tempMap.entrySet()) {
                // Classes without a route yield null and are skipped here.
                AbsService absService = loadService(entry.getKey());
                if (absService != null) {
                    mRunningServices.put(entry.getKey(), absService);
                }
            }
        }
    }

    public synchronized AbsService loadService(Class<?> clz) {
        Log.i("ServiceLoader", "loadService %s" + clz);
        // A cached instance is returned even if its route has since been unregistered.
        AbsService instance = mRunningServices.get(clz);
        if (instance == null) {
            String router = getServicePath(clz);
            if (router != null) {
                // ARouter resolves the path to a provider instance; the cast throws
                // ClassCastException if the route's target is not an AbsService.
                Object navigation = ARouter.getInstance().build(router).navigation();
                instance = (AbsService) navigation;
                mRunningServices.put(clz, instance);
            } else {
                // With no route nothing is cached, so the method returns null unless crashIfDebug
                // throws.
                CoreUtils.crashIfDebug("load %s service fail:Not Register ", clz);
            }
        }

        return instance;
    }

    private String getServicePath(Class<?> clz) {
        return mServicesMap.get(clz);
    }

    /**
     * Returns the live map, so ServiceMgr sees instances added after this call.
     */
    public Map<Class<?>, AbsService> getServices() {
        return mRunningServices;
    }
}
