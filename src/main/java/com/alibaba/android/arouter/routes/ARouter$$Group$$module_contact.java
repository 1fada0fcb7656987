/*
 * Registers the single parameterless activity route of the "module_contact" group into the
 * caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.module_contact.activity.ContactActivity;

import java.util.Map;

public class ARouter$$Group$$module_contact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_contact/ContactActivity", RouteMeta.build(RouteType.ACTIVITY, ContactActivity.class, "/module_contact/contactactivity", "module_contact", null, -1, Integer.MIN_VALUE));
  }
}
