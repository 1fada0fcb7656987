/*
 * Binds each exam Score to an item_exam_score_details row, showing a question-type label from the
 * exam_type string array, the score followed by a suffix string, and answered over total question
 * counts. The label list is read once at construction and reused for every row.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context

import com.telneria.module_training.R
import com.telneria.module_training.entity.exam.Score
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExamLiveScoreDetailsAdapter(context: Context?) : BaseQuickAdapter<Score, BaseViewHolder>(R.layout.item_exam_score_details, null) {
    var examType: MutableList<String>? = mutableListOf()


    init {
        // The context must be non-null here, or construction throws.
        examType = context!!.resources.getStringArray(R.array.exam_type).toMutableList()
    }

    override fun convert(helper: BaseViewHolder, item: Score) {
        if (item != null) {
            // questionType is 1-based: a type of 1 reads index 0 of the array.
            helper.setText(R.id.coursetype_tv,examType?.get(item.questionType-1))
            helper.setText(R.id.score_tv,"${item.score}"+context.resources.getString(R.string.training_exam_hit_6))
            helper.setText(R.id.count_tv,"${item.answerCount}/${item.questionCount}")
        }
    }
}
