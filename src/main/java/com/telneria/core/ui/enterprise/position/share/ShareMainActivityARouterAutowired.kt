package com.telneria.core.ui.enterprise.position.share

import com.alibaba.android.arouter.facade.template.ISyringe
import com.telneria.core.model.enterprise.position.PositionDetailModel

/** ShareMainActivity's route injector, as the ARouter compiler writes it: "position_model" (Serializable) and "id". */
class `ShareMainActivity$$ARouter$$Autowired` : ISyringe {

  override fun inject(target: Any?) {
    val substitute = target as ShareMainActivity
    substitute.positionModel = substitute.intent.getSerializableExtra("position_model") as PositionDetailModel?
    substitute.positionId = substitute.intent.getLongExtra("id", substitute.positionId)
  }
}
