/*
 * Adds four "module_follow" routes to the caller's map: one fragment and three activities. None
 * declares parameters, and each stores its lowercased path next to the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.module_follow.activity.FollowSearchActivity;
import com.telneria.module_follow.activity.MyShelfPageActivity;
import com.telneria.module_follow.activity.ProfilePictureActivity;
import com.telneria.module_follow.fragment.FollowFragment;

import java.util.Map;

public class ARouter$$Group$$module_follow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only FRAGMENT in this group. Its key keeps the class name's casing, while the stored
    // path is lowercased.
    atlas.put("/module_follow/FollowFragment", RouteMeta.build(RouteType.FRAGMENT, FollowFragment.class, "/module_follow/followfragment", "module_follow", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_follow/FollowSearchActivity", RouteMeta.build(RouteType.ACTIVITY, FollowSearchActivity.class, "/module_follow/followsearchactivity", "module_follow", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_follow/MyShelfPageActivity", RouteMeta.build(RouteType.ACTIVITY, MyShelfPageActivity.class, "/module_follow/myshelfpageactivity", "module_follow", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_follow/ProfilePictureActivity", RouteMeta.build(RouteType.ACTIVITY, ProfilePictureActivity.class, "/module_follow/profilepictureactivity", "module_follow", null, -1, Integer.MIN_VALUE));
  }
}
