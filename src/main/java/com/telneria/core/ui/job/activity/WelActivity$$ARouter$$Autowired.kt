/*
 * Fills a WelActivity's from and jobMeInto fields from its launching intent's extras, keeping each
 * field's current value when an extra is missing, after looking up ARouter's SerializationService.
 */
package com.telneria.core.ui.job.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the intent extras into [WelActivity]'s fields.
 */
class `WelActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        // The cast throws if inject receives anything other than a WelActivity.
        val substitute: WelActivity = target as WelActivity
        substitute.from = substitute.intent.getIntExtra("from", substitute.from)
        substitute.jobMeInto = substitute.intent.getIntExtra("jobMeInto", substitute.jobMeInto)
    }
}
