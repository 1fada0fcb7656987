/*
 * Registers the three routes of the "app" group into the map handed to loadInto. Each route is
 * keyed by its path and points at the activity class to open.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.xxp.MainActivity;
import com.telneria.xxp.demo.FloatActivity1;
import com.telneria.xxp.demo.FloatActivity2;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/FloatActivity1", RouteMeta.build(RouteType.ACTIVITY, FloatActivity1.class, "/app/floatactivity1", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/FloatActivity2", RouteMeta.build(RouteType.ACTIVITY, FloatActivity2.class, "/app/floatactivity2", "app", null, -1, Integer.MIN_VALUE));
    // This is the only route here that declares parameters. A new anonymous HashMap, filled in its
    // initializer block, maps "tag" to type code 3 and "type" to code 8. The two routes above pass
    // null.
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", new java.util.HashMap<String, Integer>() {{put("tag", 3); put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
