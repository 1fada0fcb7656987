/*
 * Tells the router which class loads the routes of group module_publish.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Root index of module "module_publish": its route group. */
public class ARouter$$Root$$module_publish implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Paths that begin with /module_publish/ are resolved through this key, so the two names must
    // stay equal.
    routes.put("module_publish", ARouter$$Group$$module_publish.class);
  }
}
