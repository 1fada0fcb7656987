/*
 * Tells the router which class loads the routes of group home.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Root index of module "home": its route group. */
public class ARouter$$Root$$home implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Lookups for paths that begin with /home/ reach the group class through this key.
    routes.put("home", ARouter$$Group$$home.class);
  }
}
