/*
 * Copies ExamLiveActivity's route extras from its launch Intent into its @JvmField fields: examId,
 * examIntro, canExamCount and endDate.
 */
package com.telneria.module_training.maue.ui.exam

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ExamLiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be an ExamLiveActivity, or the cast throws ClassCastException.
        val substitute = target as ExamLiveActivity
        // A missing Int extra keeps the field's current value, so examId stays 0.
        substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId)
        // A missing "examIntro" or "endDate" keeps the field's current value, "".
        substitute.examIntro = substitute.getIntent().getStringExtra("examIntro") ?: substitute.examIntro
        substitute.canExamCount = substitute.getIntent().getIntExtra("canExamCount", substitute.canExamCount)

        substitute.endDate = substitute.getIntent().getStringExtra("endDate") ?: substitute.endDate
    }
}
