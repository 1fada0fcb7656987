package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.module_mine.MineFragment;

import java.util.Map;

/**
 * Routes for the "me" group: the xsz main screen's personal centre (/me/XszMeFragment) is the
 * app's Mine page.
 */
public class ARouter$$Group$$me implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/me/XszMeFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/me/xszmefragment", "me", null, -1, Integer.MIN_VALUE));
  }
}
