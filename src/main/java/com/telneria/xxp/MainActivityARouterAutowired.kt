package com.telneria.xxp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects intent extras into a MainActivity; target must be a MainActivity or the cast throws.
 */
class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MainActivity
        substitute.mType = substitute.intent.getStringExtra("type")
        // The current mTag is the default, so it is kept when the intent has no "tag" extra.
        substitute.mTag = substitute.intent.getIntExtra("tag", substitute.mTag ?: 0)
    }
}
