/*
 * Maps a training interceptor name to the class that the router returns for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.telneria.module_training.util.IInterceptor.TrainUserInterceptor;

import java.util.Map;

/** Provider index of module "module_training": services looked up by interface name. */
public class ARouter$$Providers$$module_training implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key names a class from another package than the one served: a lookup by that name gets
    // TrainUserInterceptor, under the path and group given here.
    providers.put("com.telneria.module_training.comm.basemodule.around.TrainTokenInterceptor", RouteMeta.build(RouteType.PROVIDER, TrainUserInterceptor.class, "/module_training/ui/IInterceptor/TokenInterceptor", "module_training", null, -1, Integer.MIN_VALUE));
  }
}
