/*
 * Registers eight "module_home" activity routes into the caller's map. Three of them declare one
 * parameter each, built as an anonymous HashMap per call. The rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.module_home.ui.home.activity.AddHomeChannelActivity;
import com.telneria.module_home.ui.home.activity.commonly.AllCommonlyUsedActivity;
import com.telneria.module_home.ui.home.activity.commonly.AllLastUseActivity;
import com.telneria.module_home.ui.home.activity.commonly.CommonFragmentActivity;
import com.telneria.module_home.ui.home.activity.commonly.EditCommonlyUsedActivity;
import com.telneria.module_home.ui.home.activity.officeseal.OfficeSealWebActivity;
import com.telneria.module_home.ui.home.activity.releasefunc.ReleaseFunctionActivity;
import com.telneria.module_home.ui.home.activity.search.SearchMainActivityExt;

import java.util.Map;

public class ARouter$$Group$$module_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "selectPos" carries type code 3.
    atlas.put("/module_home/AddHomeChannelActivity", RouteMeta.build(RouteType.ACTIVITY, AddHomeChannelActivity.class, "/module_home/addhomechannelactivity", "module_home", new java.util.HashMap<String, Integer>() {{put("selectPos", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/AllCommonlyUsedActivity", RouteMeta.build(RouteType.ACTIVITY, AllCommonlyUsedActivity.class, "/module_home/allcommonlyusedactivity", "module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/AllLastUseActivity", RouteMeta.build(RouteType.ACTIVITY, AllLastUseActivity.class, "/module_home/alllastuseactivity", "module_home", null, -1, Integer.MIN_VALUE));
    // "fgType" carries type code 8. It is the only parameter of this route.
    atlas.put("/module_home/CommonFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, CommonFragmentActivity.class, "/module_home/commonfragmentactivity", "module_home", new java.util.HashMap<String, Integer>() {{put("fgType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/EditCommonlyUsedActivity", RouteMeta.build(RouteType.ACTIVITY, EditCommonlyUsedActivity.class, "/module_home/editcommonlyusedactivity", "module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/OfficeSealWebActivity", RouteMeta.build(RouteType.ACTIVITY, OfficeSealWebActivity.class, "/module_home/officesealwebactivity", "module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/ReleaseFunctionActivity ", RouteMeta.build(RouteType.ACTIVITY, ReleaseFunctionActivity.class, "/module_home/releasefunctionactivity ", "module_home", new java.util.HashMap<String, Integer>() {{put("bgType", 8); }}, -1, Integer.MIN_VALUE));
    // The key and stored path say SearchActivity, but the class is SearchMainActivityExt. The path
    // alone decides which route a caller reaches.
    atlas.put("/module_home/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchMainActivityExt.class, "/module_home/searchactivity", "module_home", null, -1, Integer.MIN_VALUE));
  }
}
