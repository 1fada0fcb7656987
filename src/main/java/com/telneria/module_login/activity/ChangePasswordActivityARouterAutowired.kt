/*
 * Copies the string extras "type", "phone" and "verCode" from the target's intent into
 * ChangePasswordActivity's mType, phone and verCode fields.
 */
package com.telneria.module_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangePasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target; a missing extra leaves its
        // field null.
        val substitute: ChangePasswordActivity = target as ChangePasswordActivity
        substitute.mType = substitute.intent.getStringExtra("type")
        substitute.phone = substitute.intent.getStringExtra("phone")
        substitute.verCode = substitute.intent.getStringExtra("verCode")
    }
}
