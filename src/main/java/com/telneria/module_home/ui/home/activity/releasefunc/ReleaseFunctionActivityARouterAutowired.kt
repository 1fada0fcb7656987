/*
 * Copies the single bgType string extra into ReleaseFunctionActivity when ARouter injects it.
 */
package com.telneria.module_home.ui.home.activity.releasefunc

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills ReleaseFunctionActivity's @Autowired fields from its intent extras
class `ReleaseFunctionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: ReleaseFunctionActivity = `object` as ReleaseFunctionActivity
        // An absent extra leaves bgType null, so initialize skips the background change.
        target.bgType = target.intent.getStringExtra("bgType")
    }
}
