/*
 * Binds exam list rows. Each row shows a title and a multi-line summary of the deadline, question
 * count, duration and attempts, followed by a trailing area chosen by the constructor's type.
 * Types 1 and 3 show the do_work_tv button. Any other type shows the score block instead. Because
 * init registers do_work_tv, taps on it reach the adapter's child click listener.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context

import com.telneria.module_training.R
import com.telneria.module_training.entity.exam.ExamModel
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExamAdapter(private val type: Int, context: Context?) : BaseQuickAdapter<ExamModel, BaseViewHolder>(R.layout.item_exam_list) {

    init {
        addChildClickViewIds(R.id.do_work_tv)
        //开启动画
        animationEnable = true
        //自定义动画
        adapterAnimation = CustomAnimation1()

    }
    override fun convert(helper: BaseViewHolder, item: ExamModel) {
        item?.let {
            helper.setText(R.id.title_tv,it.name)
            // An examAllowCount of 0 is shown as unlimited attempts. Otherwise attempts read
            // used/allowed, where used is examAllowCount minus canExamCount. For example, 3
            // allowed with canExamCount 1 reads 2/3.
            helper.setText(R.id.content_tv,if (it.examAllowCount==0) "截止时间：${it.endDate} \n考试试题： ${it.questionCount} \n考试时长： ${it.examTimeLength} 分钟\n考试次数：无限次" else "截止时间：${it.endDate} \n考试试题： ${it.questionCount} \n考试时长： ${it.examTimeLength} 分钟\n考试次数： ${it.examAllowCount-it.canExamCount}/${it.examAllowCount}")
            // Both views are hidden first so a recycled row never keeps the button or score from
            // its last bind. Each branch then shows the one view it needs.
            helper.setGone(R.id.score_ll,true)
            helper.setGone(R.id.do_work_tv,true)
            when(type){
                1 -> {
                    helper.setGone(R.id.do_work_tv, false)
                    // When the two counts differ, the button uses string _13, the _bg_2 drawable
                    // and c_12BDAC text. When they are equal, for example 3 and 3, it uses string
                    // _12 with white text. An unlimited exam with canExamCount 0 also counts as
                    // equal.
                    if (it.examAllowCount!=it.canExamCount){
                        helper.setText(R.id.do_work_tv,context.resources.getString(R.string.training_exam_do_hit_13))
                        helper.setBackgroundResource(R.id.do_work_tv,R.drawable.train_shape_green_exam_bg_2)
                        helper.setTextColor(R.id.do_work_tv,context.resources.getColor(R.color.c_12BDAC))
                    }else{
                        helper.setText(R.id.do_work_tv,context.resources.getString(R.string.training_exam_do_hit_12))
                        helper.setBackgroundResource(R.id.do_work_tv,R.drawable.train_shape_green_exam_bg)
                        helper.setTextColor(R.id.do_work_tv,context.resources.getColor(R.color.white))
                    }
                }
                // Type 3 always shows the button with string _15 and grey text, whatever the
                // counts are.
                3 -> {
                    helper.setGone(R.id.do_work_tv, false)
                    helper.setText(R.id.do_work_tv,context.resources.getString(R.string.training_exam_do_hit_15))
                    helper.setBackgroundResource(R.id.do_work_tv,R.drawable.train_shape_green_exam_bg_8)
                    helper.setTextColor(R.id.do_work_tv,context.resources.getColor(R.color.color_b4b8be))
                }
                else->{
                    var score = it.answerScore.toString()
                    helper.setText(R.id.score_tv,score)
                    // The score first shows as its plain string. If the string has a dot and the
                    // part after it parses to 0, only the whole-number part is kept, so 85.0 shows
                    // as 85 while 85.5 stays as it is.
                    if (score.contains(".")&&score.split(".")[1].toInt()==0){
                        helper.setText(R.id.score_tv,score.split(".")[0])
                    }
                    helper.setGone(R.id.score_ll,false)
                }
            }

        }

    }
}
