/*
 * ARouter calls this injector to fill a SmsDetailActivity's sms field from the intent extra
 * "sms_data". It first looks up a SerializationService from ARouter.
 */
package com.telneria.core.ui.enterprise.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.model.enterprise.Sms

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
public class `SmsDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? =
      null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type throws ClassCastException here. A missing extra leaves sms null,
    // and a non-Sms extra throws on the cast below.
    val substitute = target as SmsDetailActivity
    substitute.sms =
        substitute.intent.getSerializableExtra("sms_data") as Sms?
  }
}
