/*
 * Copies the "createTime", "name" and "useTime" string extras from the launching Intent into the
 * matching fields of the ExamEndActivity passed to inject.
 */
package com.telneria.module_training.maue.ui.exam;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class ExamEndActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an ExamEndActivity, or the cast throws ClassCastException.
    ExamEndActivity substitute = (ExamEndActivity) target;
    // getStringExtra returns null when the extra is absent, which replaces the field's
    // empty-string default.
    substitute.createTime = substitute.getIntent().getStringExtra("createTime");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.useTime = substitute.getIntent().getStringExtra("useTime");
  }
}
