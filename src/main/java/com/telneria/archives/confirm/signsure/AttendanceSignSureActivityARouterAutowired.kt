/*
 * Fills AttendanceSignSureActivity's signUrl from its launching intent when ARouter's inject is
 * called with that activity.
 */
package com.telneria.archives.confirm.signsure

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `AttendanceSignSureActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AttendanceSignSureActivity

        // getStringExtra returns null when the extra is missing, replacing the field's "" default
        // with null.
        substitute.signUrl = substitute.intent.getStringExtra("signUrl")
    }
}
