/*
 * Stores text typed into one row of a question in that row's Option.content. It then reports over
 * LiveBus whether any row of the question now holds text.
 */
package com.telneria.module_training.maue.ui.adapter

import android.os.Handler

import com.telneria.module_training.entity.exam.ExamLiveDataModule
import com.telneria.module_training.entity.exam.LiveSelDto
import com.telneria.module_training.util.data.LiveBus
import kotlin.jvm.internal.Ref

class ConvertInputListener(var examChildQaAdapter: ExamChildQaAdapter, var entity: Ref.ObjectRef<Any>):
    ExamChildQaAdapter.OnInputListener {
    override fun setContent(s: String?, position: Int) {
        examChildQaAdapter.data[position].content = s
        var isChecked=false
        for (option in examChildQaAdapter.data) {
            if (!option.content.isNullOrEmpty() && option.content!!.isNotEmpty()) {
                isChecked=true;
            }
        }
       // The SAMPLE_EXAM_SEL event is sent 200 ms later on this thread's Handler, with the
       // question index read from the shared ExamLiveDataModule.
       Handler().postDelayed({
            LiveBus.getDefault().postEvent("SAMPLE_EXAM_SEL", LiveSelDto((entity.element as ExamLiveDataModule).index,isChecked))
        },200)

    }
}
