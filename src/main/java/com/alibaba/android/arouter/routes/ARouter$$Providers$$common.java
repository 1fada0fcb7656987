/*
 * Tells the router which class implements the common service interface, so that a lookup by the
 * interface's name finds CommonService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.telneria.common.CommonService;

import java.util.Map;

/** Provider index of module "common": services looked up by interface name. */
public class ARouter$$Providers$$common implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The entry is keyed by the interface's full name, so a lookup by type finds it only while
    // that name matches the interface exactly.
    providers.put("com.telneria.export.common.ICommonService", RouteMeta.build(RouteType.PROVIDER, CommonService.class, "/common/service", "common", null, -1, Integer.MIN_VALUE));
  }
}
