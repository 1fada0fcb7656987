/*
 * Adds the five activity routes of the "goout" group to the caller's map, keyed by path. None
 * declares parameters, and all pass priority -1 with Integer.MIN_VALUE as the last argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.model.goout.base.XszGooutMainActivity;
import com.telneria.model.goout.ui.alert.XszGooutAlertListActivity;
import com.telneria.model.goout.ui.apply.XszGooutApplyActivity;
import com.telneria.model.goout.ui.detail.XszGooutDetailActivity;
import com.telneria.model.goout.ui.record.XszGooutRecordActivity;

import java.util.Map;

public class ARouter$$Group$$goout implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says XszGooutAlertActivity, but the class it opens is XszGooutAlertListActivity.
    // Callers must use the key exactly. Renaming the class does not change the path.
    atlas.put("/goout/XszGooutAlertActivity", RouteMeta.build(RouteType.ACTIVITY, XszGooutAlertListActivity.class, "/goout/xszgooutalertactivity", "goout", null, -1, Integer.MIN_VALUE));
    atlas.put("/goout/XszGooutApplyActivity", RouteMeta.build(RouteType.ACTIVITY, XszGooutApplyActivity.class, "/goout/xszgooutapplyactivity", "goout", null, -1, Integer.MIN_VALUE));
    atlas.put("/goout/XszGooutDetailActivity", RouteMeta.build(RouteType.ACTIVITY, XszGooutDetailActivity.class, "/goout/xszgooutdetailactivity", "goout", null, -1, Integer.MIN_VALUE));
    atlas.put("/goout/XszGooutMainActivity", RouteMeta.build(RouteType.ACTIVITY, XszGooutMainActivity.class, "/goout/xszgooutmainactivity", "goout", null, -1, Integer.MIN_VALUE));
    atlas.put("/goout/XszGooutRecordActivity", RouteMeta.build(RouteType.ACTIVITY, XszGooutRecordActivity.class, "/goout/xszgooutrecordactivity", "goout", null, -1, Integer.MIN_VALUE));
  }
}
