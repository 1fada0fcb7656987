/*
 * Updates which options are selected for one exam question when an option row is tapped. It then
 * posts SAMPLE_EXAM_SEL with the question index and whether the question now has a selection.
 */
package com.telneria.module_training.maue.ui.adapter

import android.view.View

import com.telneria.module_training.entity.exam.ExamLiveDataModule
import com.telneria.module_training.entity.exam.LiveSelDto
import com.telneria.module_training.util.data.LiveBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.jvm.internal.Ref

class ConvertItemClickListener(var entity: Ref.ObjectRef<Any>,var examChildAdapter: ExamChildAdapter): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // questionType 2 allows several choices. The tapped option flips, and the event is true if
        // any option is still checked, so unticking the last one sends false.
        if ((entity.element as ExamLiveDataModule).questionType == 2) {
            examChildAdapter.data[position].isCheck = !examChildAdapter.data[position].isCheck
            var isHasSelect = false
            for (i in 0 until examChildAdapter.data.size) {
                if (examChildAdapter.data[i].isCheck) {
                    isHasSelect = true
                    break
                }
            }
            LiveBus.getDefault().postEvent("SAMPLE_EXAM_SEL", LiveSelDto((entity.element as ExamLiveDataModule).index, isHasSelect))
        } else {
            // Other types allow one choice. Every option is cleared and the tapped one is set, so
            // the event is always true.
            for (option in examChildAdapter.data) {
                option.isCheck = false
            }
            examChildAdapter.data[position].isCheck = true
            LiveBus.getDefault().postEvent("SAMPLE_EXAM_SEL", LiveSelDto((entity.element as ExamLiveDataModule).index, true))
        }

        examChildAdapter.notifyDataSetChanged()
    }
}
