/*
 * Binds a sectioned MySectionAnswerDto list: headers show their object's text, and items show a
 * number derived from the adapter position.
 */
package com.telneria.module_training.maue.ui.adapter

import com.telneria.module_training.R
import com.telneria.module_training.entity.MySectionAnswerDto
import com.telneria.module_training.entity.exam.Subject
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AnswerSectionAdapter(layoutResId: Int, sectionHeadResId: Int, data: List<*>?) :
    BaseSectionQuickAdapter<MySectionAnswerDto, BaseViewHolder>(layoutResId, sectionHeadResId, null) {
    init {
          // This is a cast, not a copy, so the adapter shares the caller's list.
          this.data = data as MutableList<MySectionAnswerDto>
    }

    override fun convert(helper: BaseViewHolder, item: MySectionAnswerDto) {
        val subject = item.`object` as Subject
        // Header rows are counted too: with a header at 0, the first item, at 1, shows "2".
        helper.setText(R.id.status_tv,  "" + (helper.adapterPosition+1))
    }

    override fun convertHeader(helper: BaseViewHolder, item: MySectionAnswerDto) {
        helper.setText(R.id.header, item.`object`.toString())
    }
}
