/*
 * Fills RecruitMainActivity.name from the launching intent's "name" extra when ARouter calls
 * inject on the activity.
 */
package com.telneria.core

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * describe : ARouter自动注入代码
 */

class `RecruitMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as RecruitMainActivity

        // getStringExtra returns null when the extra is absent, replacing the empty-string
        // default.
        substitute.name = substitute.intent.getStringExtra("name")
    }
}
