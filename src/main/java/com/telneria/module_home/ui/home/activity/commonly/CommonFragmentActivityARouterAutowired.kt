/*
 * ARouter calls inject to copy the launching intent's "fgType" string extra into
 * CommonFragmentActivity.fgType.
 */
package com.telneria.module_home.ui.home.activity.commonly

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonFragmentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is not a CommonFragmentActivity.
        val substitute = target as CommonFragmentActivity
        substitute.fgType = substitute.intent.getStringExtra("fgType")
    }
}
