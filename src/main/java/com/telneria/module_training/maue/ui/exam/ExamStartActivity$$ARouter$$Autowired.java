/*
 * Copies the launch intent's extras into the matching fields of the ExamStartActivity passed to
 * inject. Each int extra falls back to the field's current value, so a missing key keeps the
 * Kotlin initializer, such as -1 for examPlanId. String extras are read with no fallback.
 */
package com.telneria.module_training.maue.ui.exam;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamStartActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The serialization service is fetched from the router on every inject call, before any
        // field is set.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if the target is not an ExamStartActivity.
        ExamStartActivity substitute = (ExamStartActivity) target;
        substitute.endDate = substitute.getIntent().getStringExtra("endDate");
        substitute.canExamCount = substitute.getIntent().getIntExtra("canExamCount", substitute.canExamCount);

        substitute.examAllowCount = substitute.getIntent().getIntExtra("examAllowCount", substitute.examAllowCount);

        substitute.examTitle = substitute.getIntent().getStringExtra("examTitle");
        substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId);

        substitute.examPlanId = substitute.getIntent().getIntExtra("examPlanId", substitute.examPlanId);

        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);


        substitute.examIntro = substitute.getIntent().getStringExtra("examIntro");
    }
}
