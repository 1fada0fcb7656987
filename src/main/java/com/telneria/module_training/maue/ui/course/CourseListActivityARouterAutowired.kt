package com.telneria.module_training.maue.ui.course

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the intent extras into CourseListActivity; ARouter finds this class by its name.
class `CourseListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Fills the activity's fields from its launch intent, so this must run before initView reads
     * them.
     */
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CourseListActivity
        // The current field value is the default, so a missing extra leaves settingId and
        // content_style at 0.
        substitute.settingId = substitute.intent.getIntExtra("settingId", substitute.settingId)
        substitute.content_style =
            substitute.intent.getIntExtra("content_style", substitute.content_style)
        // A missing "name" extra becomes an empty string, which setTitle then returns.
        substitute.name = substitute.intent.getStringExtra("name") ?: ""
    }
}
