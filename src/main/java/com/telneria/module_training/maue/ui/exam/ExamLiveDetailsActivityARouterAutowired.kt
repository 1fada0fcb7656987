/*
 * Copies the launch intent's extras into ExamLiveDetailsActivity's public fields when ARouter
 * injects it.
 */
package com.telneria.module_training.maue.ui.exam

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by name, so it keeps the "$$ARouter$$Autowired" suffix
class `ExamLiveDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is anything other than ExamLiveDetailsActivity.
        val substitute = target as ExamLiveDetailsActivity

        // Each integer read defaults to the field's current value, so a missing extra leaves the
        // initial 0.
        substitute.canExamCount =
            substitute.intent.getIntExtra("canExamCount", substitute.canExamCount)
        substitute.examAllowCount =
            substitute.intent.getIntExtra("examAllowCount", substitute.examAllowCount)
        substitute.examId = substitute.intent.getIntExtra("examId", substitute.examId)
        // getStringExtra returns null for a missing key, and the elvis operator then keeps the
        // current empty string.
        substitute.examTitle = 
             substitute.intent.getStringExtra("examTitle") ?: substitute.examTitle
        substitute.examIntro = 
             substitute.intent.getStringExtra("examIntro") ?: substitute.examIntro
        substitute.endDate = 
             substitute.intent.getStringExtra("endDate") ?: substitute.endDate
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
