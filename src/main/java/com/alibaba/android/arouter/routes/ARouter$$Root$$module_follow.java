/*
 * Tells the router which class loads the routes of group module_follow.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Root index of module "module_follow": its route group. */
public class ARouter$$Root$$module_follow implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must match the first segment of the follow module's paths for their group to load.
    routes.put("module_follow", ARouter$$Group$$module_follow.class);
  }
}
