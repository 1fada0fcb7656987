/*
 * Sets PositionActivity.recruitmentData from the "position_data" serializable extra, cast to an
 * ArrayList of Interaction; a missing extra leaves it null, and the cast does not check the
 * element type.
 */
package com.telneria.core.ui.enterprise.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.model.enterprise.Interaction

class `PositionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PositionActivity?
    substitute!!.recruitmentData = substitute.intent.getSerializableExtra("position_data") as java.util.ArrayList<Interaction>?
  }
}
