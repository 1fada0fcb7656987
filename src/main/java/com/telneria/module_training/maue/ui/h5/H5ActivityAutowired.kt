/*
 * Fills H5Activity's url from the "url" intent extra during ARouter injection, and keeps the
 * existing value when the extra is absent.
 */
package com.telneria.module_training.maue.ui.h5

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `H5Activity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // target must be an H5Activity; a null target fails at the !! assertion.
    val substitute = target as H5Activity?
    substitute!!.url = substitute.intent.getStringExtra("url") ?: substitute.url
  }
}
