/*
 * Copies the "model" string and "ticket_type" int Intent extras onto an H5ChannelActivity's fields
 * when ARouter injects it; ticket_type keeps its current value, 0 by default, if the extra is
 * absent.
 */
package com.telneria.common.h5

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class H5ChannelActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an H5ChannelActivity, or this cast throws.
        val substitute = target as H5ChannelActivity
        substitute.model = substitute.getIntent().getStringExtra("model")
        substitute.ticket_type = substitute.getIntent().getIntExtra("ticket_type", substitute.ticket_type)
    }
}
