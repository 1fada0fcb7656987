/*
 * Shows each CourseType's dictLabel in the shared item_course_tab layout, colored by isCheck the
 * same way as the other tabs.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context

import com.telneria.module_training.R
import com.telneria.module_training.entity.course.CourseType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CourseTypeTabAdapter(context: Context?) : BaseQuickAdapter<CourseType, BaseViewHolder>(R.layout.item_course_tab) {

    override fun convert(helper: BaseViewHolder, item: CourseType) {
        helper.setText(R.id.name_tv, item?.dictLabel)
        // A null isCheck throws KotlinNullPointerException instead of being treated as unchecked.
        helper.setTextColor(R.id.name_tv, if (item?.isCheck ?: throw KotlinNullPointerException()) context.resources.getColor(R.color.color_FF12BDAC) else context.resources.getColor(R.color.color_959BA6))
    }

}
