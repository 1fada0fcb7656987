/*
 * Copies the phone, type and countDownTime extras from the activity's launch intent into its
 * matching fields when inject is called with a VerificationCodeActivity.
 */
package com.telneria.module_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VerificationCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VerificationCodeActivity
    substitute.mPhone = substitute.intent.getStringExtra("phone")
    substitute.mType = substitute.intent.getStringExtra("type")
    // The field's current value serves as the default, so a missing extra leaves it unchanged.
    substitute.countDownTime = substitute.intent.getLongExtra("countDownTime", substitute.countDownTime)
  }
}
