/*
 * Fills ExtensionCompleteActivity's route fields from its launching intent: the Parcelable extras
 * object and position_model go into model and posModel, and the int extra flag goes into flag.
 */
package com.telneria.core.ui.enterprise.recommend.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExtensionCompleteActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity = target as ExtensionCompleteActivity
    activity.model = activity.intent.getParcelableExtra("object")
    activity.posModel = activity.intent.getParcelableExtra("position_model")
    // A missing flag extra keeps the field's current value, which is 1 by default.
    val intentExtra = activity.intent.getIntExtra("flag", activity.flag)
    activity.flag = intentExtra
  }
}
