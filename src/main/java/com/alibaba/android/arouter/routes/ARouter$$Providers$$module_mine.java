/*
 * Tells the router which class implements the mine module's user service interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.telneria.module_mine.UserService;

import java.util.Map;

/** Provider index of module "module_mine": services looked up by interface name. */
public class ARouter$$Providers$$module_mine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key must equal the interface's full name, because lookups by type search for that name;
    // renaming the interface means changing this key.
    providers.put("com.telneria.export.mine.IUserService", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/module_mine/service", "module_mine", null, -1, Integer.MIN_VALUE));
  }
}
