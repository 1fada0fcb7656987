/*
 * Binds TrainModel items into item_course_main_item rows. The type passed at construction selects
 * a mode: type 3 labels every row as expired and leaves the progress bar untouched. Each row shows
 * the name, a completion-standard label, a summary of knowledge and exam counts, the learner
 * count, a formatted end time and a rounded banner. A null field skips its setText.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar

import com.telneria.module_training.R
import com.telneria.module_training.entity.train.TrainModel
import com.telneria.module_training.util.ImageHelper
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.telneria.module_training.util.timeUtil.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyTraincourseAdapter(context:Context?,val type:Int) : BaseQuickAdapter<TrainModel, BaseViewHolder>(
    R.layout.item_course_main_item, null) {

    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(helper: BaseViewHolder, item: TrainModel) {



        if (item != null){
            helper.setGone(R.id.coursetype_tv,true)
            helper.setText(R.id.title_tv,item.name)
            // Only completeStandard 1 selects the pass-the-exam label. A value of 0, null or any
            // other value falls back to the complete-the-course label.
            helper.setText(R.id.finish_tag_text, when(item.completeStandard){
                0,null -> "完成标准：完成课程"
                1 -> "完成标准：通过考试"
                else -> "完成标准：完成课程"
            })
            // The three checks below exclude each other. Knowledge 5 with exam 2 gives "5知识 .
            // 2考试", and 5 with 0 gives "5知识". When both counts are null or 0, none matches and
            // knowledge_text is left as it was.
            if (item.knowledgeAmt != null && item.knowledgeAmt != 0 && item.examAmt != null && item.examAmt != 0){
                helper.setText(R.id.knowledge_text, "${item.knowledgeAmt}知识 . ${item.examAmt}考试")
            }
            if (item.knowledgeAmt != null && item.knowledgeAmt != 0 && !(item.examAmt != null && item.examAmt != 0) ){
                helper.setText(R.id.knowledge_text, "${item.knowledgeAmt}知识")
            }
            if ((item.knowledgeAmt == null ||  item.knowledgeAmt == 0 ) && item.examAmt != null && item.examAmt != 0){
                helper.setText(R.id.knowledge_text, "${item.examAmt}考试")
            }
            item.learnPersonAmt?.run {
                this.toInt()
                helper.setText(R.id.look_text, "${item.learnPersonAmt}人在学")
            }
            item.endTime?.run {
                helper.setText(R.id.time_tv, "${TimeUtil.instance.timeFormat(item.endTime)}到期")
            }

            val mProgressBar = helper.getView<ProgressBar>(R.id.mProgressBar)
            helper.setText(R.id.percentage_text, when(type){
                3 -> "已过期"
                else -> "已完成${item.progressBar}%"
            })

            // The bar is clamped at 100: a progressBar of 130 sets the bar to 100, while the label
            // above still reads 130%.
            if (type != 3){
                var counts = item.progressBar
                mProgressBar.progress = if( counts <= 100) counts else 100
            }


            var banner = item.bannerPath
            ImageHelper.displayCornerImage(context,banner,helper.getView<ImageView>(R.id.banner_iv))
        }
    }

}
