/*
 * Adds the five activity routes of the "home" group to the caller's map. Each key maps to a
 * RouteMeta holding the activity class and the lowercased path. None declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.model.home.ui.XszApplyCityLevelActivity;
import com.telneria.model.home.ui.XszCollectActivity;
import com.telneria.model.home.ui.XszHomeTotalPayActivity;
import com.telneria.model.home.ui.XszMainActivity;
import com.telneria.model.home.ui.XszWeatherDetailActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/XszApplyCityLevelActivity", RouteMeta.build(RouteType.ACTIVITY, XszApplyCityLevelActivity.class, "/home/xszapplycitylevelactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/XszCollectActivity", RouteMeta.build(RouteType.ACTIVITY, XszCollectActivity.class, "/home/xszcollectactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/XszHomeTotalPayActivity", RouteMeta.build(RouteType.ACTIVITY, XszHomeTotalPayActivity.class, "/home/xszhometotalpayactivity", "home", null, -1, Integer.MIN_VALUE));
    // Put does not check for an existing key, so a second entry with this path would overwrite the
    // first. Here all five keys are distinct.
    atlas.put("/home/XszMainActivity", RouteMeta.build(RouteType.ACTIVITY, XszMainActivity.class, "/home/xszmainactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/XszWeatherDetailActivity", RouteMeta.build(RouteType.ACTIVITY, XszWeatherDetailActivity.class, "/home/xszweatherdetailactivity", "home", null, -1, Integer.MIN_VALUE));
  }
}
