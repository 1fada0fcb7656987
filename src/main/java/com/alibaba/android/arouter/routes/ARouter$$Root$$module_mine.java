/*
 * Tells the router which class loads the routes of group module_mine.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Root index of module "module_mine": its route group. */
public class ARouter$$Root$$module_mine implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // This group is separate from the mine module's provider index, which registers its user
    // service under the interface name instead.
    routes.put("module_mine", ARouter$$Group$$module_mine.class);
  }
}
