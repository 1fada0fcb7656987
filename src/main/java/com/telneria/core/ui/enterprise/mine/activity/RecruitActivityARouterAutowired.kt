/*
 * Fills RecruitActivity.page from the launching intent so that the screen opens on the requested
 * tab.
 */
package com.telneria.core.ui.enterprise.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Copies the intent extras into the fields of [RecruitActivity]. **/
class `RecruitActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a RecruitActivity, or the cast throws.
        val substitute = target as RecruitActivity
        // A missing "page_position" extra keeps the field's current value, so the first tab (0) is
        // shown.
        substitute.page = substitute.intent.getIntExtra("page_position" , substitute.page)
    }
}
