package com.telneria.core.ui.enterprise.position.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.telneria.core.model.enterprise.parcelable.PositionTransitionModel

/** Fills the edit screen from the extras the position detail sends: "position_id", "position_model". */
class `UpdatePositionActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as UpdatePositionActivity
        substitute.positionId = substitute.intent.getLongExtra("position_id", substitute.positionId)
        substitute.positionModel = substitute.intent.getParcelableExtra<PositionTransitionModel>("position_model")
    }
}
