package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.module_mine.UserService;
import com.telneria.module_mine.activity.AboutUsActivity;
import com.telneria.module_mine.activity.CancelActivity;
import com.telneria.module_mine.activity.CancelConfirmActivity;
import com.telneria.module_mine.activity.DraftBoxActivity;
import com.telneria.module_mine.activity.DraftContentActivity;
import com.telneria.module_mine.activity.FunctionAllActivity;
import com.telneria.module_mine.activity.HistoryActivity;
import com.telneria.module_mine.activity.MyOrderActivity;
import com.telneria.module_mine.activity.NotifyActivity;
import com.telneria.module_mine.activity.SettingActivity;
import com.telneria.module_mine.activity.UserInfoActivity;
import com.telneria.module_mine.fragment.HistoryListFragment;

import java.util.Map;

/**
 * The routes of ARouter$$Group$$module_mine whose targets are in the build, as that generated group
 * lists them; ARouter$$Root$$module_mine registers this group while the generated one (whose Mine
 * tab, about, account and cancel-result screens wait on other parts) is not in the build.
 */
public class MineRoutesInBuild implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_mine/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/module_mine/aboutusactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/CancelActivity", RouteMeta.build(RouteType.ACTIVITY, CancelActivity.class, "/module_mine/cancelactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/CancelConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, CancelConfirmActivity.class, "/module_mine/cancelconfirmactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/DraftBoxActivity", RouteMeta.build(RouteType.ACTIVITY, DraftBoxActivity.class, "/module_mine/draftboxactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/DraftContentActivity", RouteMeta.build(RouteType.ACTIVITY, DraftContentActivity.class, "/module_mine/draftcontentactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/FunctionAllActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionAllActivity.class, "/module_mine/functionallactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/HistoryActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryActivity.class, "/module_mine/historyactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/HistoryListFragment", RouteMeta.build(RouteType.FRAGMENT, HistoryListFragment.class, "/module_mine/historylistfragment", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/MyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/module_mine/myorderactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/NotifyActivity", RouteMeta.build(RouteType.ACTIVITY, NotifyActivity.class, "/module_mine/notifyactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/module_mine/settingactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/module_mine/userinfoactivity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/service", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/module_mine/service", "module_mine", null, -1, -2147483648));
  }
}
