/*
 * Tells the router which class holds the routes of group app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Root index of module "app": its route group. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must equal the first segment of the group's paths, because lookups find the group by
    // that segment.
    routes.put("app", ARouter$$Group$$app.class);
  }
}
