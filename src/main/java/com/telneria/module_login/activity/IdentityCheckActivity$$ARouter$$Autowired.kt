/*
 * Fills IdentityCheckActivity's mPhone from the launching intent when ARouter injects the
 * activity; the cast means any other target type throws ClassCastException.
 */
package com.telneria.module_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IdentityCheckActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as IdentityCheckActivity
    // getStringExtra gives null when the "phone" extra is absent, so mPhone stays null.
    substitute.mPhone = substitute.intent.getStringExtra("phone")
  }
}
