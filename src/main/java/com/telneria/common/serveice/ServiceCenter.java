/*
 * Process-wide singleton that owns one ServiceLoader and a ServiceMgr sharing it; registration
 * calls go to the loader and lookups go to the manager. init must run before any other method,
 * since they all dereference the fields it sets. Calling init again replaces both objects,
 * discarding earlier registrations and cached instances.
 */
package com.telneria.common.serveice;

import java.util.Map;

public class ServiceCenter {

    private ServiceLoader mServiceLoader;
    private ServiceMgr mServiceMsg;

    private ServiceCenter() {
    }


    /**
     * Holder class idiom: the instance is created on the first instance() call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class holder {
        private static final ServiceCenter Instance = new ServiceCenter();
    }

    public static ServiceCenter instance() {
        return holder.Instance;
    }

    public void init(boolean isTestMode) {
        mServiceLoader = new ServiceLoader(isTestMode);
        mServiceMsg = new ServiceMgr(mServiceLoader);
    }

    public void registerServices(AbsServiceRegister register) {
        mServiceLoader.registerServices(register);
    }

    public void registerAndLoadServices(AbsServiceRegister register) {
        mServiceLoader.registerAndLoadServices(register);
    }

    public void loadService(Map<Class<?>, String> servicesMap) {
        mServiceLoader.loadServices(servicesMap);
    }

    public boolean registerService(Class<?> clazz, String serviceName) {
        return mServiceLoader.registerService(clazz, serviceName);
    }

    public boolean unregisterService(Class<?> clazz) {
        return mServiceLoader.unregisterService(clazz);
    }

    public <T> T getService(Class<T> clz) {
        return (T) mServiceMsg.getService(clz);
    }

}
