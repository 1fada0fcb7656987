/*
 * Copies the "id" and "type" intent extras into a JobDetailActivity's jobId and type, keeping the
 * current values when an extra is absent.
 */
package com.telneria.core.ui.job.activity.job

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JobDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a JobDetailActivity; any other type throws ClassCastException.
        val substitute = target as JobDetailActivity
        substitute.jobId = substitute.intent.getLongExtra("id", substitute.jobId)
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
