/*
 * Fills RecruitSearchActivity's filter model and category from the launching intent for use by its
 * searches.
 */
package com.telneria.core.ui.enterprise.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.model.enterprise.FilterInputParamModel

/** Copies the intent extras into the fields of [RecruitSearchActivity]. **/
class `RecruitSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a RecruitSearchActivity, or the cast throws.
        val substitute = target as RecruitSearchActivity
        // getParcelableExtra returns null when "model" is absent, and getData then sends nothing.
        substitute.mModel = substitute.intent.getParcelableExtra<FilterInputParamModel>("model")
        // A missing "category" extra keeps the field's current value, 0 by default.
        substitute.mCategory = substitute.intent.getIntExtra("category" , substitute.mCategory)
    }
}
