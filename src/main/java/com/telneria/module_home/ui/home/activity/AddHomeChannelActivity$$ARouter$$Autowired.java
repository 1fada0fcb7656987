/*
 * Fills AddHomeChannelActivity fields from its launching Intent: inject casts the target and
 * copies the "selectPos" int extra into selectPos.
 */
package com.telneria.module_home.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddHomeChannelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddHomeChannelActivity substitute = (AddHomeChannelActivity)target;
    // The field's current value is the fallback, so when the extra is absent selectPos keeps its
    // initial 0.
    substitute.selectPos = substitute.getIntent().getIntExtra("selectPos", substitute.selectPos);
  }
}
