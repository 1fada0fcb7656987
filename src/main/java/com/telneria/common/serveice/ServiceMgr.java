/*
 * Looks services up for ServiceCenter. It checks the loader's running-instance map first and, on a
 * miss, has the loader build and cache an instance from the registered route.
 */
package com.telneria.common.serveice;

import java.util.HashMap;
import java.util.Map;

/**
 * service 获取,以及管理
 */
public final class ServiceMgr {
    private ServiceLoader mServiceLoader;
    private Map<Class<?>, Integer> mTmpDFSServicesMap = new HashMap<>();

    public ServiceMgr(ServiceLoader serviceLoader) {
        mServiceLoader = serviceLoader;
    }

    public AbsService getService(Class<?> clz) {
        return rawGetAndLoadService(clz);
    }


    private AbsService rawGetAndLoadService(Class<?> clz) {
        AbsService absService = rawGetService(clz);
        // loadService rechecks the cache under its lock, so concurrent misses for one class create
        // a single instance.
        return absService == null ? mServiceLoader.loadService(clz) : absService;
    }

    private AbsService rawGetService(Class<?> clz) {
        Map<Class<?>, AbsService> services = mServiceLoader.getServices();
        return services.get(clz);
    }

}
