/*
 * Tells the router which class loads the routes of group module_login.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Root index of module "module_login": its route group. */
public class ARouter$$Root$$module_login implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must equal the first segment of the login module's paths so that the router can find
    // their group.
    routes.put("module_login", ARouter$$Group$$module_login.class);
  }
}
