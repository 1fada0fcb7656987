package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of module "module_mine": its route group, ARouter$$Group$$module_mine; while that
 * generated group is not in the build, the group of its routes that are (MineRoutesInBuild).
 */
public class ARouter$$Root$$module_mine implements IRouteRoot {
  @Override
  @SuppressWarnings("unchecked")
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    Class<? extends IRouteGroup> group;
    try {
      group = (Class<? extends IRouteGroup>) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$module_mine");
    } catch (ClassNotFoundException e) {
      group = MineRoutesInBuild.class;
    }
    routes.put("module_mine", group);
  }
}
