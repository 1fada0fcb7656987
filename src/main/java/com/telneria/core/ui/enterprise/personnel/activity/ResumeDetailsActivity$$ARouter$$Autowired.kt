package com.telneria.core.ui.enterprise.personnel.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the route's extras into [ResumeDetailsActivity] (the resume's id and the position it is
 * looked at for), as the ARouter compiler generates it for the screen's route parameters.
 */
class `ResumeDetailsActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ResumeDetailsActivity
        substitute.id = substitute.intent.getLongExtra("id", substitute.id)
        substitute.positionId = substitute.intent.getLongExtra("position_id", substitute.positionId)
    }
}
