/*
 * Copies intent extras into the autowired fields of PositionDetailsActivity when ARouter calls
 * inject. The Long and Int fields keep their current values when their extras are missing.
 */
package com.telneria.core.ui.enterprise.position.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.model.enterprise.parcelable.PositionSimpleModel

class `PositionDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if inject receives any other target.
    val substitute = target as PositionDetailsActivity
    substitute.model = substitute.intent.getParcelableExtra<PositionSimpleModel>("model")
    substitute.positionId = substitute.intent.getLongExtra("position_id", substitute.positionId)
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
