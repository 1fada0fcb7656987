/*
 * Registers the core module's single route interceptor with the router.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.telneria.core.base.IInterceptor.RecruitInterceptor;

import java.util.Map;

/** Interceptor index of module "core": interceptors by priority. */
public class ARouter$$Interceptors$$core implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The key 1 is this interceptor's priority, which sets its place in the interceptor chain.
    interceptors.put(1, RecruitInterceptor.class);
  }
}
