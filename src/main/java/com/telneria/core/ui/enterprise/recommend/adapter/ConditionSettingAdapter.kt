/*
 * Multi-item adapter over QuestionItemDto. The cast hands the caller's own list object to the base
 * class without copying, so the adapter and the caller share one list.
 */
package com.telneria.core.ui.enterprise.recommend.adapter

import android.content.Context
import com.telneria.module_training.entity.QuestionItemDto
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConditionSettingAdapter(context: Context, userdata: List<QuestionItemDto>) :
    BaseMultiItemQuickAdapter<QuestionItemDto, BaseViewHolder>(userdata as MutableList<QuestionItemDto>) {
    override fun convert(helper: BaseViewHolder, item: QuestionItemDto) {
        val entity = item.entity
        val type = helper.itemViewType
    }
}
