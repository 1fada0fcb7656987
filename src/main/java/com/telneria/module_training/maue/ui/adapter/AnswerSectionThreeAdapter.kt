/*
 * Renders an answer sheet of numbered question cells grouped under headers, and colors each cell
 * by how the user's answer compares with the question's key. convert first applies a neutral look.
 * It then returns early for unanswered questions, or picks a background by questionType. Types
 * with no branch keep the neutral look. Every item row must carry a Subject, or the cast throws.
 */
package com.telneria.module_training.maue.ui.adapter

import com.telneria.module_training.R
import com.telneria.module_training.entity.MySectionAnswerDto
import com.telneria.module_training.entity.exam.Subject
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AnswerSectionThreeAdapter(
    sectionHeadResId: Int,
    layoutResId: Int,
    data: List<MySectionAnswerDto?>?
) :
    BaseSectionQuickAdapter<MySectionAnswerDto, BaseViewHolder>(
        sectionHeadResId,
        layoutResId,
        data as MutableList<MySectionAnswerDto>?
    ) {


    override fun convertHeader(helper: BaseViewHolder, item: MySectionAnswerDto) {
        // A header whose object isn't a String is left untouched, so a recycled header keeps its
        // earlier text.
        if (item.`object` is String) {
            helper.setText(R.id.header, item.`object`.toString())
        }
    }
    override fun convert(helper: BaseViewHolder, item: MySectionAnswerDto) {
        val subject = item.`object` as Subject
        // Neutral defaults come first (index, bg_4, grey text), and the later branches override
        // only what they need.
        helper.setText(R.id.status_tv, subject.index.toString() + "")
        helper.setBackgroundResource(R.id.status_tv, R.drawable.train_shape_green_exam_bg_4)
        helper.setTextColor(R.id.status_tv, context.resources.getColor(R.color.color_FF7F848B))
        val userAnswer: String? = subject.userAnswer
        // A null or empty answer counts as unanswered: it gets white text on bg_6, and no type
        // check runs.
        if (userAnswer == null || userAnswer.isEmpty()) {
            helper.setTextColor(R.id.status_tv, context.resources.getColor(R.color.white))
            helper.setBackgroundResource(R.id.status_tv, R.drawable.train_shape_green_exam_bg_6)
            return
        }
        when (subject.questionType) {
            // Types 1 and 3 need an exact, case-sensitive string match, so "A" against the key "A"
            // gets bg_5 and anything else gets bg_6.
            1, 3 -> {
                helper.setTextColor(R.id.status_tv, context.resources.getColor(R.color.white))
                if (userAnswer != subject.answer) {
                    helper.setBackgroundResource(R.id.status_tv, R.drawable.train_shape_green_exam_bg_6)
                } else {
                    helper.setBackgroundResource(R.id.status_tv, R.drawable.train_shape_green_exam_bg_5)
                }
            }
            2 -> {
                helper.setTextColor(R.id.status_tv, context.resources.getColor(R.color.white))
                // A type 2 answer with no comma is a single pick, and it always gets bg_6 whatever
                // the key.
                if (!userAnswer.contains(",")) {
                    helper.setBackgroundResource(R.id.status_tv, R.drawable.train_shape_green_exam_bg_6)
                } else {
                    helper.setTextColor(R.id.status_tv, context.resources.getColor(R.color.white))
                    val selectArray =
                        userAnswer.split(",").toTypedArray()
                    val rightArray =
                        subject.answer.split(",").toTypedArray()
                    val selectList: List<String> = selectArray.toMutableList()

                    val rightList: List<String> = rightArray.toMutableList()

                    // Sorting both lists ignores order: "C,A" against the key "A,C" gives [A, C]
                    // both times and gets bg_5, while a missing or extra pick gets bg_6.
                    if (selectList.sorted() == rightList.sorted()) {
                        helper.setBackgroundResource(
                            R.id.status_tv,
                            R.drawable.train_shape_green_exam_bg_5
                        )
                    } else {
                        helper.setBackgroundResource(
                            R.id.status_tv,
                            R.drawable.train_shape_green_exam_bg_6
                        )
                    }
                }
            }
            5 -> {
                helper.setTextColor(R.id.status_tv, context.resources.getColor(R.color.white))
                // Type 5 is marked bg_5 for any non-empty answer, without any comparison to a key.
                if (userAnswer.isEmpty()) {
                    helper.setBackgroundResource(R.id.status_tv, R.drawable.train_shape_green_exam_bg_6)
                } else {
                    helper.setBackgroundResource(R.id.status_tv, R.drawable.train_shape_green_exam_bg_5)
                }
            }
            4 -> {
                helper.setTextColor(R.id.status_tv, context.resources.getColor(R.color.white))
                helper.setTextColor(R.id.status_tv, context.resources.getColor(R.color.white))
                val selectArray =
                    userAnswer.split(",").toTypedArray()
                val rightArray =
                    subject.optionName.split(",").toTypedArray()
                val selectList: List<String> = selectArray.toMutableList()
                val rightList: List<String> = rightArray.toMutableList()
                // Type 4 compares against optionName, not answer, and checks only coverage,
                // ignoring order and allowing extras. For example, picks "a,b,c" against "a,b" get
                // bg_5, while "a" against "a,b" gets bg_6.
                if (selectList.containsAll(rightList)) {
                    helper.setBackgroundResource(R.id.status_tv, R.drawable.train_shape_green_exam_bg_5)
                } else {
                    helper.setBackgroundResource(R.id.status_tv, R.drawable.train_shape_green_exam_bg_6)
                }
            }
            else -> {
            }
        }
    }
}
