/*
 * Sets AuthenticationActivity's mPhone from the "phone" string extra of the launching intent. The
 * cast throws for any other target, and a missing extra leaves mPhone null.
 */
package com.telneria.module_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuthenticationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as AuthenticationActivity
        t.mPhone = target.getIntent().getStringExtra("phone")
    }
}
