/*
 * Sets PhoneLoginActivity.mPhone from the intent's "phone" string extra when ARouter injects
 * arguments.
 */
package com.telneria.module_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 用于ARouter参数注入，从Intent中读取phone
 */
class `PhoneLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target type makes this cast throw; an absent extra leaves mPhone null.
        val substitute = target as PhoneLoginActivity
        substitute.mPhone = substitute.intent.getStringExtra("phone")
    }
}
