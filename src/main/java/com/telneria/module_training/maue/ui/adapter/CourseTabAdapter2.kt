/*
 * Shows each category's name as a tab whose text and background colors both change with isCheck. A
 * checked tab gets white text on color_FF12BDAC, and an unchecked tab gets color_353739 text on
 * white.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context

import com.telneria.module_training.R
import com.telneria.module_training.entity.course.Children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CourseTabAdapter2(context: Context?) : BaseQuickAdapter<Children, BaseViewHolder>(R.layout.item_course_tab2) {

    override fun convert(helper: BaseViewHolder, item: Children) {
        helper.setText(R.id.name_tv, item?.categoryName)
        // isCheck is read once for each color. Either read throws KotlinNullPointerException when
        // it is null.
        helper.setTextColor(R.id.name_tv, if (item?.isCheck ?: throw KotlinNullPointerException()) context.resources.getColor(R.color.white) else context.resources.getColor(R.color.color_353739))
        helper.setBackgroundColor(R.id.item_layout, if (item?.isCheck ?: throw KotlinNullPointerException()) context.resources.getColor(R.color.color_FF12BDAC) else context.resources.getColor(R.color.white))
    }

}
