/*
 * Gives the AbsServiceRegister base the route path for two service interfaces, user and common. It
 * declares no test services and takes no action on register success or failure.
 */
package com.telneria.xxp;

import com.telneria.common.serveice.AbsServiceRegister;
import com.telneria.export.common.ICommonService;
import com.telneria.export.mine.IUserService;

import java.util.HashMap;
import java.util.Map;

public class BellServiceRegister extends AbsServiceRegister {

  @Override
  public Map<Class<?>, String> getServicesMap() {
    Map<Class<?>, String> map = new HashMap<>();
    map.put(IUserService.class, "/module_mine/service");
    map.put(ICommonService.class, "/common/service");
    return map;
  }

  @Override
  public Map<Class<?>, String> getTestServicesMap() {
    // Returns null rather than an empty map when no test services exist.
    return null;
  }

  @Override
  public void onRegisterSuccess(Class<?> serviceClazz) {

  }

  @Override
  public void onRegisterFail(Class<?> serviceClazz) {

  }
}
