/*
 * Binds one category row: the category's name as the title, and its children as tags in a
 * TrainFlowLayout. Each bind builds a fresh AllTypeTagAdapter from data.children. Tapping a tag
 * does not change this adapter; the choice goes out on LiveBus instead.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.utils.view.TrainFlowLayout
import com.telneria.module_training.entity.course.ChildrenX
import com.telneria.module_training.entity.course.SelectBean
import com.telneria.module_training.util.data.LiveBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CourseSecondTabAdapter(context: Context?) : BaseQuickAdapter<ChildrenX, BaseViewHolder>(R.layout.pop_data_course2_item) {

    override fun convert(helper: BaseViewHolder, data: ChildrenX) {
        data?.let {
            // If categoryName is null, toString puts the text "null" in the title.
            helper.setText(R.id.title_text, data.categoryName.toString())
            val mTagFlowLayout = helper.getView<TrainFlowLayout>(R.id.mTagFlowLayout)
            mTagFlowLayout?.let {
                val allTypeTagAdapter = AllTypeTagAdapter(context, data.children)
                allTypeTagAdapter.setOnItemClickListener { _, x ->
                    val selectData = SelectBean(1, x.id, x.categoryName)
                    // The event carries a SelectBean of 1, the tag's id and the tag's name.
                    // Listeners receive it only if they subscribe with exactly this key string.
                    LiveBus.getDefault().postEvent("COURSE_CLASSIFY_ID", selectData)
                }
                it.adapter = allTypeTagAdapter
            }
        }
    }
}
