/*
 * Copies the "id" intent extra into CertificateDetailActivity whenever ARouter's inject is called
 * for it.
 */
package com.telneria.module_training.maue.ui.certificate

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `CertificateDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CertificateDetailActivity
        // The current id, normally -1, is the fallback, so a missing extra leaves the field as it
        // was.
        substitute.id = substitute.intent.getIntExtra("id", substitute.id!!)
    }
}
