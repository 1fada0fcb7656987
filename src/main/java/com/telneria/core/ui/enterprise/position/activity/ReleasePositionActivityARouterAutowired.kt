package com.telneria.core.ui.enterprise.position.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the release screen from the extras its openers send with the choose-position route:
 * "position_type" (0 full-time, 1 part-time) and "IS_FROM_PERSONNEL".
 */
class `ReleasePositionActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ReleasePositionActivity
        substitute.posType = substitute.intent.getIntExtra("position_type", substitute.posType)
        substitute.isFromPersonnel = substitute.intent.getIntExtra("IS_FROM_PERSONNEL", substitute.isFromPersonnel)
    }
}
