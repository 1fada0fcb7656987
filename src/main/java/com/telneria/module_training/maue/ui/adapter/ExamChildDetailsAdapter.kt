/*
 * Renders a question's options on the answer review screen and styles each option label by
 * comparing Option.isRight with the user's answer. userAnswer is one option id or a
 * comma-separated list of ids, matched against Option.id. Every row starts with grey text on bg_4.
 * Correct options get white text, and wrong options that the user picked get white text on bg_6.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package com.telneria.module_training.maue.ui.adapter

import android.content.Context

import com.telneria.module_training.R
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.entity.exam.Option
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * userData is cast, not copied, so the adapter works on the caller's list.
 */
class ExamChildDetailsAdapter(context: Context, userData: List<Option>, var userAnswer: String?) : BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_exam_child_answer_txt,null) {
    init {
        // the library's data setter is internal
        data = userData as MutableList<Option>
    }

    override fun convert(helper: BaseViewHolder, item: Option) {
        helper.setText(R.id.content_tv, item.optionValue)
                .setText(R.id.status_tv, item.optionName.toString())
        helper.setBackgroundResource(R.id.status_tv,R.drawable.train_shape_green_exam_bg_4)
        helper.setTextColor(R.id.status_tv,context.resources.getColor(R.color.color_FF7F848B))
        LGary.e("xx","userAnswer $userAnswer")
        // A correct option gets bg_5 whether or not the user chose it. The branches below only
        // switch it to bg_6 when there is no answer at all.
        if (item.isRight == 1) {
            helper.setTextColor(R.id.status_tv,context.resources.getColor(R.color.white))
            helper.setBackgroundResource(R.id.status_tv,R.drawable.train_shape_green_exam_bg_5)
            if (userAnswer.isNullOrEmpty()){
                LGary.e("xx","userAnswer ${item.optionName}${item.optionValue}")
                helper.setBackgroundResource(R.id.status_tv,R.drawable.train_shape_green_exam_bg_6)
            } else if (userAnswer!!.contains(",")) {
                val ss = userAnswer!!.split(",")
                for (s in ss) {
                    if (s.toInt() == item.id) {
                        LGary.e("xx","userAnswer ${item.optionName}${item.optionValue}")
                        helper.setBackgroundResource(R.id.status_tv,R.drawable.train_shape_green_exam_bg_5)
                        break
                    }
                }
            } else if (userAnswer!!.toInt() == item.id) {
                LGary.e("xx","userAnswer ${item.optionName}${item.optionValue}")
                helper.setBackgroundResource(R.id.status_tv,R.drawable.train_shape_green_exam_bg_5)
            }
        } else {
            // A wrong option is marked only if its id equals one whole comma-separated part. So
            // "7,17" marks ids 7 and 17, but not id 1.
            if (!userAnswer.isNullOrEmpty()) {

                if (userAnswer!!.split(",").contains(item.id.toString())) {
                    helper.setTextColor(R.id.status_tv,context.resources.getColor(R.color.white))
                    helper.setBackgroundResource(R.id.status_tv,R.drawable.train_shape_green_exam_bg_6)
                }
            }
        }

        LGary.e("xx","userAnswer --------------------------------")
    }
}
