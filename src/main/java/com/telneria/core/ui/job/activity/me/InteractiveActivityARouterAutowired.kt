/*
 * Fills InteractiveActivity.page from the page_position extra of the launching intent.
 */
package com.telneria.core.ui.job.activity.me

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this injector up by its generated class name.
class `InteractiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: InteractiveActivity = `object` as InteractiveActivity
        // Passing the current page as the default keeps that value, 0 unless already set, when the
        // extra is absent. The cast throws for any other object type.
        substitute.page = substitute.getIntent().getIntExtra("page_position", substitute.page)
    }
}
