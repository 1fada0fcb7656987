/*
 * Fills a SetUpPasswordActivity's mPhone and verifyCode from its launch intent's "phone" and
 * "verifyCode" string extras.
 */
package com.telneria.module_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetUpPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException, and a missing extra
        // leaves its field null.
        val substitute = target as SetUpPasswordActivity
        substitute.mPhone = substitute.intent.getStringExtra("phone")
        substitute.verifyCode = substitute.intent.getStringExtra("verifyCode")
    }
}
