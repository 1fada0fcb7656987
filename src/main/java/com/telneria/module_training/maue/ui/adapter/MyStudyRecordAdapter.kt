/*
 * Fills each item_course_record_item row from a MyStudyRecodModel, with an entry animation set
 * once in init. A learnType of 0 hides the progress layout and shows the last browse time. Any
 * other learnType shows progress and a formatted end date. The progress text, progress bar and
 * rounded banner image are set for every row.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.R
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.entity.learn.MyStudyRecodModel
import com.telneria.module_training.util.ImageHelper
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.telneria.module_training.util.timeUtil.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

class MyStudyRecordAdapter(context:Context?) :BaseQuickAdapter<MyStudyRecodModel, BaseViewHolder>(R.layout.item_course_record_item,null) {
    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(helper: BaseViewHolder, item: MyStudyRecodModel) {
        // Logs the whole item as JSON, once for every bind.
        LGary.e("xx","item ${GsonUtils.toJson(item)}")
        if (item != null){
            helper.setText(R.id.title_tv,item.title)
            helper.setText(R.id.coursetype_tv, context.resources.getString(if(item.learnType == 0) R.string.training_record_tip_2_1 else R.string.training_record_tip_2_2 ))
            helper.setVisible(R.id.progress_layout,item.learnType != 0)

            if (item.learnType == 0) {
                item.lastBrowseTime?.run {
                    // lastBrowseTime is shown as given, while endDate below is formatted through
                    // TimeUtil first.
                    helper.setText(R.id.time_tv, "${item.lastBrowseTime}看过")
                }
            } else {
                item.endDate?.run {
                    helper.setText(R.id.time_tv, "有效期：${TimeUtil.instance.timeFormat(item.endDate)}")
                }
            }

            val mProgressBar = helper.getView<ProgressBar>(R.id.mProgressBar)
            var percentage_text = helper.getView<TextView>(R.id.percentage_text)
            percentage_text.text = "已完成${item.progress}%"
            // The label above shows progress unconverted, while the bar gets its toInt() value. A
            // null progress throws here.
            mProgressBar.progress = item.progress!!.toInt()

            var banner = item.banner
            ImageHelper.displayCornerImage(context,banner,helper.getView<ImageView>(R.id.banner_iv))
        }
    }
}
