/*
 * Copies the "phone" string extra from the launching intent into PhoneRegisterActivity.mPhone when
 * inject is called with that activity.
 */
package com.telneria.module_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhoneRegisterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any object that is not a PhoneRegisterActivity.
        val substitute = `object` as PhoneRegisterActivity
        val intent = substitute.intent
        substitute.mPhone  = intent.getStringExtra("phone")
    }


}
