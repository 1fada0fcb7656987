/*
 * Copies the launching intent's "page_position" int extra into InteractionActivity.page, keeping
 * the field's current value when the extra is absent.
 */
package com.telneria.core.ui.enterprise.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InteractionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A null target fails at the !! below.
    val substitute = target as InteractionActivity?
    substitute!!.page = substitute.intent.getIntExtra("page_position", substitute.page)
  }
}
