/*
 * Registers two routes in the "module_approve" group, one fragment and one activity, neither with
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.module_approve.fragment.ApproveFragment;
import com.telneria.module_approve.ui.SubmitApprovalActivity;

import java.util.Map;

public class ARouter$$Group$$module_approve implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Typed FRAGMENT, so this path resolves to a fragment class and not an activity.
    atlas.put("/module_approve/ApproveFragment", RouteMeta.build(RouteType.FRAGMENT, ApproveFragment.class, "/module_approve/approvefragment", "module_approve", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_approve/SubmitApprovalActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitApprovalActivity.class, "/module_approve/submitapprovalactivity", "module_approve", null, -1, Integer.MIN_VALUE));
  }
}
