/*
 * Copies the "name" string extra from a JobMainActivity's launching intent into its name field
 * when ARouter runs injection on it.
 */
package com.telneria.core.ui.job.activity.job

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JobMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as JobMainActivity
        // A missing extra gives null, replacing the field's empty-string default.
        t.name = t.intent.getStringExtra("name")
    }
}
