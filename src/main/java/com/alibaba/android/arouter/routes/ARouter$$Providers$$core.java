/*
 * Points the router's serialization service at the core module's JSON implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.telneria.core.base.around.JsonServiceImpl;

import java.util.Map;

/** Provider index of module "core" (recruiting): services looked up by interface name. */
public class ARouter$$Providers$$core implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the library's SerializationService interface name. The path /ui/service/json and
    // group ui are the same ones the ui route group registers for this class.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/ui/service/json", "ui", null, -1, Integer.MIN_VALUE));
  }
}
