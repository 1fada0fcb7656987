/*
 * Binds one row of the exam history list: the score, a pass-state label and colour chosen from
 * isPass, the time used and the formatted end date. The first row gets a highlighted background.
 * Every other row gets back its layout's own background, which is cached in the view's tag because
 * a recycled holder may have shown row 0.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.LinearLayout

import com.telneria.module_training.R
import com.telneria.module_training.entity.exam.ExamHisScoreDataModel
import com.telneria.module_training.util.timeUtil.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The constructor's context is not stored, so convert uses the adapter's own context property.
 */
class ExamHisAdapter(context: Context) : BaseQuickAdapter<ExamHisScoreDataModel, BaseViewHolder>(R.layout.item_exam_his, null) {

    override fun convert(helper: BaseViewHolder, item: ExamHisScoreDataModel) {
        val itemLayout = helper.getView<LinearLayout>(R.id.item_layout)
        // The layout's own background is cached once per view. Unit stands for "no background", so
        // the as? Drawable cast below yields null and clears it.
        if (itemLayout.getTag(R.id.item_layout) == null) itemLayout.setTag(R.id.item_layout, itemLayout.background ?: Unit)
        if (helper.layoutPosition==0){
            helper.getView<LinearLayout>(R.id.item_layout).setBackgroundResource(R.drawable.shape_8dp_fff6f7f9)
        } else {
            itemLayout.background = itemLayout.getTag(R.id.item_layout) as? Drawable
        }

        item?.let {

            var score: String
            score = item.answerScore.toString()
            helper.setText(R.id.score_tv, score)
            // Drops a zero fractional part, so 85.0 shows as 85 while 85.5 stays as it is.
            if (score.contains(".") && score.split(".")[1].toInt() == 0) {
                helper.setText(R.id.score_tv, score.split(".")[0])
            }
            // isPass values 0, 1 and 2 pick labels tip_5_2, tip_5_1 and tip_5_3. Any other value
            // falls back to tip_5_4 and shares the red colour used for 0.
            val examState =
                when (item.isPass) {
                    0 -> context.resources.getString(R.string.training_record_tip_5_2)
                    1 -> context.resources.getString(R.string.training_record_tip_5_1)
                    2 -> context.resources.getString(R.string.training_record_tip_5_3)
                    else -> context.resources.getString(R.string.training_record_tip_5_4)
                }
            helper.setText(R.id.status_tv, examState)

            when (item.isPass) {
                0 -> helper.setTextColor(R.id.status_tv,context.resources.getColor(R.color.c_E02020))
                1 -> helper.setTextColor(R.id.status_tv,context.resources.getColor(R.color.color_FF12BDAC))
                2 -> helper.setTextColor(R.id.status_tv,context.resources.getColor(R.color.color_FFF99905))
                else -> helper.setTextColor(R.id.status_tv,context.resources.getColor(R.color.c_E02020))
            }

            // 答题用时
            if (item.useTime != null) {
                helper.setText(R.id.time_text, item.useTime.toString())
            }
            // 答题结束时间
            try {
                // If the end date fails to format, the exception is swallowed and date_tv is
                // cleared.
                helper.setText(
                        R.id.date_tv, TimeUtil.instance.timeFormat(item.answerEndDate).toString()
                )
            } catch (e: Exception) {
                helper.setText(R.id.date_tv, "")
            }
        }
    }
}
