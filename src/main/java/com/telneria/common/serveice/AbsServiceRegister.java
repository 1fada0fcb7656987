/*
 * Supplies the class-to-route maps that ServiceLoader registers, with a test map merged in under
 * test mode, and receives one success or failure callback per entry.
 */
package com.telneria.common.serveice;

import java.util.Map;

/**
 * service 注册接口
 */
public abstract class AbsServiceRegister {
    public abstract Map<Class<?>, String> getServicesMap();

    public abstract Map<Class<?>, String> getTestServicesMap();

    public abstract void onRegisterSuccess(Class<?> interfaceClazz);

    public abstract void onRegisterFail(Class<?> interfaceClazz);
}
