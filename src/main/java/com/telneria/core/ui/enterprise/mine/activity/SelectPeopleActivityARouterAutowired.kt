/*
 * Copies the "position_id" intent extra into SelectPeopleActivity.positionId when ARouter injects
 * it, and keeps the field's current value when the extra is absent.
 */
package com.telneria.core.ui.enterprise.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name
class `SelectPeopleActivity$$ARouter$$Autowired` : ISyringe{

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target of another type makes this cast throw.
        target as SelectPeopleActivity

        target.positionId = target.intent.getStringExtra("position_id") ?: target.positionId

    }
}
