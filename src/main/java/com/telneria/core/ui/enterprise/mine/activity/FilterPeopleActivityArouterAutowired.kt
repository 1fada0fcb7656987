/*
 * Copies the "position_id" long extra into FilterPeopleActivity.positionId at injection time. When
 * the extra is absent, the field keeps its current value, which is 0 by default. The target must
 * be a FilterPeopleActivity, or the cast fails.
 */
package com.telneria.core.ui.enterprise.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FilterPeopleActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FilterPeopleActivity

        substitute.positionId = substitute.intent.getLongExtra("position_id", substitute.positionId)
     }
}
