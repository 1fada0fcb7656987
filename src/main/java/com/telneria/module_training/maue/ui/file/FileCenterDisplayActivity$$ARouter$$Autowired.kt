/*
 * Copies the launch Intent's "fileUrl", "fileName" and "id" extras into the matching fields of the
 * FileCenterDisplayActivity passed to inject. Any other target type makes the cast throw.
 */
package com.telneria.module_training.maue.ui.file

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 注入FileCenterDisplayActivity的页面参数
 */
class `FileCenterDisplayActivity$$ARouter$$Autowired` :ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val  substitute = target as FileCenterDisplayActivity
        substitute.fileUrl = substitute.intent.getStringExtra("fileUrl")
        substitute.fileName = substitute.intent.getStringExtra("fileName")
        // When the "id" extra is absent, id_2 keeps its current value. The !! requires id_2 to be
        // non-null before injection runs.
        substitute.id_2 = substitute.intent.getIntExtra("id",substitute.id_2!!)
    }

}
