/*
 * Copies the launching intent's extras into the activity's public fields. String extras become
 * null when absent. Int extras fall back to each field's current value, which is -1, or 0 for
 * learnType.
 */
package com.telneria.module_training.maue.ui.course

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the intent extras into LocalFileDisplayActivity.
 */
class `LocalFileDisplayActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val t: LocalFileDisplayActivity = target as LocalFileDisplayActivity
    // Fields
    t.fileUrl = t.getIntent().getStringExtra("fileUrl")
    t.fileName = t.getIntent().getStringExtra("fileName")
    // The "id" extra lands in id_2, and each fallback relies on the field still holding its
    // non-null default when inject runs.
    t.learnId = t.getIntent().getIntExtra("learnId", t.learnId!!)
    t.id_2 = t.getIntent().getIntExtra("id", t.id_2!!)
    t.knowledgeId = t.getIntent().getIntExtra("knowledgeId", t.knowledgeId!!)
    t.sectionId = t.getIntent().getIntExtra("sectionId", t.sectionId!!)
    t.learnType = t.getIntent().getIntExtra("learnType", t.learnType!!)
  }
}
