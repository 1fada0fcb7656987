/*
 * Copies the long "id" extra from the launching intent into the target ExtensionDetailsActivity's
 * id_2, keeping the field's current value when the extra is absent, and also fetches a
 * SerializationService through ARouter.
 */
package com.telneria.core.ui.enterprise.recommend.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExtensionDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExtensionDetailsActivity substitute = (ExtensionDetailsActivity)target;
    substitute.id_2 = substitute.getIntent().getLongExtra("id", substitute.id_2);
  }
}
